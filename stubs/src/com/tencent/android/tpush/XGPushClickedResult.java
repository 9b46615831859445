// Stand-in for the Tencent XG push SDK's XGPushClickedResult: a notification that was clicked.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
