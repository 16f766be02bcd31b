/*
 * Accessibility service that, for each event, builds and runs an EventDispatchTask around a new
 * SkipHandler, the event and the active window's root. On connection it first reloads the ignored
 * set from preferences, then schedules the periodic status check.
 */
package me.zaldenor.autoskip.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import me.zaldenor.autoskip.AdSkipController;
import me.zaldenor.autoskip.EventDispatchTask;
import me.zaldenor.autoskip.work.CheckStatusWorker;
import skip.core.rules.actions.SkipHandler;

public class AutoSkipService extends AccessibilityService {
    @Override
    protected void onServiceConnected() {
        AdSkipController.refresh(this);
        // Unique work named check_status with KEEP, so a reconnect leaves an existing 15-minute
        // schedule in place.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("check_status", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(CheckStatusWorker.class, 15, TimeUnit.MINUTES).build());
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        new EventDispatchTask(0, 0, new SkipHandler(), event, getRootInActiveWindow(), this, null, null).run();
    }

    @Override
    public void onInterrupt() {
    }
}
