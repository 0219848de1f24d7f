/*
 * Reads integer settings from the private "prank" SharedPreferences. The preferences are opened
 * once from the application context and kept in a static field for later calls.
 */
package net.talravio.fire.firescreenprank.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    private static SharedPreferences preferences = null;

    public static Integer getPreference(Context context, String key, Integer defaultValue) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("prank", Context.MODE_PRIVATE);
        }
        // defaultValue is unboxed here, so a null default throws a NullPointerException.
        return preferences.getInt(key, defaultValue);
    }

}
