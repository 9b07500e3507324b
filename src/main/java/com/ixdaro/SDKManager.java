/*
 * Holds the state that every channel's SDKManagerImpl shares: config entries, the names of
 * supported methods, the init and login flags, and the game's two callbacks. Each public call only
 * forwards to an abstract do- or on- method, so each channel decides how login, logout, quit,
 * ordering and server login work. The game must set the callbacks before any result can come back,
 * because onLogout calls userCallback directly.
 */
package com.ixdaro;

import java.util.ArrayList;
import java.util.HashMap;

// The one object the game calls; each channel gives its own SDKManagerImpl.
public abstract class SDKManager {

    private static SDKManager instance;

    protected HashMap<String, String> configMap = new HashMap<String, String>();
    /**
     * This stays null here until a subclass fills it; isSupportMethod needs it to be set first.
     */
    protected ArrayList<String> supportMethod;
    protected boolean inited;
    protected boolean logined;
    protected SDKCallback userCallback;
    protected SDKCallback orderCallback;

    /**
     * Builds the one SDKManagerImpl lazily. The method is synchronized so that two threads calling
     * at the same moment cannot each build their own. The tests set the instance field back to
     * null by reflection to start fresh.
     */
    public static synchronized SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManagerImpl();
        }
        return instance;
    }

    public abstract String getChannelID();

    public abstract String getChannelName();

    public abstract void init(Runnable onInitDone);

    protected abstract boolean doInit();

    protected abstract void doLogin();

    protected abstract void doLogout();

    protected abstract void doQuit();

    protected abstract void doOrder(String data);

    protected abstract void onLoginServer(String data);

    public void setUserCallback(SDKCallback userCallback) {
        this.userCallback = userCallback;
    }

    public void setOrderCallback(SDKCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    public boolean isSupportMethod(String methodName) {
        return supportMethod.contains(methodName);
    }

    public String getConfig(String key) {
        return configMap.get(key);
    }

    public boolean isLogined() {
        return logined;
    }

    public void login() {
        doLogin();
    }

    public void logout() {
        doLogout();
    }

    public void quit() {
        doQuit();
    }

    public void order(String data) {
        doOrder(data);
    }

    public void loginServer(String data) {
        onLoginServer(data);
    }

    /**
     * The flag is cleared before the game is told, so a callback that checks isLogined already
     * sees false.
     */
    protected void onLogout() {
        logined = false;
        userCallback.invokeWithMsg(SDKCallback.UserResultCode.LogoutSuccess, "");
    }
}
