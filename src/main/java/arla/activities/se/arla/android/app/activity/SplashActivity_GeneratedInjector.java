/*
 * Declares the entry point that Hilt's activity component implements, so a SplashActivity can ask
 * for its fields to be filled in.
 */
package arla.activities.se.arla.android.app.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SplashActivity_GeneratedInjector {
  void inject(SplashActivity splashActivity);
}
