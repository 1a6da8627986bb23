package com.lanvotec.sdk.utils;

import android.content.Context;

/**
 * Keeps the context of the activity that was current when the attribution arrived.
 */
public class DataUtils {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
