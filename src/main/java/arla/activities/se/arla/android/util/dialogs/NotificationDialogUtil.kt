/*
 * Builds three FancyDialog variants for push-notification topics and shows each one until the user
 * taps one of its buttons. Each show method first checks a per-dialog flag in SharedPrefs and
 * returns false when that flag is set. Otherwise it wraps the caller's callback so that any button
 * tap sets the flag and then forwards to the caller. The third button also switches off that
 * dialog's push topic, and for the general dialog the daily recipe as well.
 */
package arla.activities.se.arla.android.util.dialogs

import androidx.fragment.app.FragmentActivity
import arla.activities.R
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipe
import arla.activities.se.arla.android.util.user.SharedPrefs

object NotificationDialogUtil {

    /**
     * Arguments follow FancyDialog.newInstance order: header, description, first button text,
     * second button text, info, header background color, header text color.
     */
    fun createEntertainmentDialog() = FancyDialog.newInstance(
        2131952220, R.string.notifications_dialog_entertainment_description,
        R.string.notifications_dialog_entertainment_help_improve,
        2131952217,
        2131952219,
        R.color.faded_green, R.color.dark_green,
    )

    /**
     * Same argument layout as the entertainment dialog; its third button is tied to the
     * INSPIRATION topic in showPushGeneralDialogIfNeeded.
     */
    fun createGeneralDialog() = FancyDialog.newInstance(
        2131952225, R.string.notifications_dialog_general_description,
        R.string.notifications_dialog_general_help_improve,
        2131952222,
        2131952224,
        R.color.faded_orange, R.color.dark_orange,
    )

    /**
     * Same argument layout again; its third button is paired with the NEWS topic below.
     */
    fun createNewsDialog() = FancyDialog.newInstance(
        2131952230, R.string.notifications_dialog_news_description,
        R.string.notifications_dialog_news_help_improve,
        2131952227,
        2131952229,
        R.color.faded_blue, R.color.dark_blue,
    )

    /**
     * The callback may be null, in which case a tap only updates the flag and, for the third
     * button, the topic.
     */
    fun showPushEntertainmentDialogIfNeeded(
        activity: FragmentActivity,
        callback: FancyDialog.Callback?,
    ): Boolean {
        // The flag is written only from the button callbacks below, so until a button is tapped
        // every call tries to show the dialog again.
        if (SharedPrefs.getInstance().isPushEntertainmentFancyDialogShown) return false
        val dialog = createEntertainmentDialog()
        dialog.setCallback(object : FancyDialog.Callback() {
            override fun onFirstButtonClick() {
                // The flag is stored before forwarding, so it is saved even if the caller's
                // handler throws.
                SharedPrefs.getInstance().setPushEntertainmentFancyDialogShown(true)
                callback?.onFirstButtonClick()
            }

            override fun onSecondButtonClick() {
                SharedPrefs.getInstance().setPushEntertainmentFancyDialogShown(true)
                callback?.onSecondButtonClick()
            }

            override fun onThirdButtonClick() {
                SharedPrefs.getInstance().setPushEntertainmentFancyDialogShown(true)
                // The third button is the opt-out: besides marking the dialog shown, it disables
                // the entertainment topic before the caller is notified.
                PushNotifications.setTopicEnabled(PushNotifications.Topic.ENTERTAINMENT, false)
                callback?.onThirdButtonClick()
            }
        })
        // Returns what Dialogs.showDialogSafely reports; the early false above means the dialog
        // was already acknowledged.
        return Dialogs.showDialogSafely(activity, dialog)
    }

    fun showPushGeneralDialogIfNeeded(
        activity: FragmentActivity,
        callback: FancyDialog.Callback?,
    ): Boolean {
        // Same pattern as the entertainment dialog, with its own flag.
        if (SharedPrefs.getInstance().isPushGeneralFancyDialogShown) return false
        val dialog = createGeneralDialog()
        dialog.setCallback(object : FancyDialog.Callback() {
            override fun onFirstButtonClick() {
                SharedPrefs.getInstance().setPushGeneralFancyDialogShown(true)
                callback?.onFirstButtonClick()
            }

            override fun onSecondButtonClick() {
                SharedPrefs.getInstance().setPushGeneralFancyDialogShown(true)
                callback?.onSecondButtonClick()
            }

            override fun onThirdButtonClick() {
                SharedPrefs.getInstance().setPushGeneralFancyDialogShown(true)
                PushNotifications.setTopicEnabled(PushNotifications.Topic.INSPIRATION, false)
                // Opting out here turns off both the INSPIRATION topic and the daily recipe, so
                // this one tap changes two settings.
                DailyRecipe.applyEnabled(false)
                callback?.onThirdButtonClick()
            }
        })
        return Dialogs.showDialogSafely(activity, dialog)
    }

    fun showPushNewsDialogIfNeeded(
        activity: FragmentActivity,
        callback: FancyDialog.Callback?,
    ): Boolean {
        // Own flag for the news dialog, checked and set the same way as the other two.
        if (SharedPrefs.getInstance().isPushNewsFancyDialogShown) return false
        val dialog = createNewsDialog()
        dialog.setCallback(object : FancyDialog.Callback() {
            override fun onFirstButtonClick() {
                SharedPrefs.getInstance().setPushNewsFancyDialogShown(true)
                callback?.onFirstButtonClick()
            }

            override fun onSecondButtonClick() {
                SharedPrefs.getInstance().setPushNewsFancyDialogShown(true)
                callback?.onSecondButtonClick()
            }

            override fun onThirdButtonClick() {
                SharedPrefs.getInstance().setPushNewsFancyDialogShown(true)
                // Opting out disables only the NEWS topic before the caller is notified.
                PushNotifications.setTopicEnabled(PushNotifications.Topic.NEWS, false)
                callback?.onThirdButtonClick()
            }
        })
        return Dialogs.showDialogSafely(activity, dialog)
    }
}
