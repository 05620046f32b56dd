/*
 * Declares the entry point that Hilt's activity component implements, so an AppLinkActivity can
 * ask for its fields to be filled through the single inject method.
 */
package arla.activities.se.arla.android.app.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppLinkActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface AppLinkActivity_GeneratedInjector {
  void inject(AppLinkActivity appLinkActivity);
}
