/*
 * Starts the manifest's launcher activity the way the system launcher would, and checks that its
 * create-logo button is shown and starts CreateLogoActivity; other tests reuse launchApp.
 */
package com.cyvivel.logodelight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, as the launcher does. */
    static Activity launchApp() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the class by name ties the test to the manifest rather than to one activity
        // class.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views are laid out.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void createLogoButtonOpensTheForm() throws Exception {
        Activity home = launchApp();
        View button = home.findViewById(R.id.btn_create_log);
        assertEquals(View.VISIBLE, button.getVisibility());

        TestLogoServer.tap(button);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), started.getComponent().getClassName());
    }
}
