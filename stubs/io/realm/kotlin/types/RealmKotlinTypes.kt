// Stand-in for Realm Kotlin's model types (io.realm.kotlin.types), used because its native library is x86-64 only: plain collections and backlinks computed from the stored objects.
package io.realm.kotlin.types

import io.realm.kotlin.RealmStore
import io.realm.kotlin.query.RealmResults
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

interface BaseRealmObject

interface TypedRealmObject : BaseRealmObject

interface RealmObject : TypedRealmObject

interface EmbeddedRealmObject : TypedRealmObject

class RealmList<E> : ArrayList<E>()

class RealmSet<E> : LinkedHashSet<E>()

/** The objects of class [source] whose property [sourceProperty] links to the owner. */
class BacklinksDelegate<T : TypedRealmObject>(private val source: KClass<T>, private val sourceProperty: String) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: RealmObject, property: KProperty<*>): RealmResults<T> =
        RealmResults(RealmStore.of(thisRef)?.sources(thisRef, source.java, sourceProperty).orEmpty() as List<T>)
}

/** The object of class [source] whose property [sourceProperty] holds the embedded owner. */
class EmbeddedBacklinksDelegate<T : TypedRealmObject>(private val source: KClass<T>, private val sourceProperty: String) {
    operator fun getValue(thisRef: EmbeddedRealmObject, property: KProperty<*>): T =
        source.java.cast(checkNotNull(RealmStore.of(thisRef)) { "Backlinks of an unmanaged object" }.sources(thisRef, source.java, sourceProperty).first())
}
