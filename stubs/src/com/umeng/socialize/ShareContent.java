// Stand-in for the Umeng share SDK's ShareContent.
package com.umeng.socialize;

public class ShareContent {

    public String mText;
    public String mFollow;
    public String subject;
}
