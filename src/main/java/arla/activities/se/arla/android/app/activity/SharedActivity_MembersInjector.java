/*
 * Static setters that write an alarms repository and a tracker straight into a SharedActivity's
 * fields, one field per method, without checks.
 */
package arla.activities.se.arla.android.app.activity;

import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SharedActivity_MembersInjector implements MembersInjector<SharedActivity> {
    @Override
    public void injectMembers(SharedActivity instance) {
    }

    public static void injectAlarmsRepository(SharedActivity sharedActivity, IAlarmsRepository iAlarmsRepository) {
        // Overwrites any earlier value; a null argument leaves the field null.
        sharedActivity.alarmsRepository = iAlarmsRepository;
    }

    public static void injectTracker(SharedActivity sharedActivity, ITracker iTracker) {
        // Same direct write for the tracker field, with no null check.
        sharedActivity.tracker = iTracker;
    }
}
