/*
 * Routes process lifecycle events to AppOpenManager, forwarding only ON_START, to
 * onMoveToForeground.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No observer method listens to every event, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall lets the method run only if it has not already run for
            // this event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.owner.onMoveToForeground();
            }
        }
    }

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }
}
