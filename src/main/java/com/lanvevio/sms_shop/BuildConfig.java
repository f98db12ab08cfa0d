package com.lanvevio.sms_shop;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
