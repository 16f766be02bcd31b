/*
 * Opens the private settings preferences file that the banner flag and the ignored-package set
 * both use.
 */
package autoskip.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsHelper {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
