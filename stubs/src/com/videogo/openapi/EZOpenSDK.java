// Stand-in for the EZVIZ Open SDK's EZOpenSDK: keeps the access token; no camera cloud is reachable, so
// device lookups fail with BaseException.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private String mAccessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        throw new BaseException("EZVIZ cloud not available: device " + deviceSerial);
    }
}
