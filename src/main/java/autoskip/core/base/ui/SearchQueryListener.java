/*
 * Forwards each change of the search box text to PackageConfigActivity.dispatchQuery, so lists
 * filter as the user types.
 */
package autoskip.core.base.ui;

import androidx.appcompat.widget.SearchView;

import me.zaldenor.autoskip.ui.PackageConfigActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final PackageConfigActivity activity;

    public SearchQueryListener(PackageConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves the submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        PackageConfigActivity.dispatchQuery(activity, text);
        return true;
    }
}
