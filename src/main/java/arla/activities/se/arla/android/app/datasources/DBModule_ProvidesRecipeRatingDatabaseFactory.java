/*
 * Supplies a Database through the module's userRecipeRatingDatabase method, using a
 * CoroutineDispatcher taken from dispatcherProvider.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DBModule_ProvidesRecipeRatingDatabaseFactory implements Factory<Database> {
    /**
     * Raw Provider; its result must be a CoroutineDispatcher or the cast in get fails.
     */
    public Provider dispatcherProvider;

    public static Database providesRecipeRatingDatabase(CoroutineDispatcher coroutineDispatcher) {
        // A null result from the module method becomes a NullPointerException here instead of
        // being returned to the caller.
        return (Database) Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.userRecipeRatingDatabase(coroutineDispatcher));
    }

    @Override // javax.inject.Provider
    public Database get() {
        // Fetches the dispatcher and calls the module again on every get; any reuse depends on the
        // module.
        return providesRecipeRatingDatabase((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
