// Stand-in for Realm Kotlin's extensions (io.realm.kotlin.ext), used because its native library is x86-64 only.
package io.realm.kotlin.ext

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BacklinksDelegate
import io.realm.kotlin.types.EmbeddedBacklinksDelegate
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmSet
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KProperty1

inline fun <reified T : TypedRealmObject> Realm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    this.query(T::class, query, *args)

inline fun <reified T : TypedRealmObject> MutableRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    this.query(T::class, query, *args)

fun <T> realmListOf(vararg elements: T): RealmList<T> = elements.toCollection(RealmList())

fun <T> realmSetOf(vararg elements: T): RealmSet<T> = elements.toCollection(RealmSet())

fun <T> Iterable<T>.toRealmList(): RealmList<T> = toCollection(RealmList())

inline fun <reified T : TypedRealmObject> RealmObject.backlinks(sourceProperty: KProperty1<T, *>) =
    BacklinksDelegate(T::class, sourceProperty.name)

inline fun <reified T : TypedRealmObject> EmbeddedRealmObject.backlinks(sourceProperty: KProperty1<T, *>) =
    EmbeddedBacklinksDelegate(T::class, sourceProperty.name)
