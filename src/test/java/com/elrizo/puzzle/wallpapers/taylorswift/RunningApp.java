package com.elrizo.puzzle.wallpapers.taylorswift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app from its launch and follows the activities that it starts, as Android would. After
 * each test it closes them and lets the process go to the background, so that the next test starts
 * the app afresh: ProcessLifecycleOwner is one for the whole test run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    public final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public MainActivity launch() throws Exception {
        return (MainActivity) keep(Launcher.start());
    }

    /** Lets the main looper run, then starts the activity that was started last. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow() throws Exception {
        idle();
        return (T) keep(Launcher.startActivity(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    public static void tapRow(MainActivity main, int row) {
        ListView menu = main.findViewById(R.id.menulist);
        menu.performItemClick(menu.getChildAt(row), row, row);
    }

    public static void tapThumbnail(GridMenu grid, int position) {
        RecyclerView pictures = grid.findViewById(R.id.recyclergridView);
        pictures.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** From the launch: taps the menu row, then the thumbnail at that position in the grid. */
    public <T extends Activity> T openPicture(int row, int position) throws Exception {
        tapRow(launch(), row);
        tapThumbnail(follow(), position);
        return follow();
    }

    public Activity keep(ActivityController<? extends Activity> controller) {
        opened.add(controller);
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeApp() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((AppOpenManager) RuntimeEnvironment.getApplication());
    }
}
