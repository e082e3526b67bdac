/*
 * Shows an app open ad each time the process as a whole comes to the foreground. As the
 * Application it registers for activity callbacks, to track the latest started activity, and
 * observes the process lifecycle, so ON_START runs onMoveToForeground. That method asks the inner
 * AppOpenAdManager to load an ad or shows the cached one on currentActivity. The manager's flags
 * are shared state: showing blocks both activity tracking and repeat shows, and loading blocks
 * duplicate requests.
 */
package com.elrizo.puzzle.wallpapers.taylorswift;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

import puzzle.ui.AppOpenAdCallback;
import puzzle.ui.AppOpenAdapter;

public class AppOpenManager extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The process lifecycle reports ON_START when the app becomes visible, not on every switch
        // between its own screens.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = adManager;
        Activity activity = currentActivity;
        AppOpenAdapter onShowAdComplete = new AppOpenAdapter(manager);
        // Three cases: an ad on screen is left alone; with no fresh ad a load starts, which only
        // helps a later ON_START; otherwise the cached ad is shown now.
        if (manager.showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            manager.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, onShowAdComplete, activity));
            // Set before show so the ad's own screen, started next, does not replace
            // currentActivity and a repeated ON_START cannot show it twice.
            manager.showing = true;
            manager.ad.show(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad shows, started activities are ignored, so currentActivity keeps pointing at
        // an app screen.
        if (!adManager.showing) {
            currentActivity = activity;
        }
    }

    public interface OnShowAdCompleteListener {
    }

    public class AppOpenAdManager {
        public AppOpenAd ad = null;
        public boolean loading = false;
        public boolean showing = false;
        public long loadTime = 0;

        public final void loadAd(Context context) {
            // Returning early while a request is in flight or a fresh ad is cached keeps at most
            // one request pending.
            if (loading || isAdAvailable()) {
                return;
            }

            loading = true;

            AdRequest request = new AdRequest.Builder().build();

            AppOpenAd.load(
                    context,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The flag clears with ad still null, so the next foreground tries a
                            // new load.
                            loading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.ad = ad;
                            loading = false;
                            loadTime = new Date().getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    });
        }

        // A loaded ad is only used within four hours of loading.
        public final boolean isAdAvailable() {
            // 3600000 ms is one hour, so the limit is 14,400,000 ms: an ad loaded 3 hours ago
            // passes, one loaded 5 hours ago does not. loadTime starts at 0, but ad stays null
            // until a load succeeds.
            return ad != null && (new Date().getTime() - loadTime) < 3600000 * 4;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
