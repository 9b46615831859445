// Stand-in for the EZVIZ Open SDK's EZCameraInfo: one camera channel of a device.
package com.videogo.openapi.bean;

import java.io.Serializable;

public class EZCameraInfo implements Serializable {
}
