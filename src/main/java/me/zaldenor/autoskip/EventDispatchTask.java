/*
 * Wraps one call to a rule handler's process method as a Runnable so it can be queued and run
 * later. The constructor stores the handler, accessibility event, node, service, flags, callback
 * and listener, and run casts each back to its type and passes them on with a final true argument.
 */
package me.zaldenor.autoskip;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import skip.core.rules.actions.SkipHandler;
import skip.core.rules.SkipCallback;
import skip.core.rules.SkipListener;

import me.zaldenor.autoskip.service.AutoSkipService;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final int flags;
    /**
     * Held as Object, and run casts it to SkipHandler, so a wrong type fails with
     * ClassCastException only when the task runs.
     */
    public final Object handler;
    public final Object event;
    public final Object nodeInfo;
    public final Object service;
    public final Object callback;
    public final Object listener;

    @Override
    public final void run() {
        int kind = this.kind;
        // Only kinds 0 and 1 are valid; both forward the same call to the handler.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((SkipHandler) handler).process((AccessibilityEvent) event, (AccessibilityNodeInfo) nodeInfo, (AutoSkipService) service, flags, (SkipCallback) callback, (SkipListener) listener,
                    true);
            return;
        }
        ((SkipHandler) handler).process((AccessibilityEvent) event, (AccessibilityNodeInfo) nodeInfo, (AutoSkipService) service, flags, (SkipCallback) callback, (SkipListener) listener, true);
    }

    /**
     * No argument is checked here, so a bad kind or type surfaces only once run is called.
     */
    public EventDispatchTask(int kind, int flags, Object handler, Object event, Object nodeInfo, Object service, Object callback, Object listener) {
        this.kind = kind;
        this.flags = flags;
        this.handler = handler;
        this.event = event;
        this.nodeInfo = nodeInfo;
        this.service = service;
        this.callback = callback;
        this.listener = listener;
    }
}
