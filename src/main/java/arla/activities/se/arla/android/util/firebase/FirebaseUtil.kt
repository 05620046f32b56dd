/*
 * Keeps Firebase Cloud Messaging topic subscriptions in line with the push notification choices
 * held by PushNotifications. Topic names are the build-type prefix plus the topic's suffix, so
 * each build type uses its own set of topics. syncTopicSubscriptions sends each of three topics
 * through setTopicSubscription to subscribe or unsubscribe. The asynchronous completion callbacks
 * undo the stored flag and show a toast if a request failed. isSupported only reports whether the
 * selected build target is one of the allowed ones.
 */
package arla.activities.se.arla.android.util.firebase

import android.util.Log
import android.widget.Toast

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.AppConfig
import arla.activities.se.arla.android.util.BuildTarget
import arla.activities.se.arla.android.util.BuildType
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.Util

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

object FirebaseUtil {

    /**
     * The App instance is looked up on the first getApp call, not when this object is loaded.
     */
    private val appLazy = lazy { loadApp() }
    private val allowedTargets = listOf(
        BuildTarget.ARLA_PRO_SE,
        BuildTarget.DK,
        BuildTarget.SE,
    )
    /**
     * This is computed once when the object initializes, so a later change of the selected target
     * is not picked up.
     */
    private val isSupportedTarget = allowedTargets.contains(BuildTarget.getSelected())

    private fun loadApp() = App.getAppInstance()

    fun onSubscribeComplete(topic: PushNotifications.Topic, task: Task<*>) {
        // A successful task leaves the state untouched. A failure sets the stored flag back to
        // false, so the saved preference matches a topic that is not subscribed.
        if (!task.isSuccessful) {
            val string = Util.getStringRes(2131951916)
            PushNotifications.setSubscribed(topic, false)
            Toast.makeText(getApp(), string, Toast.LENGTH_SHORT).show()
        }
    }

    fun onUnsubscribeComplete(topic: PushNotifications.Topic, task: Task<*>) {
        if (!task.isSuccessful) {
            PushNotifications.setSubscribed(topic, true)
            val string = Util.getStringRes(2131951916)
            Toast.makeText(getApp(), string, Toast.LENGTH_SHORT).show()
        }
    }

    fun getApp() = appLazy.value

    /**
     * For example, a RELEASE build yields "Production_", and getTopicName appends
     * topic.topicSuffix to it.
     */
    fun getBuildPrefix(buildType: BuildType) = when (buildType) {
        BuildType.DEBUG -> "Debug_"
        BuildType.TEST -> "Test_"
        BuildType.RELEASE -> "Production_"
        BuildType.NIGHTLY -> "Nightly_"
    }

    fun getTopicName(topic: PushNotifications.Topic) =
        getBuildPrefix(AppConfig.getBuildType()) + topic.topicSuffix

    fun isSupported() = isSupportedTarget

    fun subscribe(topic: PushNotifications.Topic) {
        val topicName = getTopicName(topic)
        Log.i("FirebaseUtil", "Subscribed to $topicName")
        Firebase.messaging.subscribeToTopic(topicName).addOnCompleteListener { onSubscribeComplete(topic, it) }
    }

    fun unsubscribe(topic: PushNotifications.Topic) {
        val topicName = getTopicName(topic)
        Log.i("FirebaseUtil", "Unsubscribed from $topicName")
        Firebase.messaging.unsubscribeFromTopic(topicName).addOnCompleteListener { onUnsubscribeComplete(topic, it) }
    }

    /**
     * Syncs the users selected push notification topics.
     * Subscribes or unsubscribes to the users selected topics.
     */
    fun syncTopicSubscriptions() {
        setTopicSubscription(PushNotifications.Topic.INSPIRATION, PushNotifications.isInspirationEnabled())
        setTopicSubscription(PushNotifications.Topic.NEWS, PushNotifications.isNewsEnabled())
        setTopicSubscription(PushNotifications.Topic.ENTERTAINMENT, PushNotifications.isEntertainmentEnabled())
    }

    /**
     * The current subscription state is not compared, so a request is sent either way; failures
     * are handled in the completion callbacks.
     */
    fun setTopicSubscription(topic: PushNotifications.Topic, shouldSubscribe: Boolean) {
        if (shouldSubscribe) {
            subscribe(topic)
        } else {
            unsubscribe(topic)
        }
    }
}
