/*
 * Checks whether AutoSkipService is among the enabled accessibility services, and builds the
 * intent that opens the system accessibility settings.
 */
package me.zaldenor.autoskip;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import me.zaldenor.autoskip.service.AutoSkipService;

public final class SkipStatusHelper {
    public static Intent getSettingsIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName service = new ComponentName(context, AutoSkipService.class);
        // The setting is a colon-separated list; a null setting becomes the text null, which
        // parses to no component, so the result is false.
        for (String name : String.valueOf(enabled).split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
