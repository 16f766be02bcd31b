/*
 * Finds the first node in a window whose text contains 跳过, unless the event's package is ignored,
 * and clicks that node or its nearest clickable ancestor.
 */
package skip.core.rules.actions;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import me.zaldenor.autoskip.AdSkipController;
import me.zaldenor.autoskip.service.AutoSkipService;
import skip.core.rules.SkipCallback;
import skip.core.rules.SkipListener;

public class SkipHandler {
    public void process(AccessibilityEvent event, AccessibilityNodeInfo root, AutoSkipService service, int flags,
            SkipCallback callback, SkipListener listener, boolean always) {
        AccessibilityNodeInfo node = root == null || AdSkipController.isIgnored(event.getPackageName()) ? null : find(root);
        // A non-clickable text node hands the click upward: a clickable parent over a
        // non-clickable 跳过 child gets ACTION_CLICK instead.
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        if (node != null) {
            node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }

    private static AccessibilityNodeInfo find(AccessibilityNodeInfo node) {
        // Pre-order depth-first search; null text becomes the text null, which never matches, and
        // a null child returns null so the loop moves on.
        if (node == null || String.valueOf(node.getText()).contains("跳过")) {
            return node;
        }
        AccessibilityNodeInfo found = null;
        for (int i = 0; found == null && i < node.getChildCount(); i++) {
            found = find(node.getChild(i));
        }
        return found;
    }
}
