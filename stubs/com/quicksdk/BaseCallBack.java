// Stand-in for QuickSDK's BaseCallBack (the channel SDK, not rebuilt).
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... args);

    void onFailed(Object... args);
}
