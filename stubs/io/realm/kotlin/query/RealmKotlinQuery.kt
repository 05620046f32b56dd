// Stand-in for Realm Kotlin's queries (io.realm.kotlin.query), used because its native library is x86-64 only: evaluates the Realm Query Language subset the app uses over the stored objects.
package io.realm.kotlin.query

import io.realm.kotlin.RealmStore
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.SingleQueryChange
import io.realm.kotlin.types.BaseRealmObject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

enum class Sort { ASCENDING, DESCENDING }

class RealmResults<T : BaseRealmObject> internal constructor(list: List<T>) : List<T> by list

interface RealmSingleQuery<T : BaseRealmObject> {
    fun find(): T?
    fun asFlow(): Flow<SingleQueryChange<T>>
}

fun interface RealmScalarQuery<T> { fun find(): T }

class RealmQuery<T : BaseRealmObject> private constructor(
    private val store: RealmStore,
    private val clazz: Class<*>,
    private val predicate: (Any) -> Boolean,
    private val sort: Pair<List<String>, Sort>?,
    private val limit: Int?,
) {
    internal constructor(store: RealmStore, clazz: Class<*>, query: String, args: Array<out Any?>) :
        this(store, clazz, Rql(query, args).parse(), null, null)

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING) = RealmQuery<T>(store, clazz, predicate, property.split('.') to sortOrder, limit)
    fun limit(limit: Int) = RealmQuery<T>(store, clazz, predicate, sort, limit)
    fun first() = object : RealmSingleQuery<T> {
        override fun find() = this@RealmQuery.find().firstOrNull()
        override fun asFlow() = this@RealmQuery.asFlow().map { SingleQueryChange(it.list.firstOrNull()) }
    }
    fun count() = RealmScalarQuery<Long> { find().size.toLong() }

    @Suppress("UNCHECKED_CAST")
    fun find(): RealmResults<T> = synchronized(store) {
        var found = store.all(clazz).filter(predicate)
        sort?.let { (path, order) ->
            val ascending = Comparator<Pair<Any, Any?>> { (_, a), (_, b) ->
                if (a == null || b == null) compareValues(a != null, b != null) else Rql.order(a, b) ?: 0
            }
            found = found.map { it to Rql.path(it, path).first.firstOrNull() }
                .sortedWith(if (order == Sort.ASCENDING) ascending else ascending.reversed()).map { it.first }
        }
        RealmResults(found.take(limit ?: found.size) as List<T>)
    }

    /** Emits the current results, then again after each write that changes them. */
    fun asFlow(): Flow<ResultsChange<T>> = callbackFlow {
        var last: Any? = Unit
        val listener = {
            val results = find()
            val fingerprint = results.map { RealmStore.fingerprint(it, top = true) }
            if (fingerprint != last) { last = fingerprint; trySend(ResultsChange(results)) }
        }
        store.listen(listener)
        awaitClose { store.unlisten(listener) }
    }.conflate()
}

/** Parser of a Realm Query Language predicate; "$n" are bound to [args], a collection argument standing for its elements. */
internal class Rql(query: String, private val args: Array<out Any?>) {
    private val tokens = mutableListOf<String>().also { list ->
        var i = 0
        while (query.substring(i).isNotBlank()) {
            val m = TOKEN.find(query, i)?.takeIf { it.range.first == i } ?: throw IllegalArgumentException("Invalid query: $query")
            list += m.groupValues[1]
            i = m.range.last + 1
        }
    }
    private var pos = 0

    /**
     * Trailing SORT, DISTINCT or LIMIT clauses, which Realm Query Language allows, are left over
     * here, so this check throws.
     */
    fun parse(): (Any) -> Boolean = or().also { require(pos == tokens.size) { "Unexpected '${tokens[pos]}'" } }

    private fun peek() = tokens.getOrNull(pos)
    private fun accept(vararg words: String) = (peek()?.let { t -> words.any { it.equals(t, ignoreCase = true) } } == true).also { if (it) pos++ }
    private fun next() = peek()?.also { pos++ } ?: throw IllegalArgumentException("Unexpected end of query")

    private fun or(): (Any) -> Boolean {
        var p = and()
        while (accept("||", "OR")) { val a = p; val b = and(); p = { a(it) || b(it) } }
        return p
    }

    private fun and(): (Any) -> Boolean {
        var p = not()
        while (accept("&&", "AND")) { val a = p; val b = not(); p = { a(it) && b(it) } }
        return p
    }

    private fun not(): (Any) -> Boolean = if (accept("!", "NOT")) not().let { p -> { !p(it) } } else atom()

