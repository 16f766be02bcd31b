/*
 * Robolectric tests that drive the service, screens and worker together and check the results
 * through clicks on planted window trees. The click helper feeds one event with a two-node tree to
 * the service and reports which nodes got ACTION_CLICK. Other tests change the settings
 * preferences through screens or the worker, then use click to prove the service honours the
 * change.
 */
package me.zaldenor.autoskip.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import autoskip.core.base.ui.SearchQueryListener;
import autoskip.core.base.util.SettingsHelper;
import me.zaldenor.autoskip.MainActivity;
import me.zaldenor.autoskip.R;
import me.zaldenor.autoskip.ui.CloseAdActivity;
import me.zaldenor.autoskip.ui.FaqActivity;
import me.zaldenor.autoskip.ui.PackageConfigActivity;
import me.zaldenor.autoskip.work.CheckStatusWorker;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Built through setupService, which creates the service, so its shadow can plant the active
     * window root that click uses.
     */
    private final AutoSkipService service = Robolectric.setupService(AutoSkipService.class);

    /** Actions on the text's node, then its clickable parent. */
    private String click(String app, String text, boolean clickable) {
        AccessibilityNodeInfo parent = AccessibilityNodeInfo.obtain(), node = AccessibilityNodeInfo.obtain();
        parent.setClickable(true);
        node.setClickable(clickable);
        node.setText(text);
        shadowOf(parent).addChild(node);
        shadowOf(service).setRootInActiveWindow(parent);
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setPackageName(app);
        service.onAccessibilityEvent(event);
        // Each list shows action ids, and 16 is ACTION_CLICK, so [16][] means the text node was
        // clicked and [][16] its parent.
        return shadowOf(node).getPerformedActions() + "" + shadowOf(parent).getPerformedActions();
    }

    @Test
    public void clicksSkipOrItsClickableParentButNothingWithoutTheTextOrInWeChat() {
        assertEquals("[16][]", click("a.b", "跳过 3", true));
        // A non-clickable text node passes the click to its clickable parent.
        assertEquals("[][16]", click("a.b", "跳过", false));
        assertEquals("[][]", click("a.b", "进入", true));
        // WECHAT is ignored even though nothing is saved for it.
        assertEquals("[][]", click("com.tencent.mm", "跳过", true));
    }

    @Test
    public void connectingSchedulesTheStatusCheckThatReloadsTheAppsLeftAlone() throws Exception {
        service.onServiceConnected();
        assertEquals(1, WorkManager.getInstance(service).getWorkInfosForUniqueWork("check_status").get().size());
        // Written straight to preferences, bypassing save, so only the worker's run can load c.d
        // into the in-memory set before the click below.
        SettingsHelper.getPreferences(service).edit().putStringSet("ignored_packages", java.util.Set.of("c.d")).commit();
        assertEquals(Result.success(), TestListenableWorkerBuilder.from(service, CheckStatusWorker.class).build().doWork());
        assertEquals("[][]", click("c.d", "跳过", true));
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void mainShowsWhetherTheServiceIsOnAtEachResumeAndOpensSettings() {
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView status = main.get().findViewById(R.id.status), button = main.get().findViewById(R.id.gotoSetting);
        assertEquals("自动跳过启屏广告功能被关闭去开启", status.getText() + "" + button.getText());
        // The second entry names this app's service, so the status turns on.
        Settings.Secure.putString(service.getContentResolver(), "enabled_accessibility_services", "a.b/.C:me.zaldenor.autoskip/.service.AutoSkipService");
        // The status is read at resume, so the text changes only after this cycle.
        main.pause().resume();
        assertEquals("服务已开启去关闭", status.getText() + "" + button.getText());
        button.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());
    }

    /**
     * Needs at least two ForegroundColorSpan spans: checks their count, the colour of the second,
     * and that the first ends before the second starts.
     */
    private static void headings(Activity activity, int view, int headings, int color) {
        Spanned text = (Spanned) activity.<TextView>findViewById(view).getText();
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(headings, colors.length);
        assertEquals(activity.getColor(color), colors[1].getForegroundColor());
        assertTrue(text.getSpanEnd(colors[0]) < text.getSpanStart(colors[1]));
    }

    @Test
    public void faqShowsEightColouredQuestionsWithTheirAnswers() {
        headings(start(FaqActivity.class), R.id.usage, 8, R.color.questionColor);
    }

    @Test
    public void whyAdsButtonFlipsTheStoredBannerFlagAndItsLabel() {
        CloseAdActivity activity = start(CloseAdActivity.class);
        headings(activity, R.id.desc, 2, R.color.green500);
        TextView button = activity.findViewById(R.id.btn_close);
        // Each click flips the label, and a freshly started activity shows the same one, so the
        // flag is saved and read back at start.
        for (String label : new String[] {"打开首页Banner广告", "关闭首页Banner广告"}) {
            button.performClick();
            assertEquals(label + label, button.getText() + "" + start(CloseAdActivity.class).<TextView>findViewById(R.id.btn_close).getText());
        }
    }

    /**
     * Sends the text through SearchQueryListener, then takes the fragment at that index of the
     * listener list, relying on that list holding the pages in page order.
     */
    private static ListView page(PackageConfigActivity activity, int position, String query) {
        new SearchQueryListener(activity).onQueryTextChange(query);
        return ((ListFragment) activity.getListeners().get(position)).getListView();
    }

    @Test
    public void appListFiltersAndItsChecksLeaveAppsAlone() {
        shadowOf(service.getPackageManager()).addPackage("c.news");
        shadowOf(service.getPackageManager()).addPackage("com.tencent.mm");
        PackageConfigActivity activity = start(PackageConfigActivity.class);
        // A dialog shows on the first start and is dismissed before the lists are used.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // this app and c.news, not WeChat
        assertEquals("2 0 1", page(activity, 0, "").getCount() + " " + page(activity, 1, "").getCount() + " " + page(activity, 0, "news").getCount());
        // Checks the only news row, which saves c.news as left alone.
        page(activity, 0, "news").performItemClick(null, 0, 0);
        // Checking hides nothing: the full user list still has both apps.
        assertEquals(2, page(activity, 0, "").getCount());
        assertEquals("[][]", click("c.news", "跳过", true));

        PackageConfigActivity again = start(PackageConfigActivity.class);
        // A second start shows no dialog and restores the check from the saved set.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && page(again, 0, "news").isItemChecked(0));
        // Unchecking removes c.news again, so its skip text is clicked.
        page(again, 0, "news").performItemClick(null, 0, 0);
        assertEquals("[16][]", click("c.news", "跳过", true));
        // The up button finishes the activity.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
