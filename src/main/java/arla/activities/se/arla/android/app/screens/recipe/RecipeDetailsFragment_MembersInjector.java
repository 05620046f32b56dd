/*
 * Member injector for RecipeDetailsFragment: the static injectUserProfileRepository writes the
 * given repository straight into the fragment's userProfileRepository field, so that field must be
 * reachable from this package; the value, null included, is stored as is.
 */
package arla.activities.se.arla.android.app.screens.recipe;

import arla.activities.se.arla.android.app.repositories.IUserProfileRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecipeDetailsFragment_MembersInjector implements MembersInjector<RecipeDetailsFragment> {
    @Override
    public void injectMembers(RecipeDetailsFragment instance) {
    }

    public static void injectUserProfileRepository(RecipeDetailsFragment instance, IUserProfileRepository userProfileRepository) {
        instance.userProfileRepository = userProfileRepository;
    }
}
