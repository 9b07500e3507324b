/*
 * Returns the device id of the given TelephonyManager; Android throws SecurityException when
 * READ_PHONE_STATE is not granted.
 */
package com;

import android.telephony.TelephonyManager;

public class Stack {

    public static String getDeviceId(TelephonyManager tm) {
        return tm.getDeviceId();
    }
}
