// Stand-in for QuickSDK's Extend (the channel SDK, not rebuilt): channel type 0, no extras and
// no real-name query unless a caller sets them.
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {

    private static final int REAL_NAME_QUERY = 105;

    private static final Extend instance = new Extend();

    private int channelType;
    private final HashMap<String, String> extras = new HashMap<String, String>();
    private JSONObject realName;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getExtrasConfig(String key) {
        return extras.get(key);
    }

    public boolean isFunctionSupported(int function) {
        return function == REAL_NAME_QUERY && realName != null;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack) {
        if (isFunctionSupported(function)) {
            callBack.onSuccess(realName);
        } else {
            callBack.onFailed("function " + function + " not supported");
        }
    }

    public String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // No advertising id here.
    public String getOAID(Context context) {
        return "";
    }

    // Stand-in call.
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    // Stand-in call: a null value reads back as a missing key.
    public void setExtrasConfig(String key, String value) {
        extras.put(key, value);
    }

    // Stand-in call: supported makes the real-name query answer realName and resumeGame.
    public void setRealNameQuery(boolean supported, boolean realName, boolean resumeGame) {
        try {
            this.realName = supported ? new JSONObject().put("realName", realName).put("resumeGame", resumeGame) : null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
