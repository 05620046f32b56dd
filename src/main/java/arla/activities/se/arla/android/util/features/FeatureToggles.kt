package arla.activities.se.arla.android.util.features

import androidx.annotation.BoolRes

import arla.activities.se.arla.android.app.App

/**
 * Each toggle is a getter, so it reads the boolean resource again on every access and is never
 * cached. The value follows the resources currently loaded for the app.
 */
object FeatureToggles {

    val isToggleA get() = readBoolRes(2131034153)
    val isToggleB get() = readBoolRes(2131034143)
    val isToggleC get() = readBoolRes(2131034158)
    val isToggleD get() = readBoolRes(2131034159)
    val isToggleE get() = readBoolRes(2131034144)
    val isToggleF get() = readBoolRes(2131034163)

    val isFlagA get() = readBoolRes(2131034132)
    val isFlagB get() = readBoolRes(2131034133)
    val isFlagD get() = readBoolRes(2131034126)
    val isFlagE get() = readBoolRes(2131034123)
    val isFlagF get() = readBoolRes(2131034142)
    val isFlagG get() = readBoolRes(2131034125)
    val isFlagH get() = readBoolRes(2131034128)
    val isFlagI get() = readBoolRes(2131034130)
    val isFlagJ get() = readBoolRes(2131034145)
    val isFlagK get() = readBoolRes(2131034157)
    val isFlagL get() = readBoolRes(2131034137)
    val isFlagM get() = readBoolRes(2131034138)
    val isFlagN get() = readBoolRes(2131034124)
    val isFlagO get() = readBoolRes(2131034134)
    val isFlagP get() = readBoolRes(2131034147)
    val isFlagQ get() = readBoolRes(2131034148)
    val isFlagR get() = readBoolRes(2131034151)
    val isFlagS get() = readBoolRes(2131034152)
    val isFlagT get() = readBoolRes(2131034146)
    val isFlagU get() = readBoolRes(2131034127)
    val isFlagV get() = readBoolRes(2131034129)
    val isFlagW get() = readBoolRes(2131034161)
    val isFlagX get() = readBoolRes(2131034162)
    val isFlagY get() = readBoolRes(2131034149)
    val isFlagZ get() = readBoolRes(2131034150)

    /**
     * Needs the App instance to exist. Resources.getBoolean throws NotFoundException when the id
     * is not a boolean resource.
     */
    fun readBoolRes(@BoolRes boolRes: Int): Boolean {
        return App.getAppInstance().resources.getBoolean(boolRes)
    }
}
