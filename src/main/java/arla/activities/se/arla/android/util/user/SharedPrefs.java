/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named after the
 * package, behind a lazily created shared instance. initPrefs must run once with a Context before
 * any getter or setter, because every accessor goes through the prefs field. Each setter opens a
 * fresh editor and calls apply, so later reads see the value at once while the disk write happens
 * in the background. Getters return a fixed default when a key is absent, and a few values are
 * removed outright rather than overwritten.
 */
package arla.activities.se.arla.android.util.user;

import android.content.Context;
import android.content.SharedPreferences;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponseCacheItem;
import arla.activities.se.arla.android.util.Gsons;

public class SharedPrefs {

    //Keys
    private static final String SHARED_PREF_CDB_CHOSEN_BACKEND_ID = "cdb_chosen_backend_id";
    /**
     * These strings are the names stored on disk, so renaming one leaves the old value unread
     * under the previous name and the getter falls back to its default.
     */
    private static final String SHARED_PREF_DAILY_RECIPE_ENABLED = "daily_recipe_enabled";
    /**
     * Despite the session wording, this value is persisted in the file like every other key;
     * within this class only clearNewClickedThisSession sets it back to false.
     */
    private static final String SHARED_PREF_DISCOVER_NEW_CLICKED_THIS_SESSION = "DISCOVER_NEW_CLICKED_THIS_SESSION";
    private static final String SHARED_PREF_KILL_SWITCH_RESPONSE_CACHE_ITEM = "kill_switch_response_cache_item";
    private static final String SHARED_PREF_MSAL_USED_POLICY = "msal_used_policy";
    private static final String SHARED_PREF_MY_PAGE_NEW_CLICKED_THIS_SESSION = "MY_PAGE_NEW_CLICKED_THIS_SESSION";
    /**
     * This key holds a long and is read with getLong, so writing it with another type would make
     * getLong throw ClassCastException.
     */
    private static final String SHARED_PREF_MY_PAGE_SHOWN_COUNTER = "MY_PAGE_SHOWN_COUNTER";
    private static final String SHARED_PREF_PUSH_CONSENT_ACCEPTED_VERSION_3 = "push_consent_accepted_version_3";
    private static final String SHARED_PREF_PUSH_ENTERTAINMENT_FANCY_DIALOG_SHOWN = "PUSH_ENTERTAINMENT_FANCY_DIALOG_SHOWN";
    private static final String SHARED_PREF_PUSH_ENTERTAINMENT_VERSION_1 = "push_entertainment_version_1";
    private static final String SHARED_PREF_PUSH_GENERAL_ENABLED = "push_general_enabled";
    private static final String SHARED_PREF_PUSH_GENERAL_FANCY_DIALOG_SHOWN = "PUSH_GENERAL_FANCY_DIALOG_SHOWN";
    private static final String SHARED_PREF_PUSH_MIGRATION_VERSION = "push_migration_version";
    private static final String SHARED_PREF_PUSH_NEWS_FANCY_DIALOG_SHOWN = "PUSH_NEWS_FANCY_DIALOG_SHOWN";
    private static final String SHARED_PREF_PUSH_NEWS_VERSION_1 = "push_news_version_1";
    private static final String SHARED_PREF_RATE_OUR_APP_DIALOG_SHOWN_COUNT = "rate_our_app_dialog_shown_count";
    private static final String SHARED_PREF_RATE_OUR_APP_DONE = "rate_our_app_done";
    private static final String SHARED_PREF_RATE_OUR_APP_INTERACTION_COUNT = "rate_our_app_interaction_count";
    private static final String SHARED_PREF_RATE_OUR_APP_RATING = "rate_our_app_rating";
    private static final String SHARED_PREF_RATE_OUR_APP_VERSION = "rate_our_app_version";
    private static final String SHARED_PREF_SHOULD_SHOW_MY_PAGE_LOGIN_PROMO = "SHOULD_SHOW_MY_PAGE_LOGIN_PROMO";
    private static final String SHARED_PREF_SUP_IS_LOGGED_IN = "sup_is_logged_in";
    private static final String SHARED_PREF_SUP_LAST_FAVORITES_SYNC_DONE_MILLIS = "sup_last_favorites_sync_done_millis";
    private static final String SHARED_PREF_SUP_SHOULD_SHOW_USER_LOGGED_OUT_DIALOG = "sup_should_show_user_logged_out_dialog";
    private static final String SHARED_PREF_USER_PREFERENCES_CHANGED = "user_preferences_changed";

