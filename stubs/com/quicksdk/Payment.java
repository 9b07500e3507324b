// Stand-in for QuickSDK's Payment (channel billing, not rebuilt): unpaid unless a test's own
// call sets it paid. Like the channel's pay screen, it answers later, from the main looper.
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    private static final Payment instance = new Payment();

    private boolean paid;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                QuickSDK.getInstance().payNotifier.onSuccess("", orderInfo.getCpOrderID(), "");
            } else {
                QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
            }
        });
    }

    // Test-only call: whether the player pays.
    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
