/*
 * Connects a Unity game to the QuickSDK channel SDK and mirrors account, payment and exit events
 * to a separate reporting SDK, com.data.jg.Sdk. Setup waits for two signals: init() from the base
 * class with a completion runnable, and quickInitSuccess() once QuickSDK has started. doTryInit
 * runs doInit once both have arrived. doInit registers notifiers whose callbacks store the current
 * account, post reports to the UI thread and send results to userCallback or orderCallback as maps
 * serialized by SDKUtil. doOrder and onLoginServer parse key-value strings into QuickSDK order and
 * role objects and keep the latest ones in fields that the pay notifier reads when it reports.
 */
package com.ixdaro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.Stack;
import com.data.jg.JGDeviceInfo;
import com.data.jg.JGGameRoleInfo;
import com.data.jg.JGOrderInfo;
import com.data.jg.JGUserInfo;
import com.data.jg.Sdk;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses state inherited from SDKManager: configMap, supportMethod, the inited and logined flags,
 * and the userCallback and orderCallback sinks that carry results back to Unity.
 */
public class SDKManagerImpl extends SDKManager {

    /**
     * Sent as the product code in every JGDeviceInfo that buildDeviceInfo creates.
     */
    public static final String JGDATA_GAME_ID = "YOUR_JGDATA_GAME_ID";

    /**
     * Reported as "user_sdk" in the login and switch-account result maps.
     */
    public static final String CHANNEL_SDK = "Quick";

    /**
     * Returned by getChannelID and sent as "channel" in result maps; CHANNEL_NAME is returned by
     * getChannelName and used as the channel code in device info.
     */
    public static final String CHANNEL_ID = "810035";
    public static final String CHANNEL_NAME = "Quick";

    public static final String QUICKSDK_PRODUCT_CODE = "YOUR_QUICKSDK_PRODUCT_CODE";
    public static final String QUICKSDK_PRODUCT_KEY = "YOUR_QUICKSDK_PRODUCT_KEY";

    public static boolean isLandScape = true;
    /**
     * Runnable from the most recent init call; the init gate in doTryInit stays shut until it is
     * non-null.
     */
    private Runnable onInitDone;
    /**
     * Second half of the init gate; only quickInitSuccess sets it.
     */
    private boolean isQuickInitSuccess;
    /**
     * Becomes true on the UI thread once both gate conditions hold; after that, later attempts
     * return without calling doInit again.
     */
    private boolean isInitDone;

    /**
     * Current QuickSDK account. The login and switch-account notifiers set it and logout clears
     * it; while it is null, buildUserInfo produces an empty JGUserInfo.
     */
    private UserInfo mUserInfo;
    /**
     * Role from the latest onLoginServer call and order from the latest doOrder call; the pay
     * notifier reads both when reporting a successful payment.
     */
    private GameRoleInfo mGameInfo;
    private OrderInfo mOrderInfo;

    /**
     * Sets ShowAgreement to "false" in configMap and lists the operation names this channel
     * supports in supportMethod.
     */
    public SDKManagerImpl() {
        configMap.put("ShowAgreement", "false");
        // 支持方法表
        supportMethod = new ArrayList<String>();
        supportMethod.add("IsLogined"); // 已登录
        supportMethod.add("Login"); // 登录
        supportMethod.add("Logout"); // 登出
        supportMethod.add("Quit"); // 退出
        supportMethod.add("Order"); // 订单
        supportMethod.add("OnLoginServer"); // 登录服务器
    }

    @Override
    public String getChannelID() {
        return CHANNEL_ID;
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public void init(Runnable onInitDone) {
        this.onInitDone = onInitDone;
        // When setup has already completed, the new runnable is posted to the UI thread straight
        // away. Otherwise it is stored, and an attempt runs only if the gate has not closed yet.
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(this.onInitDone);
        } else if (!isInitDone) {
            doTryInit();
        }
    }

