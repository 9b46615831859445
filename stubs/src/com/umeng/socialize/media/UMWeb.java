// Stand-in for the Umeng share SDK's UMWeb: a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }
}
