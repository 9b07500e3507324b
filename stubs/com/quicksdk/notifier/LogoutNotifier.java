// Stand-in for QuickSDK's LogoutNotifier (the channel SDK, not rebuilt).
package com.quicksdk.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
