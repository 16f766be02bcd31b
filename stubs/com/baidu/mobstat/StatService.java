package com.baidu.mobstat;

import android.content.Context;

/** Stand-in for the analytics SDK: it sends nothing. */
public final class StatService {
    public static void setDebugOn(boolean on) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean start) {
    }

    public static void autoTrace(Context context) {
    }
}
