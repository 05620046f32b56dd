/*
 * Sets App's injected fields. The static injectTracker writes the given ITracker straight into
 * App.tracker, so that field must stay visible within this package.
 */
package arla.activities.se.arla.android.app;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(App instance) {
  }

  public static void injectTracker(App instance, ITracker tracker) {
    instance.tracker = tracker;
  }
}
