package arla.activities.se.arla.android.app.repositories

import android.os.Looper
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.DaggerApp_HiltComponents_SingletonC
import dk.lorredor.recipecore.RecipeDatabase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

// The running App's Hilt singleton component (it builds repositories and databases as the app does), its recipe database synced
// from the stand-in server, and a wait for the work a repository launches (idling the main looper, where Rx answers arrive).
val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl

fun syncedRecipes(): RecipeDatabase {
    if (StandInServer.start(8765) != 8765) StandInServer.stop() // an earlier test started it elsewhere; the app's REST URLs name 8765
    System.setProperty("contenthub.url", "http://localhost:${StandInServer.start(8765)}/graphql")
    return component.providesRecipeDatabaseProvider.get().apply { runBlocking { performFullSync() } }
}

fun launched(block: CoroutineScope.() -> Unit) {
    Thread.sleep(2) // so each launch reads a later clock than the last
    val job = Job().also { CoroutineScope(it).block() }
    repeat(1000) {
        if (job.children.none { it.isActive }) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    fail("launched work did not end")
}
