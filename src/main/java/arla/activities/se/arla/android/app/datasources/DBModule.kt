/*
 * Hilt module that provides eight Database instances, one per Realm. Each has its own qualifier
 * and is built with the dispatcher tagged DBDispatcher. Each Database gets a lambda that fetches
 * its Realm from DB.getInstance() rather than the Realm itself, so the DB singleton is reached
 * only when that lambda runs. No provider is scoped, so each injection builds a new Database
 * around the same lambda.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.realm.DB
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object DBModule {

    @Provides
    @AlarmDatabase
    fun alarmDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getAlarmRealm() }

    @Provides
    @BookmarkDatabase
    fun bookmarkDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getUserRecipeBookmarkRealm() }

    @Provides
    @DiscoveryDatabase
    fun discoveryDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getDiscoveryRealm() }

    @Provides
    @LastShownDatabase
    fun userRecipeLastShownDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getUserRecipeLastShownRealm() }

    @Provides
    @RecipeRatingDatabase
    fun userRecipeRatingDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getUserRecipeRatingRealm() }

    @Provides
    @RecipeStateDatabase
    fun recipeStateDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getRecipeStateRealm() }

    @Provides
    @ShoppingListDatabase
    fun userShoppingListDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getUserShoppingListRealm() }

    @Provides
    @UserPreferenceDatabase
    fun userPreferencesDatabase(@DBDispatcher dispatcher: CoroutineDispatcher
    ) = Database(dispatcher) { DB.getInstance().getUserPreferencesRealm() }
}
