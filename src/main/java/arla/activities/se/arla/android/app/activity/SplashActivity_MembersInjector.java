/*
 * Static helper that stores a Provider into SplashActivity's recipeDatabase field.
 */
package arla.activities.se.arla.android.app.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    @Override
    public void injectMembers(SplashActivity instance) {
    }

    public static void injectProvider(SplashActivity splashActivity, Provider provider) {
        // The provider itself is kept, not a value taken from it, so the activity decides when to
        // call get.
        splashActivity.recipeDatabase = provider;
    }
}