    /**
     * Signals may arrive in either order, and whichever comes second opens the gate. Example:
     * quickInitSuccess() runs first and finds onInitDone null, so nothing happens; a later init(r)
     * then finds both conditions true and runs doInit and r.
     */
    public void quickInitSuccess() {
        isQuickInitSuccess = true;
        if (!isInitDone) {
            doTryInit();
        }
    }

    // 需要同时拿到初始化回调和QuickSDK初始化成功后才执行初始化
    private void doTryInit() {
        // The checks are repeated inside the posted runnable because it runs later. That runnable
        // is the only writer of isInitDone, and since attempts run one after another on the UI
        // thread, only the first one that finds both conditions true calls doInit.
        if (inited)
            return;
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            if (isInitDone)
                return;
            // Trace: init(r) with QuickSDK not yet ready gives false && ... = false, so nothing
            // runs. A later quickInitSuccess makes both parts true, so doInit runs, inited takes
            // its result, and r runs.
            isInitDone = onInitDone != null && isQuickInitSuccess;
            if (isInitDone) {
                inited = doInit();
                onInitDone.run();
            }
        });
    }

    @Override
    protected boolean doInit() {
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                mUserInfo = userInfo;

                // The report is posted before the null check, so a null account is still reported,
                // as an empty JGUserInfo.
                UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().userLoginSuccess(UnityPlayer.currentActivity,
                        buildUserInfo(userInfo), buildDeviceInfo()));


                if (userInfo != null) {

                    // Login result for Unity, serialized by SDKUtil.mapToStr. The "moye_channel"
                    // entry is added only when the extras config returns a non-empty value.
                    HashMap resMap = new HashMap();

                    resMap.put("channel", CHANNEL_ID);
                    resMap.put("user_sdk", CHANNEL_SDK);
                    resMap.put("uid", userInfo.getUID());
                    resMap.put("token", userInfo.getToken());
                    resMap.put("username", userInfo.getUserName());
                    resMap.put("channel_code", "" + Extend.getInstance().getChannelType()); // 添加渠道码
                    String moyeChannelID = Extend.getInstance().getExtrasConfig("MOYE_CHANNEL_ID");
                    if (moyeChannelID != null && !moyeChannelID.equals("")) {
                        resMap.put("moye_channel", Extend.getInstance().getExtrasConfig("MOYE_CHANNEL_ID")); // 添加渠道号
                    }

                    // logined is set before the callback is invoked, so the logged-in state is
                    // already true when LoginSuccess is delivered.
                    logined = true; // 登陆标记
                    userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginSuccess, SDKUtil.mapToStr(resMap));
                    // Runs the real-name query after each successful login; switching accounts
                    // does not trigger it.
                    verifyRealName();
                }
            }

            @Override
            public void onFailed(String error, String msg) {
                // Failure and cancellation both map to LoginFailed; only the message text tells
                // them apart.
                userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Failed! Message=" + error + " Trace=" + msg);
            }

            @Override
            public void onCancel() {
                userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Cancel!");
            }
        })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        // The departing account is copied before the field is cleared, because the
                        // posted report runs later and would otherwise read null.
                        UserInfo loggedOutUser = mUserInfo;
                        mUserInfo = null;
                        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().userLogoutSuccess(UnityPlayer.currentActivity,
                                buildUserInfo(loggedOutUser), buildDeviceInfo()));
                        // 执行清理操作
                        onLogout();
                    }

                    // Logout failures are ignored and no callback fires.
                    @Override
                    public void onFailed(String error, String msg) {
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        // The stored account is replaced even when info is null. Otherwise the
                        // result map matches the login one but reports ChangeUserSuccess, with no
                        // reporting-SDK call and no real-name check.
                        mUserInfo = info;
                        if (info != null) {
                            HashMap resMap = new HashMap();
                            resMap.put("channel", CHANNEL_ID);
                            resMap.put("user_sdk", CHANNEL_SDK);
                            resMap.put("uid", info.getUID());
                            resMap.put("token", info.getToken());
                            resMap.put("username", info.getUserName());
                            resMap.put("channel_code", "" + Extend.getInstance().getChannelType()); // 添加渠道码
                            String moyeChannelID = Extend.getInstance().getExtrasConfig("MOYE_CHANNEL_ID");
                            if (moyeChannelID != null && !moyeChannelID.equals("")) {
                                resMap.put("moye_channel", Extend.getInstance().getExtrasConfig("MOYE_CHANNEL_ID")); // 添加渠道号
                            }
                            logined = true; // 登陆标记
                            userCallback.invokeWithMsg(SDKCallback.UserResultCode.ChangeUserSuccess, SDKUtil.mapToStr(resMap));
                        }
                    }

                    @Override
                    public void onFailed(String error, String msg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                        // The report is built from mUserInfo, mGameInfo and mOrderInfo as they
                        // stand when the runnable runs, that is, from the latest login,
                        // onLoginServer and doOrder calls. The notifier's own order ids are not
                        // read.
                        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().pay(UnityPlayer.currentActivity,
                                buildUserInfo(mUserInfo),
                                buildDeviceInfo(),
                                buildGameInfo(mGameInfo),
                                buildOrderInfo(mOrderInfo)));

                        orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderSuccess, "PAY SUCCESS!");
                    }

                    @Override
                    public void onFailed(String cpOrderId, String message, String trace) {
                        // Failure and cancellation both map to OrderFailed; the ids and trace text
                        // are dropped.
                        orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderFailed, "PAY FAILED!");
                    }

                    @Override
                    public void onCancel(String cpOrderId) {
                        orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderFailed, "PAY CANCELLED!");
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {

                        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().sdkExitSuccess(UnityPlayer.currentActivity,
                                buildDeviceInfo()));

                        // Ends the activity right after posting the exit report.
                        UnityPlayer.currentActivity.finish();
                    }

                    @Override
                    public void onFailed(String message, String trace) {

                    }
                });

        // Init success is reported only after every notifier has been registered.
        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().sdkInitSuccess(UnityPlayer.currentActivity, buildDeviceInfo()));

        return true;
    }

    /**
     * Feature 105 is called only when QuickSDK says it is supported. When the reply has resumeGame
     * false, a dialog appears, and its button calls this method again. The prompt therefore
     * repeats until a reply allows play, no reply comes back, or the call fails. A reply missing
     * either key throws JSONException, which is printed, and no dialog is shown.
     */
    private void verifyRealName() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(UnityPlayer.currentActivity, 105, new BaseCallBack() { //调用实名信息查询
                        @Override
                        public void onSuccess(Object... args) {
                            if (args != null && args.length > 0) {
                                JSONObject jo = (JSONObject) args[0];
                                try {
                                    boolean realName = jo.getBoolean("realName");    //用户是否实名认证
                                    boolean resumeGame = jo.getBoolean("resumeGame");    //成年用户或未成年允许游戏时间内是否可以继续游戏
                                    Log.d("verifyRealName", "是否是名认证:" + realName + ",是否可以继续游戏：" + resumeGame);
                                    if (!resumeGame) { //不能继续游戏时提示实名认证
                                        new AlertDialog.Builder(UnityPlayer.currentActivity)
                                                .setTitle("实名认证")
                                                .setMessage("请先完成实名认证?")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        verifyRealName();
                                                    }
                                                })
                                                .show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailed(Object... args) {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void doLogin() {
        // Only starts the QuickSDK login; the outcome arrives later through the LoginNotifier
        // registered in doInit.
        User.getInstance().login(UnityPlayer.currentActivity);
        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().userLogin(UnityPlayer.currentActivity, buildDeviceInfo()));
    }

    @Override
    protected void doLogout() {
        // mUserInfo is cleared later, by the LogoutNotifier, so this report still carries the
        // current account.
        User.getInstance().logout(UnityPlayer.currentActivity);
        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().userLogout(UnityPlayer.currentActivity,
                buildUserInfo(mUserInfo), buildDeviceInfo()));
    }

    @Override
    protected void doQuit() {
        // When QuickSDK shows its own exit dialog, exit is requested directly. Otherwise a local
        // confirm dialog asks first, and Cancel does nothing. In both cases the ExitNotifier
        // finishes the activity on success.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            com.quicksdk.Sdk.getInstance().exit(UnityPlayer.currentActivity);
        } else {
            new AlertDialog.Builder(UnityPlayer.currentActivity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.quicksdk.Sdk.getInstance().exit(UnityPlayer.currentActivity);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    protected void doOrder(String data) {
        // Count and name both come from Product_Name. Example: "10 Gems" gives count 10, and
        // replace removes every "10", leaving " Gems". "Gems" gives count 1 and keeps its name. "1
        // Gem" also gives count 1, so its digit stays in the name.
        HashMap<String, String> map = SDKUtil.strToMap(data);
        String productname = map.get("Product_Name"); // 产品名称
        int productcount = getNumbers(productname); // 根据产品名称获取产品数量
        String name = productname;
        if (productcount != 1) { // 产品数量不为1就移除产品名称的数量
            name = productname.replace("" + productcount, "");
        }
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(map.get("Server_Id")); // 服务器ID
        roleInfo.setServerName(map.get("Server_Name")); // 服务器名
        roleInfo.setGameRoleName(map.get("Role_Name")); // 角色名
        roleInfo.setGameRoleID(map.get("Role_Id")); // 角色ID
        roleInfo.setGameUserLevel(map.get("Role_Level")); // 角色当前的游戏等级
        roleInfo.setVipLevel(map.get("Role_VIP")); // 角色当前的VIP等级
        roleInfo.setGameBalance(map.get("Role_Balance")); // 角色当前的游戏余额
        roleInfo.setPartyName(map.get("Role_Guild")); // 角色所在帮派
        roleInfo.setRoleCreateTime(map.get("Role_CreateTime")); // 创建角色时间
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(map.get("CpOrder_Id")); // 游戏自行产生的订单号
        orderInfo.setGoodsName(name); // 产品名称
        orderInfo.setCount(productcount); // 产品数量
        // A missing or non-numeric Product_Price makes Double.parseDouble throw before payment
        // starts. The same value fills both amount and price.
        orderInfo.setAmount(Double.parseDouble(map.get("Product_Price"))); // 单位：元
        orderInfo.setPrice(Double.parseDouble(map.get("Product_Price"))); // 产品单价(单位:元)
        orderInfo.setGoodsID(map.get("Product_Id")); // 指定的产品ID
        orderInfo.setGoodsDesc(map.get("Product_Desc")); // 描述
        // The game's order id is passed through as the extras parameter as well.
        orderInfo.setExtrasParams(map.get("CpOrder_Id")); // 透传参数
        // Stored before paying so that the pay notifier can report this order.
        mOrderInfo = orderInfo;
        Payment.getInstance().pay(UnityPlayer.currentActivity, orderInfo, roleInfo);
    }

    @Override
    protected void onLoginServer(String data) {
        HashMap<String, String> map = SDKUtil.strToMap(data);
        // Type must be present and an integer or parseInt throws; only the value 1 passes true to
        // setGameRoleInfo below.
        int onLoginServerType = Integer.parseInt(map.get("Type")); // 登录方式
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(map.get("Server_Id")); // 服务器ID
        roleInfo.setServerName(map.get("Server_Name")); // 服务器名
        roleInfo.setGameRoleName(map.get("Role_Name")); // 角色名
        roleInfo.setGameRoleID(map.get("Role_Id")); // 角色ID
        roleInfo.setGameUserLevel(map.get("Role_Level")); // 角色当前的游戏等级
        roleInfo.setVipLevel(map.get("Role_VIP")); // 角色当前的VIP等级
        roleInfo.setGameBalance(map.get("Role_Balance")); // 角色当前的游戏余额
        roleInfo.setPartyName(map.get("Role_Guild")); // 角色所在帮派
        roleInfo.setRoleCreateTime(map.get("Role_CreateTime")); // 创建角色时间
        roleInfo.setPartyId("0"); // 玩家角色所在的帮派id
        roleInfo.setGameRoleGender("无"); // 角色性别
        roleInfo.setGameRolePower(map.get("Role_Power")); // 角色战力
        roleInfo.setPartyRoleId("0"); // 玩家角色所在的帮派里面的角色id
        roleInfo.setPartyRoleName("无");// 玩家角色所在的帮派里面的角色名称
        roleInfo.setProfessionId("0"); // 玩家的角色职业id
        roleInfo.setProfession("无");// 玩家的角色职业名称
        roleInfo.setFriendlist("无");// 玩家的好友或关注人列表
        // Kept for later payment reports; the setRoleInfo report below uses the local roleInfo
        // directly.
        mGameInfo = roleInfo;
        UnityPlayer.currentActivity.runOnUiThread(() -> Sdk.getInstance().setRoleInfo(UnityPlayer.currentActivity,
                buildUserInfo(mUserInfo), buildDeviceInfo(), buildGameInfo(roleInfo)));
        User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, roleInfo, onLoginServerType == 1 ? true : false);
    }

    // 取字符串开头的数字，没有时返回1
    public static int getNumbers(String content) {
        // Leading digits are collected after trimming, stopping at the first non-digit. Examples:
        // "007 Pack" gives 7, "Pack 5" gives 1, and null or empty gives 1. A digit run beyond the
        // int range makes parseInt throw NumberFormatException.
        String result = "";

        // 判断是否为空
        if (content != null && !content.isEmpty() && content != "") {

            content = content.trim();
            for (int i = 0; i < content.length(); i++) {

                if (content.charAt(i) >= '0' && content.charAt(i) <= '9') {
                    result += content.charAt(i);
                } else {
                    break;
                }
            }
        }

        if (result.isEmpty() || result == "") {
            result = "1";
        }
        return Integer.parseInt(result);
    }

    private String getRealChannelCode() {
        // Later sources override earlier ones: the default, then a non-zero channel type, then a
        // non-empty "com.jianguo.rcc" extras value. Example: type 12 with an empty extras value
        // gives "12". Any exception is logged and leaves the value reached so far.
        String JGchannelCode = "999999";
        try {
            int channelType = Extend.getInstance().getChannelType();
            if (channelType != 0) {
                JGchannelCode = String.valueOf(channelType);
            }
            String rcc = Extend.getInstance().getExtrasConfig("com.jianguo.rcc");
            if (rcc.length() != 0) {
                JGchannelCode = rcc;
            }
        } catch (Exception e) {
            Log.d("jg_data_sdk--", "JGchannel=" + e.getMessage());
        }
        return JGchannelCode;
    }

    private String getRealChannelName() {
        // Same precedence as getRealChannelCode, using the "channelshortname" extras value as the
        // last override.
        String JGchannelName = "jianguo";
        try {
            int channelType = Extend.getInstance().getChannelType();
            if (channelType != 0) {
                JGchannelName = String.valueOf(channelType);
            }
            String shortName = Extend.getInstance().getExtrasConfig("channelshortname");
            if (shortName.length() != 0) {
                JGchannelName = shortName;
                Log.d("channelShortName--", "channelShortName=" + JGchannelName);
            }
        } catch (Exception e) {
            Log.d("jg_data_sdk--", "JGchannelName=" + e.getMessage());
        }
        return JGchannelName;
    }

    public String getIMEI(Context activity) {
        // Without the permission, or when no id comes back, the literal "imei" is returned instead
        // of null.
        if (activity.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            String device_id;
            TelephonyManager tm = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only an empty or null id falls back to the literal below; any other returned value
            // is passed through unchanged.
            device_id = Stack.getDeviceId(tm);
            if (TextUtils.isEmpty(device_id)) {
                device_id = "imei";
            }
            return device_id;
        } else {
            return "imei";
        }
    }

    private JGDeviceInfo buildDeviceInfo() {

        // Every setter sits inside the try, so if the package lookup throws NameNotFoundException,
        // none of them run and an empty JGDeviceInfo is returned.
        JGDeviceInfo deviceInfo = new JGDeviceInfo();
        try {

            PackageInfo packageInfo = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(
                    UnityPlayer.currentActivity.getPackageName(),
                    0);
            // The app's versionName is reported as the product version.
            String version = packageInfo.versionName;

            deviceInfo.setProduct_code(JGDATA_GAME_ID);
            deviceInfo.setChannel_code(CHANNEL_NAME);
            deviceInfo.setReal_channel_code(getRealChannelCode());
            deviceInfo.setDevice_id(Extend.getInstance().getDeviceID(UnityPlayer.currentActivity));
            deviceInfo.setDevice_name("android");
            deviceInfo.setDevice_os_v(Build.VERSION.RELEASE + "");
            deviceInfo.setChannel_sdk_v("2.7.2");
            deviceInfo.setProduct_v(version);
            deviceInfo.setDebug("2");
            deviceInfo.setAd_id(Extend.getInstance().getOAID(UnityPlayer.currentActivity));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    private JGUserInfo buildUserInfo(UserInfo userInfo) {

        // A null account, such as before login or after logout, yields an empty object instead of
        // null.
        if (userInfo == null) {
            return new JGUserInfo();
        }

        JGUserInfo _userInfo = new JGUserInfo();
        _userInfo.setUser_id(userInfo.getUID());
        _userInfo.setUser_name(userInfo.getUserName());
        // The QuickSDK UID and user name fill both the user fields and the platform fields.
        _userInfo.setPlatform_id(userInfo.getUID());
        _userInfo.setPlatform_username(userInfo.getUserName());
        return _userInfo;
    }

    private JGGameRoleInfo buildGameInfo(GameRoleInfo roleInfo) {

        // A null role, as in payments made before any onLoginServer call, yields an empty object.
        if (roleInfo == null) {
            return new JGGameRoleInfo();
        }

        JGGameRoleInfo gameRoleInfo = new JGGameRoleInfo();
        gameRoleInfo.setRole_id(roleInfo.getGameRoleID());
        gameRoleInfo.setRole_name(roleInfo.getGameRoleName());
        gameRoleInfo.setServer_id(roleInfo.getServerID());
        gameRoleInfo.setServer_name(roleInfo.getServerName());
        // Level is read from getGameRoleLevel.
        gameRoleInfo.setLevel(roleInfo.getGameRoleLevel());
        gameRoleInfo.setVip_level(roleInfo.getVipLevel());
        return gameRoleInfo;
    }

    private JGOrderInfo buildOrderInfo(OrderInfo orderInfo) {

        // A null order, as when no doOrder call has happened, yields an empty object.
        if (orderInfo == null) {
            return new JGOrderInfo();
        }

        JGOrderInfo _orderInfo = new JGOrderInfo();
        // The reported order id is the game's own CpOrderID.
        _orderInfo.setOrder_id(orderInfo.getCpOrderID());
        _orderInfo.setGoods_id(orderInfo.getGoodsID());
        _orderInfo.setGoods_name(orderInfo.getGoodsName());
        _orderInfo.setAmount(orderInfo.getAmount());
        _orderInfo.setCount(orderInfo.getCount());
        _orderInfo.setPrice(orderInfo.getPrice());
        return _orderInfo;

    }
}
