package com.elrizo.puzzle.wallpapers.taylorswift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric, its host here, the way Android launches it, and prints what the
 * menu screen shows. The README's start command runs it: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Plays Android's part: the application named in the manifest is already created; this starts
     * the lifecycle start-up provider, then the launcher activity through resume.
     */
    public static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return startActivity(intent);
    }

    /** Starts the activity that an intent names, through resume. */
    public static ActivityController<? extends Activity> startActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    @Test
    public void main() throws Exception {
        Activity activity = start().get();
        System.out.println(activity.getTitle());
        ListView menu = activity.findViewById(R.id.menulist);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView entry = menu.getChildAt(i).findViewById(R.id.menutext);
            System.out.println("  " + entry.getText());
        }
    }
}
