/*
 * Key-value strings kept in the app's shared preferences: labels from the server, the language
 * and, through PreferencesData, the signed-in user.
 */
package net.branoren.takyon360.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceStore {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("takyon360", Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void storeValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }
}
