// Stand-in for Firebase Messaging: keeps the subscribed topics.
package com.google.firebase.messaging

object FirebaseMessaging {
    val topics = mutableSetOf<String>()
    fun getInstance() = this
    /**
     * Returns Boolean, not a Firebase Task.
     */
    fun subscribeToTopic(topic: String) = topics.add(topic)
}
