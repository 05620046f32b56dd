// The device stand-in: runs the app under Robolectric (its host here) with the stand-in server, starts the launcher
// activity and plays a script of user actions (README, "Start"), printing the screen's texts and writing a PNG after each step.
package standin.device

import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sv-rSE-w411dp-h891dp-xhdpi") // a phone in Sweden: 411x891dp at xhdpi, Swedish, the week starts on Monday
open class DeviceSession {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private var outside: String? = null // the last screen opened outside the app (a permission request, a setting)
    private val out = File(System.getProperty("device.out", "target/device")).apply { mkdirs() }

    /** A shown piece of the screen: its text, and how to tap it or type into it. */
    private class Item(val text: String, val tap: (() -> Unit)?, val type: ((String) -> Unit)? = null, val enter: (() -> Unit)? = null, val view: View? = null,
                       val focused: Boolean = view?.hasFocus() == true)

    @Test
    fun play() {
        StandInServer.start(Integer.getInteger("standin.port", 8765))
        ShadowChoreographer.setPaused(true) // endless animations would keep an unpaused looper busy forever
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the app's sounds play (the host's player knows no file)
        val script = System.getProperty("device.script")?.let { File(it).readLines() } ?: System.`in`.bufferedReader().readLines()
        // The launcher, or a link (-Ddevice.start=<uri>) as the system would hand it on; -Ddevice.extra=<key>=<value> adds an extra.
        val launch = System.getProperty("device.start")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("device.extra")?.split("=", limit = 2)?.let { launch.putExtra(it[0], it[1]) }
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        follow()
        step(0, "start") { settle(3000) }
        script.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, line -> step(i + 1, line) { act(line) } }
    }

    private fun step(n: Int, line: String, action: () -> Unit) {
        try { action() } catch (e: Throwable) { println("!! $line: $e") }
        follow()
        println("== step $n: $line  [${stack.lastOrNull()?.get()?.javaClass?.simpleName}]")
        items().forEach { println("  ${it.text}") }
        roots().lastOrNull()?.let { shot(it, File(out, "step-%02d.png".format(n))) }
    }

    private fun act(line: String) {
        val (verb, arg) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> (find(arg)?.tap ?: error("nothing to tap: $arg"))()
            "type" -> (items().lastOrNull { it.focused && it.type != null } ?: items().firstOrNull { it.type != null } ?: error("no field")).type!!(arg)
            "enter" -> (items().firstOrNull { it.enter != null && it.view?.hasFocus() != false } ?: items().first { it.enter != null }).enter!!()
            "back" -> roots().last().let { top -> // the back key goes to the topmost window: a dialog or sheet, else the activity
                if (top === stack.last().get().window.decorView) stack.last().get().onBackPressed() // no predictive back in the manifest
                else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "swipe" -> { swipe(arg); still() }
            "touch" -> touch(arg)
            "allow", "deny" -> if (outside == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM) ShadowAlarmManager.setCanScheduleExactAlarms(verb == "allow") // the setting's switch
            else stack.last().get().let { a -> // answers the last permission request as the user would
                val asked = shadowOf(a).lastRequestedPermission ?: error("no permission was asked")
                if (verb == "allow") shadowOf(app).grantPermissions(*asked.requestedPermissions)
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { if (verb == "allow") 0 else -1 })
            }
            "wait" -> {}
            else -> error("unknown action $verb")
        }
        settle(arg.toLongOrNull()?.takeIf { verb == "wait" } ?: 1500, realTime = verb == "wait")
    }

    private fun settle(ms: Long, realTime: Boolean = false) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        roots().flatMap { collectViews(it) }.forEach { it.computeScroll() } // the host draws no frames: a fling moves on as each frame's draw would move it
        Thread.sleep(if (realTime) 50 else 10) // background work (network, database) gets its turn; `wait` lets the wall clock pass too
        shadowOf(app.getSystemService(AlarmManager::class.java)).let { alarms -> // the device's alarm manager fires what is due
            alarms.scheduledAlarms.filter { it.triggerAtMs <= if (it.type <= AlarmManager.RTC) System.currentTimeMillis() else SystemClock.elapsedRealtime() }.forEach(alarms::fireAlarm)
        }
        follow()
    }

    /** A list flings on after the finger lifts: the swipe's step waits until nothing on the screen moves (at most 10 s more). */
    private fun still() {
        var last = ""; var quiet = 0; var n = 0
        while (quiet < 5 && n++ < 200) {
            settle(50)
            val now = roots().flatMap { collectViews(it) }.joinToString { v -> if (v is RootForTest) nodes(v.semanticsOwner.unmergedRootSemanticsNode).joinToString { "${it.positionInRoot}" }
                else IntArray(2).also { v.getLocationOnScreen(it) }.joinToString() }
            if (now == last) quiet++ else { quiet = 0; last = now }
        }
    }

    /** Starts what the app asked to start: its own activities here, anything else only reported. */
    private fun follow() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val info = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
            if (info == null) println("-> outside the app: ${intent.action} ${intent.data ?: ""} ${intent.extras?.keySet()?.toList() ?: ""}").also { outside = intent.action }
            else start(intent.setClassName(app, info))
        }
        stack.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it); stack.lastOrNull()?.let { top -> turn(top.get().componentName) } }
        stack.lastOrNull()?.let { if (!it.get().isFinishing && (it.get() as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.STARTED) it.resume() }
    }

    private fun start(intent: Intent) {
        stack.lastOrNull()?.pause()
        turn(intent.component!!)
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** The phone is turned as the activity asks (its manifest's screenOrientation: landscape, sensor, reverse or user landscape). */
    private fun turn(activity: ComponentName) =
        RuntimeEnvironment.setQualifiers(if (app.packageManager.getActivityInfo(activity, 0).screenOrientation in listOf(0, 6, 8, 11)) "+land" else "+port")

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val top = stack.lastOrNull()?.get()
        return views.filter { it.isShown && it.width > 0 && owner(it).let { o -> o == null || o === top } } // a covered activity can't be seen or touched
    }

    /** The activity a window belongs to: its own window, or a dialog, sheet or popup made from its context; null for the app's own windows. */
    private fun owner(root: View): Activity? = stack.map { it.get() }.firstOrNull { it.window.peekDecorView() === root }
        ?: generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun collectViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { collectViews(v.getChildAt(it)) } else emptyList()

    private fun items(): List<Item> = roots().flatMap { collect(it) }

    private fun collect(v: View): List<Item> {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect()) && !webOnScreen(v)) return emptyList() // hidden, or outside the window (a pager's other pages)
        if (v is RootForTest) return compose(v.semanticsOwner.unmergedRootSemanticsNode, ((v as View).parent as? View)?.takeIf { it.isClickable }?.let { h -> { h.performClick(); Unit } })
        val own = when {
            v is EditText -> Item("[${v.text.ifEmpty { v.hint ?: "" }}]", { v.requestFocus() }, { v.requestFocus(); v.setText(it) },
                { v.onEditorAction((v.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE) }, v)
            v is TextView && v.text.isNotBlank() -> Item(v.text.toString(), clicker(v), view = v)
            v is WebView -> shadowOf(v).let { w -> // the host's WebView renders no page: print what it was given, without tags
                Item("<web: ${w.lastLoadDataWithBaseURL?.data?.let { android.text.Html.fromHtml(it.replace(Regex("(?s)<style>.*?</style>"), ""), 0).toString().replace(Regex("\\s+"), " ").trim() } ?: w.lastLoadedUrl}>", clicker(v), view = v)
            }
            v.contentDescription?.isNotBlank() == true && v.isClickable -> Item("(${v.contentDescription})", { v.performClick() }, view = v)
            else -> null
        }
        return listOfNotNull(own) + if (v is ViewGroup) (0 until v.childCount).flatMap { collect(v.getChildAt(it)) } else emptyList()
    }

    /** The host's WebView has no content height: a WebView (or its empty-looking parent) counts where it lies in the window. */
    private fun webOnScreen(v: View) = v.height == 0 && collectViews(v).any { it is WebView } &&
        IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) -> x in 0 until v.rootView.width && y in 0..v.rootView.height }

    private fun clicker(v: View): (() -> Unit)? {
        var p: View? = v
        while (p != null && !p.isClickable) p = p.parent as? View
        return p?.let { { it.performClick(); Unit } }
    }

    private fun compose(node: SemanticsNode, host: (() -> Unit)? = null): List<Item> { // host: the clickable view holding the composition
        val c = node.config
        val texts = (if (SemanticsProperties.Text in c) c[SemanticsProperties.Text].map { it.text } else emptyList()) +
            (if (SemanticsProperties.ContentDescription in c) c[SemanticsProperties.ContentDescription].filter { it.isNotBlank() }.map { "($it)" } else emptyList())
        val own = when {
            SemanticsActions.SetText in c -> Item("[${if (SemanticsProperties.EditableText in c) c[SemanticsProperties.EditableText].text else ""}]",
                composeClick(node), { s -> c[SemanticsActions.SetText].action?.invoke(AnnotatedString(s)) },
                if (SemanticsActions.OnImeAction in c) { -> c[SemanticsActions.OnImeAction].action?.invoke(); Unit } else null, focused = c.getOrElse(SemanticsProperties.Focused) { false })
            texts.isNotEmpty() -> Item(texts.joinToString(" "), composeClick(node) ?: host)
            else -> null
        }
        return listOfNotNull(own) + node.children.flatMap { compose(it, host) }
    }

    private fun composeClick(node: SemanticsNode): (() -> Unit)? {
        var n: SemanticsNode? = node
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        return n?.let { { it.config[SemanticsActions.OnClick].action?.invoke(); Unit } }
    }

    /** "tap Text" (exact in the same case, else in another case, else contained; topmost window first) or "tap #id_name". */
    private fun find(target: String): Item? {
        if (target.startsWith("#")) {
            val id = app.resources.getIdentifier(target.drop(1), "id", app.packageName)
            val shown = roots().reversed().flatMap { collectViews(it) }.filter { it.id == id && it.isShown }
            val v = shown.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: shown.firstOrNull() ?: return null // on screen first, not a pager's other page
            return Item(target, clicker(v) ?: { v.performClick(); Unit }, view = v) // a finger on it reaches its clickable parent
        }
        val all = items().filter { it.tap != null }.reversed()
        return all.firstOrNull { it.text == target } ?: all.firstOrNull { it.text.equals(target, true) } ?: all.firstOrNull { it.text.contains(target, true) }
    }

    /** "touch Text +N": a finger on the N-th Compose node after the one showing Text (an icon or star with no text or action). */
    private fun touch(arg: String) {
        val text = arg.substringBeforeLast(" +"); val n = arg.substringAfterLast(" +", "0").toInt()
        val (view, node) = roots().reversed().flatMap { collectViews(it) }.filterIsInstance<RootForTest>().firstNotNullOfOrNull { v ->
            nodes(v.semanticsOwner.unmergedRootSemanticsNode).let { all ->
                all.indexOfFirst { SemanticsProperties.Text in it.config && it.config[SemanticsProperties.Text].joinToString(" ") { t -> t.text } == text }
                    .takeIf { it >= 0 }?.let { v as View to all[it + 1 + n] }
            }
        } ?: error("nothing to touch: $arg")
        val at = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, it, at.x, at.y, 0)) }
    }

    /** "swipe left|right|up|down", across the middle of the topmost window, or of the view named "on Text". */
    private fun swipe(arg: String) {
        val root = roots().last()
        val on = arg.substringAfter(" on ", "").takeIf { it.isNotEmpty() }?.let { find(it)?.view }
        val box = IntArray(2).also { (on ?: root).getLocationInWindow(it) }
        val w = (on ?: root).width; val h = (on ?: root).height
        val (x0, y0) = box[0] + w / 2f to box[1] + h / 2f
        val (dx, dy) = when (arg.substringBefore(" ")) { "left" -> -w * .4f to 0f; "right" -> w * .4f to 0f; "up" -> 0f to -h * .3f; else -> 0f to h * .3f }
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x0 + dx * i / 10, y0 + dy * i / 10, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0))
    }

    private fun shot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
