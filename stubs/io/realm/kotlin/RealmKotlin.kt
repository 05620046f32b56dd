// Stand-in for Realm Kotlin (io.realm.kotlin: Realm, MutableRealm, RealmConfiguration, UpdatePolicy), used because its native library is x86-64 only: objects live in memory, one store per configuration path.
package io.realm.kotlin

import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmSet
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.WeakHashMap
import kotlin.reflect.KClass

enum class UpdatePolicy { ERROR, ALL }

class RealmConfiguration private constructor(val path: String) {
    /**
     * The schema is ignored, so any class can be stored, whereas Realm Kotlin rejects classes
     * outside it.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") schema: Set<KClass<out TypedRealmObject>>) {
        private var name = "default.realm"
        private var directory = ""
        fun name(name: String) = apply { this.name = name }
        fun directory(directory: String) = apply { this.directory = directory }
        // Data kept in memory has no older schema to migrate from.
        fun schemaVersion(@Suppress("UNUSED_PARAMETER") version: Long) = this
        @Suppress("UNUSED_PARAMETER")
        fun migration(migration: AutomaticSchemaMigration, resolveEmbeddedObjectConstraints: Boolean = false) = this
        fun build() = RealmConfiguration(if (directory.isEmpty()) name else "$directory/$name")
    }
}

class Realm private constructor(private val store: RealmStore) {
    private var closed = false
    /**
     * Results hold the stored objects themselves, so later writes show through them, whereas Realm
     * Kotlin returns frozen objects from a Realm.
     */
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> {
        check(!closed) { "Realm is closed" }
        return RealmQuery(store, clazz.java, query, args)
    }
    /**
     * Runs the block at once on the calling thread under the store's lock, whereas Realm Kotlin
     * runs writes on its own write dispatcher.
     */
    suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)
    /**
     * If the block throws, the changes it already made stay and listeners still run, whereas Realm
     * Kotlin cancels the whole transaction.
     */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        check(!closed) { "Realm is closed" }
        return store.write { MutableRealm(store).block() }
    }
    fun close() { closed = true }
    companion object {
        /**
         * Each path keeps one store in memory for the life of the process, and nothing is written
         * to a file, unlike Realm Kotlin.
         */
        fun open(configuration: RealmConfiguration) = Realm(RealmStore.at(configuration.path))
    }
}

class MutableRealm internal constructor(private val store: RealmStore) {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?) =
        RealmQuery<T>(store, clazz.java, query, args)
    fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T = store.copy(instance, updatePolicy)
    /**
     * An unmanaged or already deleted object throws nothing here, whereas Realm Kotlin throws
     * IllegalArgumentException.
     */
    fun delete(obj: BaseRealmObject) = store.delete(listOf(obj))
    fun delete(results: RealmResults<*>) = store.delete(results)
    fun deleteAll() = store.deleteAll()
}

/** The objects of one realm path; every access holds its lock, and writes notify the listeners (query flows). */
internal class RealmStore {
    private val objects = LinkedHashMap<Class<*>, LinkedHashSet<Any>>()
    private val keys = HashMap<Class<*>, HashMap<Any?, Any>>()
    private val listeners = mutableListOf<() -> Unit>()
    private val backlinks = HashMap<Pair<Class<*>, String>, IdentityHashMap<Any, MutableList<Any>>>()
    private var version = 0L
    private var backlinksVersion = -1L

    fun all(clazz: Class<*>): List<Any> = synchronized(this) { objects[clazz].orEmpty().toList() }

    fun <R> write(block: () -> R): R = synchronized(this) {
        try { block() } finally { version++; listeners.toList().forEach { it() } }
    }

    fun listen(listener: () -> Unit) = synchronized(this) { listeners += listener; listener() }
    fun unlisten(listener: () -> Unit) = synchronized(this) { listeners -= listener }

    fun <T : Any> copy(obj: T, policy: UpdatePolicy): T = synchronized(this) {
        if (of(obj) === this) return obj
        val clazz = obj.javaClass
        val keyField = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        val key = keyField?.get(obj)
        val existing = keyField?.let { keys[clazz]?.get(key) }
        require(existing == null || policy == UpdatePolicy.ALL) { "Object with primary key $key already exists" }
        val target = clazz.cast(existing ?: clazz.getDeclaredConstructor().newInstance())
        if (existing == null && obj is RealmObject) {
            objects.getOrPut(clazz) { LinkedHashSet() } += target
            if (keyField != null) keys.getOrPut(clazz) { HashMap() }[key] = target
        }
        synchronized(owners) { owners[target] = this }
        for (f in fields(clazz)) f.set(target, managed(f.get(obj), policy))
        version++
        target
    }

