package com.ixdaro.Boss;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixdaro.Boss";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1022400;
    public static final String VERSION_NAME = "1.2.24";
}
