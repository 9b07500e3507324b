/*
 * Sets up QuickSDK as the Unity activity is created. The orientation and the init notifier are
 * registered on the QuickSDK singleton before Sdk.init is called, because init reports its result
 * through that notifier. Success is passed to the shared SDKManager, which getInstance builds on
 * first use. A failure is only logged, so SDKManagerImpl never hears about it.
 */
package com.ixdaro;

import android.os.Bundle;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.notifier.InitNotifier;
import com.unity3d.player.UnityPlayerActivity;

// The start: Unity's activity inits QuickSDK and tells SDKManagerImpl when that succeeds.
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast inside onSuccess holds because SDKManager.getInstance only ever creates an
        // SDKManagerImpl.
        QuickSDK.getInstance().setIsLandScape(SDKManagerImpl.isLandScape).setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                ((SDKManagerImpl) SDKManager.getInstance()).quickInitSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e("MainActivity", "QuickSDK init failed: " + message + " " + trace);
            }
        });
        // This call must come after setInitNotifier, because init answers through that notifier.
        Sdk.getInstance().init(this, SDKManagerImpl.QUICKSDK_PRODUCT_CODE, SDKManagerImpl.QUICKSDK_PRODUCT_KEY);
    }
}