    private fun atom(): (Any) -> Boolean {
        if (accept("(")) return or().also { require(accept(")")) { "Missing ')'" } }
        if (accept("TRUEPREDICATE")) return { true }
        if (accept("FALSEPREDICATE")) return { false }
        val leftQuantifier = quantifier()
        val left = operand()
        val op = next().uppercase()
        // ENDSWITH, LIKE and BETWEEN, which Realm Query Language also has, fail this check as
        // unknown operators.
        require(op in setOf("==", "=", "!=", ">", ">=", "<", "<=", "IN", "BEGINSWITH", "CONTAINS")) { "Unknown operator $op" }
        val ignoreCase = accept("[c]")
        val rightQuantifier = quantifier()
        val right = operand()
        return { obj ->
            val (l, lMany) = left(obj)
            val (r, rMany) = right(obj)
            val matches = { a: Any? ->
                when {
                    rightQuantifier == "ALL" -> r.all { test(a, op, ignoreCase, it) }
                    rightQuantifier == "NONE" -> r.none { test(a, op, ignoreCase, it) }
                    rMany || op == "IN" || rightQuantifier != null -> r.any { test(a, op, ignoreCase, it) }
                    else -> test(a, op, ignoreCase, r.firstOrNull())
                }
            }
            when (leftQuantifier) {
                "ALL" -> l.all(matches)
                "NONE" -> l.none(matches)
                else -> if (lMany || leftQuantifier != null) l.any(matches) else matches(l.firstOrNull())
            }
        }
    }

    private fun quantifier() = listOf("ANY", "SOME", "ALL", "NONE").firstOrNull { accept(it) }?.let { if (it == "SOME") "ANY" else it }

    /** An operand gives its values for an object, and whether it stands for many. */
    private fun operand(): (Any) -> Pair<List<Any?>, Boolean> {
        val t = next()
        val constant: Pair<List<Any?>, Boolean> = when {
            t.startsWith("$") -> when (val a = args.getOrElse(t.drop(1).toInt()) { throw IllegalArgumentException("No argument for $t") }) {
                is Collection<*> -> a.toList() to true
                is Array<*> -> a.toList() to true
                else -> listOf(a) to false
            }
            t == "{" -> {
                val items = mutableListOf<Any?>()
                while (!accept("}")) { items.addAll(operand()(Unit).first); accept(",") }
                items to true
            }
            t.startsWith("'") || t.startsWith("\"") -> listOf(t.substring(1, t.length - 1)) to false
            t[0] == '-' || t[0].isDigit() -> listOf(t.toLongOrNull() ?: t.toDouble()) to false
            t.equals("true", true) || t.equals("false", true) -> listOf(t.toBoolean()) to false
            t.equals("null", true) -> listOf(null) to false
            else -> t.split('.').let { keys -> return { path(it, keys) } }
        }
        return { constant }
    }

    companion object {
        private val TOKEN = Regex("""\s*(\$\d+|'[^']*'|"[^"]*"|-?\d+(?:\.\d+)?|[A-Za-z_@][\w.@]*|==|!=|>=|<=|&&|\|\||\[c]|[=<>!(){},])""")

        /** Follows a key path; lists and backlinks along it give many values, "@count" counts a list. */
        fun path(obj: Any, path: List<String>): Pair<List<Any?>, Boolean> {
            var values = listOf<Any?>(obj)
            var many = false
            path.forEachIndexed { i, name ->
                values = values.flatMap { v ->
                    when {
                        // Only @count and @size are aggregates here, so @min, @max, @sum and @avg
                        // fail in RealmStore.read as invalid properties, though Realm Query
                        // Language supports them.
                        name == "@count" || name == "@size" -> listOf((v as Collection<*>).size.toLong())
                        v == null -> listOf(null)
                        else -> RealmStore.read(v, name).let { if (it is Collection<*> && path.getOrNull(i + 1)?.startsWith("@") != true) it.toList().also { many = true } else listOf(it) }
                    }
                }
            }
            return values to many
        }

        /**
         * Only numbers, strings and booleans are ordered, so two dates or timestamps give null: <,
         * >, <= and >= are then false and sorting leaves them in place, though Realm Query
         * Language orders timestamps.
         */
        fun order(a: Any?, b: Any?): Int? = when {
            a is Number && b is Number ->
                if (a is Double || a is Float || b is Double || b is Float) a.toDouble().compareTo(b.toDouble()) else a.toLong().compareTo(b.toLong())
            a is String && b is String -> a.compareTo(b)
            a is Boolean && b is Boolean -> a.compareTo(b)
            else -> null
        }

        fun test(a: Any?, op: String, ignoreCase: Boolean, b: Any?): Boolean = when (op) {
            "==", "=", "IN" -> if (a is String && b is String) a.equals(b, ignoreCase) else order(a, b)?.let { it == 0 } ?: (a == b)
            "!=" -> !test(a, "==", ignoreCase, b)
            "BEGINSWITH" -> a is String && b is String && a.startsWith(b, ignoreCase)
            "CONTAINS" -> a is String && b is String && a.contains(b, ignoreCase)
            else -> order(a, b)?.let { c -> when (op) { ">" -> c > 0; ">=" -> c >= 0; "<" -> c < 0; else -> c <= 0 } } ?: false
        }
    }
}
