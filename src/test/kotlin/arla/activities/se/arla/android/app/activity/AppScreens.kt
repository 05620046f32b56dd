package arla.activities.se.arla.android.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import arla.activities.R
import arla.activities.se.arla.android.app.fragment.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import arla.activities.se.arla.android.app.App
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.server.StandInServer

// Screens as the app joins them: Main started with the stand-in server up, a tab chosen, the tab's top fragment, shown texts.
fun idle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }

private val launched = mutableListOf<ActivityController<*>>()

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
    if (StandInServer.start(8765) != 8765) StandInServer.stop() // an earlier test started it elsewhere; the app's REST URLs name 8765
    StandInServer.start(8765)
    ShadowChoreographer.setPaused(true) // endless animations keep an unpaused looper busy
    return Robolectric.buildActivity(type, intent).setup().also { launched += it }.get().also { idle(500) }
}

fun launchMain() = launch(MainActivity::class.java)

/** For @After: ends the launched screens and their animations, so the next test's frames run. */
fun closeScreens() {
    launched.onEach { it.pause().stop().destroy() }.clear()
    idle(100)
    ShadowChoreographer.setPaused(false)
    (RuntimeEnvironment.getApplication() as App).shutdown() // the app's singletons outlive the test; the next starts afresh, as after Splash
}

fun MainActivity.tab(position: Int) = apply {
    val menu = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    menu.selectedItemId = menu.menu.getItem(position).itemId
    idle(500)
}

fun MainActivity.topFragment() = supportFragmentManager.fragments.filterIsInstance<MainFragment>().first { it.isResumed }.childFragmentManager.fragments.last()

fun View.texts(): List<String> = if (!isShown) emptyList() else
    (if (this is TextView && text.isNotBlank()) listOf(text.toString()) else emptyList()) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
