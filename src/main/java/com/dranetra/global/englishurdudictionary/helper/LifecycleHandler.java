package com.dranetra.global.englishurdudictionary.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's visible activities. The handler that Global registers last answers the static
 * checks.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static LifecycleHandler sHandler;
    private int started;

    public LifecycleHandler() {
        sHandler = this;
    }

    /**
     * True while one of the app's activities is on screen.
     */
    public static boolean isAppRunning() {
        return sHandler != null && sHandler.started > 0;
    }

    /**
     * True when a tapped notification may open the app: none of its activities is on screen.
     */
    public static boolean isAppRunningNotif(Context context) {
        return !isAppRunning();
    }

    /**
     * Called when the app comes to the foreground, that is when its first activity is started.
     */
    protected void onAppForeground(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            onAppForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
