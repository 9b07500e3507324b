/*
 * Drives SDKManagerImpl under Robolectric, through the real launch activity and the QuickSDK and
 * JG classes on the test classpath. Each check reads one of three things: the codes and messages
 * the game's callbacks received, the state left in User and the other QuickSDK singletons, or the
 * JGData log lines that each report writes. Those singletons live for the whole process, so
 * startApp resets them before building a new MainActivity. The login, logout and pay answers are
 * posted to the main looper, so a test must run ShadowLooper.idleMainLooper before it reads them.
 */
package com.ixdaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerImplTest {

    /**
     * These are the shared role fields without braces, so a test can add Type or product fields in
     * front of them. Every value, including numbers, travels as a string.
     */
    private static final String ROLE = "\"Server_Id\":\"1\",\"Server_Name\":\"S1\",\"Role_Id\":\"r1\",\"Role_Name\":\"Hero\","
            + "\"Role_Level\":\"10\",\"Role_VIP\":\"2\",\"Role_Balance\":\"100\",\"Role_Guild\":\"G\",\"Role_CreateTime\":\"1\"";

    private Activity activity;
    private SDKManager sdk;
    /**
     * Counts how many times an init callback has run. After startApp it is already 1, without
     * idling the looper.
     */
    private int initRuns;
    /**
     * These hold the last code and message the game's callbacks received; a code of 0 means
     * nothing has arrived.
     */
    private int userCode;
    private String userMsg;
    private int orderCode;

    @Before
    public void startApp() throws Exception {
        User.getInstance().signIn(null);
        Payment.getInstance().setPaid(false);
        QuickSDK.getInstance().setShowExitDialog(false);
        Extend.getInstance().setChannelType(0);
        Extend.getInstance().setExtrasConfig("MOYE_CHANNEL_ID", null);
        Extend.getInstance().setExtrasConfig("com.jianguo.rcc", null);
        Extend.getInstance().setRealNameQuery(false, false, false);
        // Each test starts as a new launch of the app, with a new SDKManager.
        Field instance = SDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        // setup() runs onCreate, which inits QuickSDK and calls quickInitSuccess on a new
        // SDKManagerImpl before sdk.init below runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sdk = SDKManager.getInstance();
        sdk.setUserCallback((code, msg) -> {
            userCode = code;
            userMsg = msg;
        });
        sdk.setOrderCallback((code, msg) -> orderCode = code);
        sdk.init(() -> initRuns++);
    }

    /**
     * Returns the latest JGData line that starts with the name plus a space, or null if there is
     * none. The space stops "userLogin" from matching a "userLoginSuccess" line.
     */
    private String lastReport(String name) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JGData")) {
            if (item.msg.startsWith(name + " ")) {
                found = item.msg;
            }
        }
        return found;
    }

    /**
     * Signs the uid in at the channel, then logs in and idles the looper so the answer arrives. It
     * fails unless the code is LoginSuccess and returns the account JSON the game received. For
     * "u1" the token is "token-u1" and the name is "name-u1".
     */
    private JSONObject loginAs(String uid) throws Exception {
        User.getInstance().signIn(new UserInfo(uid, "token-" + uid, "name-" + uid));
        sdk.login();
        ShadowLooper.idleMainLooper();
        assertEquals(SDKCallback.UserResultCode.LoginSuccess, userCode);
        return new JSONObject(userMsg);
    }

    @Test
    public void startInitsAndReportsOnceBothInitsCame() throws Exception {
        assertEquals(1, initRuns);
        String report = lastReport("sdkInitSuccess");
        // The report is also the assertion message, so a failure prints the whole line.
        assertTrue(report, report.contains("product_v=1.2.24") && report.contains("channel_code=Quick"));
        sdk.init(() -> initRuns++);
        assertEquals(2, initRuns);

        // This manager never went through onCreate, so its init waits for quickInitSuccess.
        SDKManagerImpl fresh = new SDKManagerImpl();
        // The count is kept in an array so the lambdas can change it.
        int[] runs = {0};
        fresh.init(() -> runs[0]++);
        assertEquals(0, runs[0]);
        fresh.quickInitSuccess();
        assertEquals(1, runs[0]);

        // Both inits come from the game's thread before the UI thread runs either task.
        SDKManagerImpl queued = new SDKManagerImpl();
        // Neither call runs on the main thread, so nothing runs until the looper is idled. join
        // makes sure both calls have happened before that.
        Thread game = new Thread(() -> {
            queued.init(() -> runs[0]++);
            queued.quickInitSuccess();
        });
        game.start();
        game.join();
        ShadowLooper.idleMainLooper();
        // The count goes from 1 to 2, so the queued callback ran exactly once.
        assertEquals(2, runs[0]);
    }

    @Test
    public void loginSendsTheAccountOrFails() throws Exception {
        // startApp signed in nobody, so the channel cancels and the game gets LoginFailed with
        // "Login Cancel!".
        sdk.login();
        ShadowLooper.idleMainLooper();
        assertEquals(SDKCallback.UserResultCode.LoginFailed, userCode);
        assertEquals("Login Cancel!", userMsg);
        assertFalse(sdk.isLogined());

        JSONObject account = loginAs("u1");
        assertEquals("810035", account.getString("channel"));
        assertEquals("Quick", account.getString("user_sdk"));
        assertEquals("u1", account.getString("uid"));
        assertEquals("token-u1", account.getString("token"));
        assertEquals("name-u1", account.getString("username"));
        assertEquals("0", account.getString("channel_code"));
        // moye_channel appears only once the MOYE_CHANNEL_ID extra is set, as the last line of
        // this test shows.
        assertFalse(account.has("moye_channel"));
        assertTrue(sdk.isLogined());
        assertTrue(lastReport("userLoginSuccess").contains("user_id=u1"));

        Extend.getInstance().setExtrasConfig("MOYE_CHANNEL_ID", "m7");
        assertEquals("m7", loginAs("u1").getString("moye_channel"));
    }

    @Test
    public void realNameDialogComesBackUntilPlayMayResume() throws Exception {
        // The query is supported but answers realName false and resumeGame false.
        Extend.getInstance().setRealNameQuery(true, false, false);
        loginAs("u1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("实名认证", shadowOf(dialog).getTitle());
        // Pressing the positive button while play may not resume brings up a new dialog rather
        // than closing the old one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);

        // Once both answers are true, no new dialog is shown, so the latest dialog is still the
        // earlier one.
        Extend.getInstance().setRealNameQuery(true, true, true);
        loginAs("u1");
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void switchAccountSendsTheNewAccount() throws Exception {
        // switchAccount calls the switch notifier at once, so no idling is needed before the
        // check.
        User.getInstance().switchAccount(new UserInfo("u2", "t2", "n2"));
        assertEquals(SDKCallback.UserResultCode.ChangeUserSuccess, userCode);
        assertEquals("u2", new JSONObject(userMsg).getString("uid"));
    }

    @Test
    public void logoutReportsTheUserWhoLeft() throws Exception {
        loginAs("u1");
        sdk.logout();
        ShadowLooper.idleMainLooper();
        assertEquals(SDKCallback.UserResultCode.LogoutSuccess, userCode);
        assertFalse(sdk.isLogined());
        // The report must still name u1 even though the user has just logged out.
        assertTrue(lastReport("userLogoutSuccess").contains("user_id=u1"));
    }

    @Test
    public void roleReachesQuickSDKAndTheReport() {
        // loginServer is synchronous. Type "1" sets createRole true and Type "2" sets it false.
        // Role_Level is stored as the role level and appears as level in the report.
        sdk.loginServer("{\"Type\":\"1\"," + ROLE + "}");
        assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertEquals("Hero", User.getInstance().getGameRoleInfo().getGameRoleName());
        assertEquals("S1", User.getInstance().getGameRoleInfo().getServerName());
        assertEquals("10", User.getInstance().getGameRoleInfo().getGameRoleLevel());
        assertTrue(User.getInstance().isCreateRole());
        String report = lastReport("setRoleInfo");
        assertTrue(report, report.contains("role_id=r1") && report.contains("level=10"));

        sdk.loginServer("{\"Type\":\"2\"," + ROLE + "}");
        assertFalse(User.getInstance().isCreateRole());
    }

    /**
     * Places an order priced 6 for the given product name with the ROLE fields, then idles the
     * looper so the pay answer arrives.
     */
    private void order(String productName) {
        sdk.order("{\"Product_Name\":\"" + productName + "\",\"Product_Price\":\"6\",\"Product_Id\":\"p\","
                + "\"Product_Desc\":\"d\",\"CpOrder_Id\":\"cp1\"," + ROLE + "}");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderPaysTheCountFromTheName() {
        // Nothing has marked the payment as paid, so the order fails and no pay report is written;
        // only paid orders are reported.
        order("60钻石");
        assertEquals(SDKCallback.OrderResultCode.OrderFailed, orderCode);
        assertEquals(null, lastReport("pay"));

        Payment.getInstance().setPaid(true);
        order("60钻石");
        assertEquals(SDKCallback.OrderResultCode.OrderSuccess, orderCode);
        String report = lastReport("pay");
        // The leading digits of "60钻石" give count 60 and the rest gives goods_name 钻石. Both amount
        // and price are the whole Product_Price, 6.0, not a price per unit.
        assertTrue(report, report.contains("goods_name=钻石, amount=6.0, count=60, price=6.0"));

        order("钻石礼包");
        // A name with no leading digits counts as 1 and keeps the whole name as goods_name.
        assertTrue(lastReport("pay").contains("goods_name=钻石礼包, amount=6.0, count=1"));
    }

    @Test
    public void quitAsksFirstUnlessQuickSDKShowsItsOwnDialog() {
        // With the channel's own exit dialog off, quit first shows a dialog titled 退出. The
        // activity finishes and sdkExitSuccess is reported only after the positive button is
        // pressed.
        sdk.quit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue(lastReport("sdkExitSuccess") != null);

        QuickSDK.getInstance().setShowExitDialog(true);
        // The first activity is already finishing, so a new one is needed to see quit finish an
        // activity directly.
        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        sdk.quit();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(next.isFinishing());
    }

    @Test
    public void imeiNeedsThePhoneStatePermission() {
        SDKManagerImpl impl = (SDKManagerImpl) sdk;
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        // Without READ_PHONE_STATE, getIMEI returns the text "imei" instead of the id set on the
        // shadow TelephonyManager.
        assertEquals("imei", impl.getIMEI(activity));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", impl.getIMEI(activity));
    }

    @Test
    public void rules() {
        // getNumbers returns the number at the start of a name, so " 12a" gives 12. No digits, an
        // empty string or null all give 1.
        assertEquals(60, SDKManagerImpl.getNumbers("60钻石"));
        assertEquals(1, SDKManagerImpl.getNumbers("钻石"));
        assertEquals(1, SDKManagerImpl.getNumbers(""));
        assertEquals(1, SDKManagerImpl.getNumbers(null));
        assertEquals(12, SDKManagerImpl.getNumbers(" 12a"));

        // With channel type 0 and no com.jianguo.rcc extra, real_channel_code is 999999. A
        // non-zero channel type replaces it, and the extra overrides both.
        assertTrue(lastReport("sdkInitSuccess").contains("real_channel_code=999999"));
        Extend.getInstance().setChannelType(5);
        // The looper is not idled here, because the userLogin report is written when login starts,
        // before the channel answers.
        sdk.login();
        assertTrue(lastReport("userLogin").contains("real_channel_code=5"));
        Extend.getInstance().setExtrasConfig("com.jianguo.rcc", "rcc9");
        sdk.login();
        assertTrue(lastReport("userLogin").contains("real_channel_code=rcc9"));
    }
}
