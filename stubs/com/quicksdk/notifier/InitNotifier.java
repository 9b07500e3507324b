// Stand-in for QuickSDK's InitNotifier (the channel SDK, not rebuilt).
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
