/*
 * Feeds a two-page pager with PackageListFragment pages, one for user apps and one for system
 * apps, each titled to match; with the resume-only-current behaviour, only the visible page
 * reaches the resumed state.
 */
package autoskip.core.base.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ConfigPagerAdapter extends FragmentPagerAdapter {
    public ConfigPagerAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // Only position 1 sets the flag, which the fragment compares against FLAG_SYSTEM.
        arguments.putBoolean("system", position == 1);
        Fragment page = new PackageListFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "用户应用" : "系统应用";
    }
}
