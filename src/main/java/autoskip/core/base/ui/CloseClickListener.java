/*
 * Click handler that flips the stored close_home_banner flag in the shared settings and sets the
 * clicked view, which must be a TextView, to the label for the new state.
 */
package autoskip.core.base.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import autoskip.core.base.util.SettingsHelper;

public final class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An unset flag reads as false, so the first click stores true and shows the first label.
        boolean closed = !SettingsHelper.getPreferences(activity).getBoolean("close_home_banner", false);
        SettingsHelper.getPreferences(activity).edit().putBoolean("close_home_banner", closed).apply();
        ((TextView) view).setText(closed ? "打开首页Banner广告" : "关闭首页Banner广告");
    }
}