    /**
     * Holds the instance handed out by getInstance; it is created without a Context, so its prefs
     * stays null until initPrefs runs.
     */
    public static SharedPrefs instance;
    /**
     * Computed during class initialization, so App.getAppInstance() must already return the
     * application the first time SharedPrefs is touched; the value also serves as the preferences
     * file name.
     */
    public static final String packageName = App.getAppInstance().getPackageName();
    /**
     * Null until initPrefs assigns it; every getter and setter dereferences it and throws
     * NullPointerException before that.
     */
    public SharedPreferences prefs;

    /**
     * Creates the instance on the first call; later calls return the same object, whose prefs
     * keeps whatever initPrefs last set.
     */
    public static SharedPrefs getInstance() {
        if (instance == null)
            instance = new SharedPrefs();

        return instance;
    }

    /**
     * Opens the file named after the package in MODE_PRIVATE; calling this again replaces the
     * handle, but the same file name means the same stored data.
     */
    public void initPrefs(Context context) {
        prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new Editor on each call, so each setter's change is committed on its own.
     */
    public final SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    /**
     * -1 is returned when no id has been stored.
     */
    public int getCdbChosenBackendId() {
        return prefs.getInt(SHARED_PREF_CDB_CHOSEN_BACKEND_ID, -1);
    }

    public void setCdbChosenBackendId(int chosenId) {
        getEditor().putInt(SHARED_PREF_CDB_CHOSEN_BACKEND_ID, chosenId).apply();
    }

    public boolean isDailyRecipeEnabled() {
        return prefs.getBoolean(SHARED_PREF_DAILY_RECIPE_ENABLED, false);
    }

    public void setDailyRecipeEnabled(boolean enabled) {
        getEditor().putBoolean(SHARED_PREF_DAILY_RECIPE_ENABLED, enabled).apply();
    }

    public void markDiscoverNewClickedThisSession() {
        getEditor().putBoolean(SHARED_PREF_DISCOVER_NEW_CLICKED_THIS_SESSION, true).apply();
    }

    /**
     * Two separate editors and two apply calls write the flags as independent edits rather than
     * one batch; both end as false.
     */
    public void clearNewClickedThisSession() {
        getEditor().putBoolean(SHARED_PREF_DISCOVER_NEW_CLICKED_THIS_SESSION, false).apply();
        getEditor().putBoolean(SHARED_PREF_MY_PAGE_NEW_CLICKED_THIS_SESSION, false).apply();
    }

    public boolean isDiscoverNewClickedThisSession() {
        return prefs.getBoolean(SHARED_PREF_DISCOVER_NEW_CLICKED_THIS_SESSION, false);
    }

    /**
     * Pairs with getKillSwitchResponseCacheItem, which parses the stored text back with the same
     * Gsons.create() setup, so both sides depend on the field layout of
     * KillSwitchResponseCacheItem.
     */
    public void setKillSwitchResponseCacheItem(KillSwitchResponseCacheItem killSwitchResponseCacheItem) {
        // Stored as a JSON string
        String inString = Gsons.create().toJson(killSwitchResponseCacheItem);

        getEditor().putString(SHARED_PREF_KILL_SWITCH_RESPONSE_CACHE_ITEM, inString).apply();
    }

    public KillSwitchResponseCacheItem getKillSwitchResponseCacheItem() {
        // The null default makes a missing key yield null rather than an empty object;
        // removeKillSwitchResponseCacheItem puts the getter back in this state.
        String json = prefs.getString(SHARED_PREF_KILL_SWITCH_RESPONSE_CACHE_ITEM, null);
        if (json != null) {
            return Gsons.create().fromJson(json, KillSwitchResponseCacheItem.class);
        }

        return null;
    }

    public void removeKillSwitchResponseCacheItem() {
        getEditor().remove(SHARED_PREF_KILL_SWITCH_RESPONSE_CACHE_ITEM).apply();
    }

    public void setMsalUsedPolicy(String msalUsedPolicy) {
        getEditor().putString(SHARED_PREF_MSAL_USED_POLICY, msalUsedPolicy).apply();
    }

    /**
     * Returns null until a policy is stored and again after removeMsalUsedPolicy.
     */
    public String getMsalUsedPolicy() {
        return prefs.getString(SHARED_PREF_MSAL_USED_POLICY, null);
    }

    public void removeMsalUsedPolicy() {
        getEditor().remove(SHARED_PREF_MSAL_USED_POLICY).apply();
    }

    public void markMyPageNewClickedThisSession() {
        getEditor().putBoolean(SHARED_PREF_MY_PAGE_NEW_CLICKED_THIS_SESSION, true).apply();
    }

    public boolean isMyPageNewClickedThisSession() {
        return prefs.getBoolean(SHARED_PREF_MY_PAGE_NEW_CLICKED_THIS_SESSION, false);
    }

    /**
     * Defaults to 0; incrementMyPageShownCounter builds on this value.
     */
    public long getMyPageShownCounter() {
        return prefs.getLong(SHARED_PREF_MY_PAGE_SHOWN_COUNTER, 0L);
    }

    public boolean isPushConsentAcceptedVersion3() {
        return prefs.getBoolean(SHARED_PREF_PUSH_CONSENT_ACCEPTED_VERSION_3, false);
    }

    /**
     * Each push setter writes its own key, and the matching getters further down read them back
     * with a default of false.
     */
    public void setPushEntertainmentVersion1(boolean allowed) {
        getEditor().putBoolean(SHARED_PREF_PUSH_ENTERTAINMENT_VERSION_1, allowed).apply();
    }

    public void setPushEntertainmentFancyDialogShown(boolean allowed) {
        getEditor().putBoolean(SHARED_PREF_PUSH_ENTERTAINMENT_FANCY_DIALOG_SHOWN, allowed).apply();
    }

    public void setPushGeneralFancyDialogShown(boolean allowed) {
        getEditor().putBoolean(SHARED_PREF_PUSH_GENERAL_FANCY_DIALOG_SHOWN, allowed).apply();
    }

    public void setPushGeneralEnabled(boolean enabled) {
        getEditor().putBoolean(SHARED_PREF_PUSH_GENERAL_ENABLED, enabled).apply();
    }

    /**
     * Pairs with getPushMigrationVersion, which returns 0 until a version is stored.
     */
    public void setPushMigrationVersion(int version) {
        getEditor().putInt(SHARED_PREF_PUSH_MIGRATION_VERSION, version).apply();
    }

    public void setPushNewsVersion1(boolean enabled) {
        getEditor().putBoolean(SHARED_PREF_PUSH_NEWS_VERSION_1, enabled).apply();
    }

    public void setPushNewsFancyDialogShown(boolean allowed) {
        getEditor().putBoolean(SHARED_PREF_PUSH_NEWS_FANCY_DIALOG_SHOWN, allowed).apply();
    }

    /**
     * Starts at 0 when unset; this class only stores what callers pass, so the caller does any
     * incrementing.
     */
    public int getRateOurAppDialogShownCount() {
        return prefs.getInt(SHARED_PREF_RATE_OUR_APP_DIALOG_SHOWN_COUNT, 0);
    }

    public void setRateOurAppDialogShownCount(int count) {
        getEditor().putInt(SHARED_PREF_RATE_OUR_APP_DIALOG_SHOWN_COUNT, count).apply();
    }

    public boolean isRateOurAppDone() {
        return prefs.getBoolean(SHARED_PREF_RATE_OUR_APP_DONE, false);
    }

    public void setRateOurAppDone(boolean done) {
        getEditor().putBoolean(SHARED_PREF_RATE_OUR_APP_DONE, done).apply();
    }

    public int getRateOurAppInteractionCount() {
        return prefs.getInt(SHARED_PREF_RATE_OUR_APP_INTERACTION_COUNT, 0);
    }

    /**
     * Stores the given int under the interaction count key; getRateOurAppInteractionCount reads it
     * back with a default of 0.
     */
    public void setRateOurAppInteractionCount(int versionCode) {
        getEditor().putInt(SHARED_PREF_RATE_OUR_APP_INTERACTION_COUNT, versionCode).apply();
    }

    public void setRateOurAppRating(int rating) {
        getEditor().putInt(SHARED_PREF_RATE_OUR_APP_RATING, rating).apply();
    }

    public void setRateOurAppVersion(String versionCode) {
        getEditor().putString(SHARED_PREF_RATE_OUR_APP_VERSION, versionCode).apply();
    }

    public boolean isSupIsLoggedIn() {
        return prefs.getBoolean(SHARED_PREF_SUP_IS_LOGGED_IN, false);
    }

    public void setSupIsLoggedIn(boolean isLoggedIn) {
        getEditor().putBoolean(SHARED_PREF_SUP_IS_LOGGED_IN, isLoggedIn).apply();
    }

    /**
     * Maps both a stored 0 and an absent key to null, so a real value of 0 can't be told apart
     * from never synced; after setSupLastFavoritesSyncDoneMillis(0) this still returns null, while
     * a stored 5000 comes back boxed as 5000.
     */
    public Long getSupLastFavoritesSyncDoneMillis() {
        long millis = prefs.getLong(SHARED_PREF_SUP_LAST_FAVORITES_SYNC_DONE_MILLIS, 0L);

        return millis != 0L ? millis : null;
    }

    public void setSupLastFavoritesSyncDoneMillis(long millis) {
        getEditor().putLong(SHARED_PREF_SUP_LAST_FAVORITES_SYNC_DONE_MILLIS, millis).apply();
    }

    /**
     * Removing the key and storing 0 have the same effect here, because the getter returns null in
     * both cases.
     */
    public void removeSupLastFavoritesSyncDoneMillis() {
        getEditor().remove(SHARED_PREF_SUP_LAST_FAVORITES_SYNC_DONE_MILLIS).apply();
    }

    /**
     * Defaults to false, so the dialog flag is off until something stores true.
     */
    public boolean isSupShouldShowUserLoggedOutDialog() {
        return prefs.getBoolean(SHARED_PREF_SUP_SHOULD_SHOW_USER_LOGGED_OUT_DIALOG, false);
    }

    public void setSupShouldShowUserLoggedOutDialog(boolean shouldShow) {
        getEditor().putBoolean(SHARED_PREF_SUP_SHOULD_SHOW_USER_LOGGED_OUT_DIALOG, shouldShow).apply();
    }

    public boolean isPushEntertainmentFancyDialogShown() {
        return prefs.getBoolean(SHARED_PREF_PUSH_ENTERTAINMENT_FANCY_DIALOG_SHOWN, false);
    }

    public boolean isPushGeneralFancyDialogShown() {
        return prefs.getBoolean(SHARED_PREF_PUSH_GENERAL_FANCY_DIALOG_SHOWN, false);
    }

    public boolean isPushGeneralEnabled() {
        return prefs.getBoolean(SHARED_PREF_PUSH_GENERAL_ENABLED, false);
    }

    public boolean isPushNewsVersion1() {
        return prefs.getBoolean(SHARED_PREF_PUSH_NEWS_VERSION_1, false);
    }

    public boolean isPushNewsFancyDialogShown() {
        return prefs.getBoolean(SHARED_PREF_PUSH_NEWS_FANCY_DIALOG_SHOWN, false);
    }

    public boolean isPushEntertainmentVersion1() {
        return prefs.getBoolean(SHARED_PREF_PUSH_ENTERTAINMENT_VERSION_1, false);
    }

    public int getPushMigrationVersion() {
        return prefs.getInt(SHARED_PREF_PUSH_MIGRATION_VERSION, 0);
    }

    /**
     * Reads the current value and writes it plus one, so 4 becomes 5; apply updates the in-memory
     * map at once, so back-to-back calls from one thread each see the previous increment.
     */
    public void incrementMyPageShownCounter() {
        long current = getMyPageShownCounter();
        getEditor().putLong(SHARED_PREF_MY_PAGE_SHOWN_COUNTER, current + 1).apply();
    }

    /**
     * Unlike the other flags this one defaults to true, so the promo counts as due until something
     * stores false.
     */
    public boolean isShouldShowMyPageLoginPromo() {
        return prefs.getBoolean(SHARED_PREF_SHOULD_SHOW_MY_PAGE_LOGIN_PROMO, true);
    }

    public void setShouldShowMyPageLoginPromo(boolean shouldShowMyPageLoginPromo) {
        getEditor().putBoolean(SHARED_PREF_SHOULD_SHOW_MY_PAGE_LOGIN_PROMO, shouldShowMyPageLoginPromo).apply();
    }

    /**
     * Writes to the same file as the named keys, so passing one of the constant key strings here
     * overwrites that setting.
     */
    public void setBooleanPref(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }


    /**
     * Returns false for any key that was never set; a key that holds a non-boolean value makes
     * getBoolean throw ClassCastException.
     */
    public boolean isBooleanPref(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setUserPreferencesChanged(boolean hasChanged) {
        getEditor().putBoolean(SHARED_PREF_USER_PREFERENCES_CHANGED, hasChanged).apply();
    }
}
