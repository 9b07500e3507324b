// Stand-in for QuickSDK's Sdk (the channel SDK, not rebuilt): init always succeeds, exit
// goes straight through.
package com.quicksdk;

import android.app.Activity;

public class Sdk {

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
