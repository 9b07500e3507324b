// Stand-in for QuickSDK's User (channel sign-in, not rebuilt): a test or the example plays the
// player at the channel's screen with signIn and switchAccount. Like a screen, login and logout
// answer later, from the main looper.
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {

    private static final User instance = new User();

    private UserInfo account;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                QuickSDK.getInstance().loginNotifier.onCancel();
            } else {
                QuickSDK.getInstance().loginNotifier.onSuccess(account);
            }
        });
    }

    public void logout(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> QuickSDK.getInstance().logoutNotifier.onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }

    // Stand-in call: the account that the player signs in with at the channel's screen (null: none).
    public void signIn(UserInfo account) {
        this.account = account;
    }

    // Stand-in call: the player switches to another account at the channel's screen.
    public void switchAccount(UserInfo account) {
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
    }
}
