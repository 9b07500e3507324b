// Small working replacement for the JG data report SDK, whose server can't be had: each report
// is written as one log line under the tag JGData, with every field of the infos it was given.
package com.data.jg;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {

    public static final String TAG = "JGData";

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void sdkInitSuccess(Context context, JGDeviceInfo deviceInfo) {
        report("sdkInitSuccess", deviceInfo);
    }

    public void userLogin(Context context, JGDeviceInfo deviceInfo) {
        report("userLogin", deviceInfo);
    }

    public void userLoginSuccess(Context context, JGUserInfo userInfo, JGDeviceInfo deviceInfo) {
        report("userLoginSuccess", userInfo, deviceInfo);
    }

    public void userLogout(Context context, JGUserInfo userInfo, JGDeviceInfo deviceInfo) {
        report("userLogout", userInfo, deviceInfo);
    }

    public void userLogoutSuccess(Context context, JGUserInfo userInfo, JGDeviceInfo deviceInfo) {
        report("userLogoutSuccess", userInfo, deviceInfo);
    }

    public void setRoleInfo(Context context, JGUserInfo userInfo, JGDeviceInfo deviceInfo, JGGameRoleInfo roleInfo) {
        report("setRoleInfo", userInfo, deviceInfo, roleInfo);
    }

    public void pay(Context context, JGUserInfo userInfo, JGDeviceInfo deviceInfo, JGGameRoleInfo roleInfo,
            JGOrderInfo orderInfo) {
        report("pay", userInfo, deviceInfo, roleInfo, orderInfo);
    }

    public void sdkExitSuccess(Context context, JGDeviceInfo deviceInfo) {
        report("sdkExitSuccess", deviceInfo);
    }

    private void report(String name, JGInfo... infos) {
        Log.i(TAG, name + " " + TextUtils.join(" ", infos));
    }
}
