/*
 * Runs the daily-recipe work that the alarm receiver enqueues under job id 8237. onHandleWork gets
 * RecipeDB from the Hilt singleton component through an entry point, then blocks on
 * PreferenceRecipeManager to pick a DailyRecipeObj. A notification is shown only when both the
 * object and its recipe id are non-null. It has a fixed title, a message with the recipe name and
 * a deep-link bundle for that id. Otherwise an error is logged and nothing is shown.
 */
package arla.activities.se.arla.android.util.daily_recipe

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Notifications
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.deeplinks.DeepLinks
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.user_prefs.PreferenceRecipeManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking

/**
 * Looks up the daily recipe and shows a notification that links to it.
 */
class DailyRecipeJobIntentService : JobIntentService() {

    /**
     * Lets the service pull the singleton RecipeDB from the application's component by hand,
     * because no field injection is used here.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DailyRecipeJobIntentServiceEntryPoint {
        fun getRecipeDb(): RecipeDB
    }

    companion object {
        fun enqueueWork(context: Context?) {
            // A null context enqueues nothing, so that alarm firing is silently skipped.
            context?.let {
                JobIntentService.enqueueWork(it, DailyRecipeJobIntentService::class.java, 8237, Intent(it, DailyRecipeJobIntentService::class.java))
            }
        }
    }

    override fun onHandleWork(intent: Intent) {
        val entryPoint = EntryPointAccessors.fromApplication<DailyRecipeJobIntentServiceEntryPoint>(
            applicationContext,
            DailyRecipeJobIntentServiceEntryPoint::class.java
        )

        // Work runs on the job's background thread, so blocking here is fine.
        val obj = runBlocking {
            PreferenceRecipeManager.instance.getDailyRecipeObj(entryPoint.getRecipeDb())
        }
        if (obj != null) {
            val recipeId = obj.recipeId
            if (recipeId != null) {
                val title = Util.getStringRes(R.string.daily_recipe_title)
                val description =
                    Util.getFormattedString(R.string.daily_recipe_message, obj.recipeName)
                val bundle = DeepLinks.createRecipeBundle(recipeId)
                Notifications.showNotification(
                    App.requireInstance(),
                    Notifications.Type.DEFAULT,
                    title,
                    description,
                    bundle
                )
            } else {
                // A recipe without an id cannot build a deep link, so no notification is shown.
                Log.error("DailyRecipeJobIntentService", "Daily recipe was found, but id was null.. something is wrong")
            }
        } else {
            Log.error("DailyRecipeJobIntentService", "No available daily recipes found")
        }
    }
}