    private fun managed(value: Any?, policy: UpdatePolicy): Any? = when (value) {
        is BaseRealmObject -> copy(value, policy)
        is RealmList<*> -> value.mapTo(RealmList()) { managed(it, policy) }
        is RealmSet<*> -> value.mapTo(RealmSet()) { managed(it, policy) }
        else -> value
    }

    fun delete(targets: Collection<Any?>) = synchronized(this) {
        val gone = targets.filterNotNull().toCollection(java.util.Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>()))
        for (o in targets.filterNotNull()) {
            objects[o.javaClass]?.remove(o)
            keys[o.javaClass]?.values?.remove(o)
            synchronized(owners) { owners.remove(o) }
        }
        // Links to deleted objects become null and lists of links lose them.
        forEachObject { o ->
            for (f in fields(o.javaClass)) when (val v = f.get(o)) {
                in gone -> f.set(o, null)
                is MutableCollection<*> -> @Suppress("UNCHECKED_CAST") (v as MutableCollection<Any?>).removeAll { it in gone }
            }
        }
        version++
    }

    fun deleteAll() = synchronized(this) { objects.clear(); keys.clear(); version++ }

    /** Objects of class [source] whose property [property] holds [target] (as link or list element). */
    fun sources(target: Any, source: Class<*>, property: String): List<Any> = synchronized(this) {
        if (backlinksVersion != version) { backlinks.clear(); backlinksVersion = version }
        backlinks.getOrPut(source to property) {
            IdentityHashMap<Any, MutableList<Any>>().also { index ->
                forEachObject { o ->
                    if (o.javaClass == source) for (t in elements(read(o, property)).filterNotNull()) index.getOrPut(t) { mutableListOf() } += o
                }
            }
        }[target].orEmpty()
    }

    /** Visits every stored object and the embedded objects inside it. */
    private fun forEachObject(visit: (Any) -> Unit) {
        fun walk(o: Any) {
            visit(o)
            for (f in fields(o.javaClass)) elements(f.get(o)).forEach { if (it is EmbeddedRealmObject) walk(it) }
        }
        objects.values.flatten().forEach(::walk)
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private val owners = WeakHashMap<Any, RealmStore>()
        private val fieldCache = HashMap<Class<*>, List<Field>>()
        private val accessors = HashMap<Pair<Class<*>, String>, AccessibleObject>()

        fun at(path: String) = synchronized(stores) { stores.getOrPut(path) { RealmStore() } }
        fun of(obj: Any): RealmStore? = synchronized(owners) { owners[obj] }

        fun elements(value: Any?): List<Any?> = if (value is Collection<*>) value.toList() else listOfNotNull(value)

        /** The persisted fields of a model class (backlink delegates excluded). */
        fun fields(clazz: Class<*>): List<Field> = synchronized(fieldCache) {
            fieldCache.getOrPut(clazz) {
                generateSequence(clazz) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic && !it.name.endsWith("\$delegate") }
                    .onEach { it.isAccessible = true }.toList()
            }
        }

        /** Reads a model property by its name: its field, or else its getter (backlinks). */
        fun read(obj: Any, property: String): Any? {
            val accessor = synchronized(accessors) {
                accessors.getOrPut(obj.javaClass to property) {
                    fields(obj.javaClass).firstOrNull { it.name == property }
                        ?: obj.javaClass.methods.firstOrNull { it.parameterCount == 0 && it.name == "get" + property.replaceFirstChar(Char::uppercase) }
                        ?: throw IllegalArgumentException("Invalid property '$property' in ${obj.javaClass.simpleName}")
                }
            }
            return if (accessor is Field) accessor.get(obj) else (accessor as Method).invoke(obj)
        }

        /** Values of results as compared between writes: own fields, embedded objects by value, links by identity. */
        fun fingerprint(value: Any?, top: Boolean = false): Any? = when {
            top || value is EmbeddedRealmObject -> listOf(if (top) value else null) + fields(value!!.javaClass).map { fingerprint(it.get(value)) }
            value is Collection<*> -> value.map { fingerprint(it) }
            else -> value
        }
    }
}
