/*
 * Passes every SDK result back to the game as a code and a message. User codes and order codes
 * reuse the same numbers (1 is both LoginSuccess and OrderSuccess), so the game can only tell
 * which set a code belongs to by the callback that received it.
 */
package com.ixdaro;

// Handed in by the game (in Unity an AndroidJavaProxy): each result goes back through it.
public interface SDKCallback {

    void invokeWithMsg(int code, String msg);

    class UserResultCode {
        public static final int LoginSuccess = 1;
        public static final int LoginFailed = 2;
        public static final int LogoutSuccess = 3;
        public static final int ChangeUserSuccess = 4;
    }

    class OrderResultCode {
        public static final int OrderSuccess = 1;
        public static final int OrderFailed = 2;
    }
}
