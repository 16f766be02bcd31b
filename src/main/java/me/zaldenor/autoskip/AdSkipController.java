/*
 * Keeps the set of packages whose windows are left alone, saved under ignored_packages and
 * mirrored in memory for the checks made on each event.
 */
package me.zaldenor.autoskip;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import autoskip.core.base.util.SettingsHelper;

public class AdSkipController {
    public static final String WECHAT = "com.tencent.mm";
    /**
     * Holds only WECHAT until refresh first runs; refresh swaps in a whole new set, so readers see
     * either the old set or the new one.
     */
    private static volatile Set<String> ignored = Collections.singleton(WECHAT);

    public static Set<String> getSaved(Context context) {
        return SettingsHelper.getPreferences(context).getStringSet("ignored_packages", Collections.emptySet());
    }

    public static void save(Context context, String packageName, boolean ignore) {
        // Copied because the set returned by getStringSet must not be modified.
        Set<String> saved = new HashSet<>(getSaved(context));
        if (ignore) {
            saved.add(packageName);
        } else {
            saved.remove(packageName);
        }
        SettingsHelper.getPreferences(context).edit().putStringSet("ignored_packages", saved).commit();
        // Reloads the in-memory set so the change applies from the next event.
        refresh(context);
    }

    public static void refresh(Context context) {
        Set<String> set = new HashSet<>(getSaved(context));
        set.add(WECHAT);
        ignored = set;
    }

    public static boolean isIgnored(CharSequence packageName) {
        return ignored.contains(String.valueOf(packageName));
    }
}
