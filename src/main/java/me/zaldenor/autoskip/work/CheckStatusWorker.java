/*
 * Background job that asks AdSkipController to refresh using the application context. It reports
 * success, or reports failure without retry if any Exception escapes, so WorkManager records the
 * run as failed.
 */
package me.zaldenor.autoskip.work;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import me.zaldenor.autoskip.AdSkipController;

public final class CheckStatusWorker extends Worker {

    public CheckStatusWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        try {
            Log.d("AutoSkipService", "CheckStatusWorker.doWork");
            // The new instance is discarded; refresh is called statically below.
            new AdSkipController();
            Context applicationContext = getApplicationContext();
            AdSkipController.refresh(applicationContext);
            ListenableWorker.Result success = ListenableWorker.Result.success();
            return success;
        } catch (Exception e) {
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            return failure;
        }
    }
}
