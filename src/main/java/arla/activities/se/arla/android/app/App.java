/*
 * Starts the process-wide services in onCreate, after first storing this instance in two static
 * fields, so other code can reach the application and its context through static accessors. One
 * RestClientFactory is shared by the two network singletons, and shutdown later resets a fixed
 * list of ResetableSingletons. A static map, visible under two names, carries permission requests
 * to the launcher built in MainActivity, which resumes and empties it.
 */
package arla.activities.se.arla.android.app;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.network.Network;
import arla.activities.se.arla.android.network.NetworkKotlin;
import arla.activities.se.arla.android.network.RestClientFactory;
import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.realm.DBKotlin;
import arla.activities.se.arla.android.util.BuyButton;
import arla.activities.se.arla.android.util.ClaritySetup;
import arla.activities.se.arla.android.util.Notifications;
import arla.activities.se.arla.android.util.OverviewSlider;
import arla.activities.se.arla.android.util.RateOurApp;
import arla.activities.se.arla.android.util.alarm.Alarms;
import arla.activities.se.arla.android.util.cdb.Cdb;
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridge;
import arla.activities.se.arla.android.util.features.coupons.Coupons;
import arla.activities.se.arla.android.util.features.promotedproducts.PromotedProducts;
import arla.activities.se.arla.android.util.log.Log;
import arla.activities.se.arla.android.util.mealplan.MealPlans;
import arla.activities.se.arla.android.util.user.SharedPrefs;

import dagger.hilt.android.HiltAndroidApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

/** The application: the process-wide instance, and the start of databases, network, channels and alarms. */
@HiltAndroidApp
public class App extends Hilt_App {
    /**
     * The accessors below read only appInstance. Both fields stay null until onCreate runs, so an
     * earlier call gets null, or a NullPointerException from requireInstance and getAppContext.
     */
    public static App appInstance;
    public static App instance;

    /** Permission requests waiting for the launcher's result, keyed by who asked. */
    public static final Map<Object, Continuation<Boolean>> pendingContinuations = new HashMap<>();
    /**
     * The same map object as pendingContinuations, not a copy; entries put through either name are
     * seen through the other.
     */
    public static final Map<Object, Continuation<Boolean>> cache = pendingContinuations;

    @Inject
    public ITracker tracker;

    public static App getAppInstance() {
        return appInstance;
    }

    public static App getInstance() {
        return appInstance;
    }

    public static App instance() {
        return appInstance;
    }

    public static App get() {
        return appInstance;
    }

    public static App requireInstance() {
        return Objects.requireNonNull(appInstance);
    }

    public static Context getAppContext() {
        return appInstance.getApplicationContext();
    }

    public static Map<Object, Continuation<Boolean>> getPermissionContinuations() {
        return pendingContinuations;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate(), so code run from within it already sees the instance.
        appInstance = this;
        instance = this;
        super.onCreate();
        Log.Engine.configure();
        SharedPrefs.getInstance().initPrefs(this);
        DB.getInstance().init(this);
        DBKotlin.INSTANCE.initRealm(this);
        initNetwork();
        Notifications.createChannels(this);
        Alarms.getInstance().initialize(this);
        ClaritySetup.INSTANCE.initialize(this);
    }

    /**
     * Each call makes a new factory and hands that one instance to both network singletons, so
     * they share it.
     */
    public void initNetwork() {
        RestClientFactory restClientFactory = new RestClientFactory();
        Network.getInstance().initServices(this, restClientFactory);
        NetworkKotlin.INSTANCE.init(this, restClientFactory);
    }

    public boolean isInForeground() {
        // True while the process lifecycle is STARTED or RESUMED, that is while some activity of
        // the app is visible.
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Clears every singleton's state, so a start from the splash begins afresh. */
    public void shutdown() {
        // Resets run in array order. reset() defaults to doing nothing, so a singleton that does
        // not override it keeps its state.
        ResetableSingleton[] singletons = {Network.getInstance(), NetworkKotlin.INSTANCE, Cdb.INSTANCE, MealPlans.INSTANCE,
                EmptyFridge.INSTANCE, RateOurApp.getInstance(), BuyButton.getInstance(), OverviewSlider.getInstance(),
                Coupons.getInstance(), PromotedProducts.getInstance()};
        for (ResetableSingleton singleton : singletons) {
            singleton.reset();
        }
    }
}
