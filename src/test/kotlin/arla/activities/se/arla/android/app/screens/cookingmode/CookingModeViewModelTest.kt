/*
 * Builds CookingModeViewModel by hand from the same parts its generated factory receives, using
 * the app's DB and network module providers. Dispatchers.Unconfined serves as the io dispatcher,
 * and each test instance gets its own freshly synced recipe database. The SavedStateHandle's
 * RecipeID selects recipe 10006. The test sends events through receive, idles the main looper, and
 * reads stateFlow's current value. The AlarmsRepository is kept in a field so the test can call
 * showAlarm itself, as if an alarm had fired.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import android.app.AlarmManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.AlarmEvents
import arla.activities.se.arla.android.app.datasources.AlarmSound
import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesAlarmDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesBookmarkDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesLastShownDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesRecipeRatingDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesRecipeStateDatabaseFactory
import arla.activities.se.arla.android.app.datasources.NetworkModule_ProvideNetworkFactory
import arla.activities.se.arla.android.app.datasources.RateOurAppWrapper
import arla.activities.se.arla.android.app.datasources.RatingsCache
import arla.activities.se.arla.android.app.datasources.SUPBinding
import arla.activities.se.arla.android.app.datasources.Share
import arla.activities.se.arla.android.app.datasources.SoundEffects
import arla.activities.se.arla.android.app.datasources.Tracker
import arla.activities.se.arla.android.app.repositories.AlarmsRepository
import arla.activities.se.arla.android.app.repositories.ConstantsRepository
import arla.activities.se.arla.android.app.repositories.RecipeRepository
import arla.activities.se.arla.android.app.repositories.RecipeStateRepository
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.*
import arla.activities.se.arla.android.realm.DB
import dk.lorredor.recipecore.recipeDatabase
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.Duration

// Cooking mode for Kladdkaka (8 portions), built as CookingModeViewModel_Factory builds it over the app's databases.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CookingModeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Property initializers and init blocks run in declaration order, so the alarm and
     * recipe-state realms are deleted before the providers below open them.
     */
    init { DB.getInstance().run { listOf(alarmConfig, recipeStateConfig).forEach(Realm::deleteRealm) } }
    private val alarmEvents = AlarmEvents()
    /**
     * JUnit creates one instance per test, and nanoTime gives each one a new database name;
     * runBlocking returns only after the full sync has filled it.
     */
    private val recipes = recipeDatabase("cooking${System.nanoTime()}").also { runBlocking { it.performFullSync() } }
    /**
     * Unconfined starts coroutines in the calling thread and runs them until their first
     * suspension, so much of the repository work happens inside each call.
     */
    private val io = Dispatchers.Unconfined
    private val alarms = AlarmsRepository(DBModule_ProvidesAlarmDatabaseFactory.providesAlarmDatabase(io), alarmEvents, AlarmSound(), { recipes }, io)
    private val model = CookingModeViewModel(SavedStateHandle(mapOf("RecipeID" to 10006L)),
        RecipeRepository(DBModule_ProvidesRecipeRatingDatabaseFactory.providesRecipeRatingDatabase(io), DBModule_ProvidesLastShownDatabaseFactory.providesLastShownDatabase(io),
            DBModule_ProvidesBookmarkDatabaseFactory.providesBookmarkDatabase(io), NetworkModule_ProvideNetworkFactory.provideNetwork(), Share(), SUPBinding(), RatingsCache(), io, { recipes }),
        RecipeStateRepository(DBModule_ProvidesRecipeStateDatabaseFactory.providesRecipeStateDatabase(io), io), ConstantsRepository(), alarms,
        RateOurAppWrapper(), SoundEffects(context), Tracker(context, io), io)

    /**
     * Idles the main looper after every event, so updates posted to the main thread land before
     * the next event is sent.
     */
    private fun send(vararg events: Event) = events.forEach { model.receive(it); shadowOf(Looper.getMainLooper()).idle() }
    private val state get() = model.stateFlow.value

    @Test
    fun portionsStepFromTheRecipesAmountAndStopAtTheMinimum() {
        // One idle lets the initial load finish. servings stays null until the user changes it,
        // while the recipe's own amount is 8.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Kladdkaka", 8, null), listOf(state.recipe?.title, state.recipe?.defaultAmount, state.servings))
        val butter = { state.ingredients[0].ingredientList[0].amountText.trim() }
        assertEquals("100 g", butter())
        send(IncreasePortions)
        assertEquals(9, state.servings)
        send(DecreasePortions, DecreasePortions, DecreasePortions, DecreasePortions)
        assertEquals(5, state.servings)
        // 100 g at 8 portions scales to 62.5 g at 5, shown as 63 g.
        assertEquals("63 g", butter())
        // Six decreases from 5 would reach -1, but servings stops at 1.
        repeat(6) { send(DecreasePortions) }
        assertEquals(1, state.servings)
    }

    @Test
    fun timerAsksForPermissionThenRunsPausesResumesAndCancels() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // With exact alarms not allowed, ScheduleAlarm opens the permission dialog and stores no
        // alarm.
        send(ScheduleAlarm(context, Duration.ofMinutes(10)))
        assertEquals(listOf(true, null), listOf(state.showAlarmPermissionDialog, state.currentAlarm))
        send(AlarmPermissionDialogDismissed(context, false))
        assertEquals(false, state.showAlarmPermissionDialog)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val system = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Pairs the current alarm's paused flag with the number of system alarms: (false, 1) while
        // running, (true, 0) while paused, (null, 0) once cancelled.
        fun timer() = state.currentAlarm?.isPaused() to system.scheduledAlarms.size
        send(ScheduleAlarm(context, Duration.ofMinutes(10)))
        // The stored alarm carries the model's recipe id and the full requested duration.
        assertEquals(listOf(10006L, Duration.ofMinutes(10)), state.currentAlarm!!.let { listOf(it.getRecipeId(), it.getTotalDuration()) })
        assertEquals(false to 1, timer())
        send(PauseAlarm(context))
        assertEquals(true to 0, timer())
        send(ResumeAlarm(context))
        assertEquals(false to 1, timer())
        send(CancelAlarm(context))
        assertEquals(null to 0, timer())

        // A completed alarm for the open recipe gives MyAlarmCompleted. For any other recipe it
        // gives OtherAlarmCompleted with that recipe's id, which the screen then uses to open it.
        alarms.showAlarm(context, AlarmTrigger(10006L, "Kladdkaka"), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MyAlarmCompleted, state.currentSnack!!.message)
        alarms.showAlarm(context, AlarmTrigger(10002L, "Köttbullar"), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10002L, (state.currentSnack!!.message as OtherAlarmCompleted).recipeId)
    }
}
