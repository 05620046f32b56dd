/*
 * Wraps an Android drawable resource id in an immutable value that Compose turns into a Painter,
 * and keeps a fixed catalogue of shared instances in the companion. The companion first builds one
 * ArlaIcon per drawable. It then declares role names and @JvmField names that point at those same
 * objects rather than building new ones, so accept and iconA are one instance. ArlaIcon does not
 * override equals, so two instances built separately from the same id compare unequal, and
 * comparisons should use the catalogue entries.
 */
package dk.lorredor.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Promises Compose that an instance never changes after construction, which holds because its only
 * property is a read-only Int, so composables taking an ArlaIcon can be skipped when passed the
 * same one.
 */
@Immutable
class ArlaIcon(
    @DrawableRes val iconResource: Int
) {
    /**
     * Callable only during composition because painterResource is composable; it resolves the id
     * against the current resources on each call.
     */
    @Composable
    fun loadPainter(): Painter = painterResource(iconResource)

    companion object {
        // Lowercase drawables get an Alt suffix next to their uppercase namesake, for example
        // iconZ uses R.drawable.Z while iconZAlt uses R.drawable.z; a0 and b0 become iconA0 and
        // iconB0.
        val iconR = ArlaIcon(iconResource = R.drawable.R)
        val iconN = ArlaIcon(iconResource = R.drawable.N)
        val iconO = ArlaIcon(iconResource = R.drawable.O)
        val iconP = ArlaIcon(iconResource = R.drawable.P)
        val iconM = ArlaIcon(iconResource = R.drawable.M)
        val iconZAlt = ArlaIcon(iconResource = R.drawable.z)
        val iconB = ArlaIcon(iconResource = R.drawable.B)
        val iconL = ArlaIcon(iconResource = R.drawable.L)
        val iconA = ArlaIcon(iconResource = R.drawable.A)
        val iconTAlt = ArlaIcon(iconResource = R.drawable.t)
        val iconJAlt = ArlaIcon(iconResource = R.drawable.j)
        val iconT = ArlaIcon(iconResource = R.drawable.T)
        val iconV = ArlaIcon(iconResource = R.drawable.V)
        val iconU = ArlaIcon(iconResource = R.drawable.U)
        val iconZ = ArlaIcon(iconResource = R.drawable.Z)
        val iconA0 = ArlaIcon(iconResource = R.drawable.a0)
        val iconS = ArlaIcon(iconResource = R.drawable.S)
        val iconD = ArlaIcon(iconResource = R.drawable.D)
        val iconAAlt = ArlaIcon(iconResource = R.drawable.a)
        val iconX = ArlaIcon(iconResource = R.drawable.X)
        val iconLAlt = ArlaIcon(iconResource = R.drawable.l)
        val iconI = ArlaIcon(iconResource = R.drawable.I)
        val iconF = ArlaIcon(iconResource = R.drawable.F)
        val iconUAlt = ArlaIcon(iconResource = R.drawable.u)
        val iconBAlt = ArlaIcon(iconResource = R.drawable.b)
        val iconDAlt = ArlaIcon(iconResource = R.drawable.d)
        val iconVAlt = ArlaIcon(iconResource = R.drawable.v)
        val iconWAlt = ArlaIcon(iconResource = R.drawable.w)
        val iconH = ArlaIcon(iconResource = R.drawable.H)
        val iconC = ArlaIcon(iconResource = R.drawable.C)
        val iconFAlt = ArlaIcon(iconResource = R.drawable.f)
        val iconGAlt = ArlaIcon(iconResource = R.drawable.g)
        val iconHAlt = ArlaIcon(iconResource = R.drawable.h)
        val iconIAlt = ArlaIcon(iconResource = R.drawable.i)
        val iconKAlt = ArlaIcon(iconResource = R.drawable.k)
        val iconQAlt = ArlaIcon(iconResource = R.drawable.q)
        val iconXAlt = ArlaIcon(iconResource = R.drawable.x)
        val iconQ = ArlaIcon(iconResource = R.drawable.Q)
        val iconB0 = ArlaIcon(iconResource = R.drawable.b0)
        val iconRAlt = ArlaIcon(iconResource = R.drawable.r)
        val iconW = ArlaIcon(iconResource = R.drawable.W)
        val iconMAlt = ArlaIcon(iconResource = R.drawable.m)
        val iconE = ArlaIcon(iconResource = R.drawable.E)
        val iconSAlt = ArlaIcon(iconResource = R.drawable.s)
        // Role names the screens use, each on one of the drawables above.
        val accept = iconA
        val acceptSelected = iconC
        val reject = iconD
        val clock = iconE
        val close = iconF
        val noRatings = iconH
        val saved = iconI
        val unsaved = iconL
        val cookbookIcon = iconM
        val emptyListIcon = iconN
        val endTimeIcon = iconO
        val firstActionIcon = iconP
        val secondActionIcon = iconQ
        val thirdActionIcon = iconS
        val lock = iconT
        val starEmpty = iconU
        val starHalf = iconV
        val starFull = iconZ
        val timer = iconA0
        val back = iconB0
        val backAlternate = iconBAlt
        val share = iconDAlt
        val calories = iconGAlt
        val carbohydrates = iconHAlt
        val fat = iconMAlt
        val fibre = iconQAlt
        val salt = iconVAlt
        val icon = iconWAlt
        val jAlt = iconJAlt
        // @JvmField makes these static fields on ArlaIcon for Java callers, and ArrowBack and Back
        // are the same object as back and iconB0. Every alias reads a property declared earlier,
        // which matters because companion properties initialize top to bottom.
        @JvmField val ArrowBack = back
        @JvmField val Back = back
        @JvmField val Close = close
        @JvmField val Share = share
        @JvmField val Timer = timer
    }
}
