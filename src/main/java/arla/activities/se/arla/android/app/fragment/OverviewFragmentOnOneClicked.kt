package arla.activities.se.arla.android.app.fragment

import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipe

// Asks for the notification permission; once granted, subscribes to inspiration pushes and enables the daily recipe.
internal suspend fun OverviewFragment.onOneClicked() {
    // Nothing changes when the permission is refused, so the topic and daily recipe keep their
    // settings.
    if (PushNotifications.askNotificationPermissionCoroutine(this, notificationLauncher)) {
        PushNotifications.setTopicEnabled(PushNotifications.Topic.INSPIRATION, true)

        DailyRecipe.applyEnabled(true)
    }
}
