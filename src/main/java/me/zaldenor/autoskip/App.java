/*
 * Gives WorkManager its default configuration through the Configuration.Provider hook on the
 * Application class.
 */
package me.zaldenor.autoskip;

import android.app.Application;

import androidx.work.Configuration;

public final class App extends Application implements Configuration.Provider {
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
