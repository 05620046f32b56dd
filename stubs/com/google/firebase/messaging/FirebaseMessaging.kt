// Stand-in for Firebase Messaging's FirebaseMessaging (the served one needs an initialised FirebaseApp, Google Play services and Google's servers, none of which run here): keeps this install's topic subscriptions in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { synchronized(topics) { topics += topic } }

    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { synchronized(topics) { topics -= topic } }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
