/*
 * Plays one session the way the game's scripts would: start the activity, set both callbacks, read
 * the channel info, init, sign in and log in, enter a server with a role, buy, log out and quit.
 * Nothing is asserted. Because ShadowLog.stream points at System.out, every JGData report and
 * every callback line is printed in the order it happens. The login, pay and logout answers are
 * posted to the main looper, so each of those steps is followed by idling it.
 */
package com.ixdaro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// What the game's scripts do, played under Robolectric: mvn test -Dtest=UnityGameExample
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void playTheGame() {
        // This is set before the activity starts, so the sdkInitSuccess report written during
        // onCreate is printed too.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SDKManager sdk = SDKManager.getInstance();
        sdk.setUserCallback((code, msg) -> System.out.println("user callback " + code + " " + msg));
        sdk.setOrderCallback((code, msg) -> System.out.println("order callback " + code + " " + msg));
        System.out.println("channel " + sdk.getChannelID() + " " + sdk.getChannelName()
                + ", supports Login: " + sdk.isSupportMethod("Login") + ", ShowAgreement: " + sdk.getConfig("ShowAgreement"));
        // QuickSDK already answered during onCreate, so "init done" prints at once.
        sdk.init(() -> System.out.println("init done"));

        // The player signs in at the channel's screen.
        User.getInstance().signIn(new UserInfo("10086", "token-abc", "player1"));
        sdk.login();
        ShadowLooper.idleMainLooper();
        System.out.println("logined: " + sdk.isLogined());

        // Type "1" reports this role as newly created. Role_Power is an extra field beyond those
        // the tests send.
        sdk.loginServer("{\"Type\":\"1\",\"Server_Id\":\"1\",\"Server_Name\":\"S1\",\"Role_Id\":\"r1\",\"Role_Name\":\"Hero\","
                + "\"Role_Level\":\"10\",\"Role_VIP\":\"2\",\"Role_Balance\":\"100\",\"Role_Guild\":\"Guild\","
                + "\"Role_CreateTime\":\"1700000000\",\"Role_Power\":\"5000\"}");
        // The name starts with 60, so the pay flow counts 60 of 钻石. Nothing here marks the payment
        // as paid, so the order callback prints OrderFailed (code 2) and no pay report appears.
        sdk.order("{\"Product_Name\":\"60钻石\",\"Product_Price\":\"6\",\"Product_Id\":\"p60\",\"Product_Desc\":\"60 diamonds\","
                + "\"CpOrder_Id\":\"cp-1\",\"Server_Id\":\"1\",\"Server_Name\":\"S1\",\"Role_Id\":\"r1\",\"Role_Name\":\"Hero\","
                + "\"Role_Level\":\"10\",\"Role_VIP\":\"2\",\"Role_Balance\":\"100\",\"Role_Guild\":\"Guild\","
                + "\"Role_CreateTime\":\"1700000000\"}");
        ShadowLooper.idleMainLooper();
        sdk.logout();
        ShadowLooper.idleMainLooper();

        // The channel's own exit dialog is off, so quit shows the confirm dialog. Pressing its
        // positive button and idling the looper finishes the activity, which the last line prints
        // as true.
        sdk.quit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("finishing: " + activity.isFinishing());
    }
}
