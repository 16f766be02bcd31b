/*
 * Shows installed apps of one kind, user or system as its system argument picks, as checkable rows
 * where a checked row marks an app to be left alone. Each page registers with its
 * PackageConfigActivity host so search text reaches query, which rebuilds the rows and restores
 * checks from the saved set; a click writes the row's new state through AdSkipController.
 */
package autoskip.core.base.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.zaldenor.autoskip.AdSkipController;
import me.zaldenor.autoskip.ui.PackageConfigActivity;

public final class PackageListFragment extends ListFragment implements PackageConfigActivity.QueryListener, QueryReceiver {
    /**
     * Package names in row order, so row i of the adapter belongs to shown.get(i); query refills
     * it together with the labels.
     */
    private final List<String> shown = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ((PackageConfigActivity) requireActivity()).getListeners().add(this);
        // Empty text matches every app, since any string contains it.
        query("");
    }

    @Override
    public void query(String text) {
        PackageManager manager = requireContext().getPackageManager();
        List<CharSequence> labels = new ArrayList<>();
        shown.clear();
        for (ApplicationInfo info : manager.getInstalledApplications(0)) {
            CharSequence label = info.loadLabel(manager);
            // Keeps apps whose system flag matches this page, drops the WECHAT package, and
            // matches text against label and package name together, so news finds c.news by its
            // package.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 == requireArguments().getBoolean("system")
                    && !AdSkipController.WECHAT.equals(info.packageName)
                    && (label + "\n" + info.packageName).contains(text)) {
                labels.add(label);
                shown.add(info.packageName);
            }
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, labels));
        Set<String> saved = AdSkipController.getSaved(requireContext());
        for (int i = 0; i < shown.size(); i++) {
            getListView().setItemChecked(i, saved.contains(shown.get(i)));
        }
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        AdSkipController.save(requireContext(), shown.get(position), list.isItemChecked(position));
    }
}
