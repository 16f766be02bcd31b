/*
 * Launches the named activity through Robolectric and prints its window's text; the property value
 * is appended to the me.zaldenor.autoskip package, so ui.FaqActivity reaches a subpackage.
 */
package me.zaldenor.autoskip;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Prints what MainActivity, or the -Dactivity= one, shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Class<?> type = Class.forName("me.zaldenor.autoskip." + System.getProperty("activity", "MainActivity"));
        // asSubclass throws if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
        System.out.println(Shadows.shadowOf(activity.getWindow().getDecorView()).innerText());
    }
}
