// Stand-in for Realm Java's Kotlin extensions (package io.realm.kotlin) over the in-memory io.realm stand-in: Realm Java can't run on a JVM.
package io.realm.kotlin

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

fun RealmModel.deleteFromRealm() = RealmObject.deleteFromRealm(this)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T : RealmModel> RealmQuery<T>.`in`(fieldName: String, values: Array<Long>): RealmQuery<T> = this.`in`(fieldName, values)

fun <T : RealmModel> RealmResults<T>.toFlow(): Flow<RealmResults<T>> = callbackFlow {
    val listener = RealmChangeListener<RealmResults<T>> { trySend(it.freeze()) }
    addChangeListener(listener)
    send(freeze())
    awaitClose { removeChangeListener(listener) }
}

/**
 * Emits the live object itself, whereas Realm Java's toFlow emits frozen copies.
 */
fun <T : RealmModel> T?.toFlow(): Flow<T?> = if (this == null || !RealmObject.isManaged(this)) flowOf(this) else callbackFlow {
    val listener = RealmChangeListener<T> { trySend(it) }
    RealmObject.addChangeListener(this@toFlow, listener)
    send(this@toFlow)
    awaitClose { RealmObject.removeChangeListener(this@toFlow, listener) }
}
