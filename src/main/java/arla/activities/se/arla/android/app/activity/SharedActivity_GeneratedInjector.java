/*
 * Declares the entry point that Hilt's activity component implements, so a SharedActivity can ask
 * for its fields to be filled in.
 */
package arla.activities.se.arla.android.app.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharedActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SharedActivity_GeneratedInjector {
  void inject(SharedActivity sharedActivity);
}
