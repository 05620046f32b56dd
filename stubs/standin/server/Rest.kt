// Stand-in for the app's REST backends (RDB, themes, coupons, buy-button, CDB and its identity server, kill switch, SUP), unreachable here: answers from rest.json and keeps writes in memory.
@file:Suppress("UNCHECKED_CAST")

package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.IsoFields
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()!!
private fun Any?.obj() = this as MutableMap<String, Any?>
private fun Any?.arr() = this as MutableList<Any?>
private fun load(name: String) = gson.fromJson(RestBackend::class.java.getResourceAsStream(name)!!.reader(), Map::class.java).obj()
private val rest = load("rest.json")
private val contentHub = load("contenthub.json")
/** The Swedish recipes of contenthub.json by legacy id. */
private val recipes = contentHub["content"].arr().map { it.obj() }.filter { it["type"] == "Recipe" && it["instance"] == "ArlaSE" }.associateBy { (it["id"] as String).toLong() }
private fun now() = System.currentTimeMillis()
private fun today(from: Any?, to: Any?) = LocalDate.now(ZoneOffset.UTC).let { !it.isBefore(LocalDate.parse(from as String)) && !it.isAfter(LocalDate.parse(to as String)) }
private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
private fun form(s: String?) = s.orEmpty().split('&').filter(String::isNotEmpty).map { it.split('=', limit = 2) }.groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })
private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
private fun unb64(s: String) = Base64.getUrlDecoder().decode(s).decodeToString()

class HttpError(val status: Int, message: String) : RuntimeException(message)

/** One request to a backend: its path segments after the backend's prefix, query, headers and body. */
class Request(private val exchange: HttpExchange, prefix: String) {
    val path = exchange.requestURI.rawPath.removePrefix(prefix).split('/').filter(String::isNotEmpty).map { decode(it.replace("+", "%2B")) }
    val query = form(exchange.requestURI.rawQuery)
    val body = exchange.requestBody.readBytes().decodeToString()
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun json(): Any = gson.fromJson(body, Any::class.java) ?: throw HttpError(400, "A JSON body is required")
    fun require(name: String) = header(name)?.takeIf(String::isNotBlank) ?: throw HttpError(401, "The $name header is required")
    fun bearer() = require("Authorization").takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()?.takeIf(String::isNotEmpty) ?: throw HttpError(401, "A bearer token is required")

    /** The segments `*` captures when the method and path match [pattern], else null. */
    fun match(method: String, pattern: String): List<String>? {
        val parts = pattern.split('/').filter(String::isNotEmpty)
        if (exchange.requestMethod != method || parts.size != path.size) return null
        return parts.zip(path).mapNotNull { (p, s) -> if (p == "*") s else if (p == s) null else return null }
    }
}

/** A backend under one path prefix: answers JSON (null: 204), or an HttpError's status; `{base}` in data becomes this server's address. */
abstract class RestBackend(val prefix: String) : HttpHandler {
    abstract fun answer(request: Request): Any?

    override fun handle(exchange: HttpExchange) = exchange.use {
        val (status, body) = try {
            answer(Request(exchange, prefix))?.let { 200 to it } ?: (204 to null)
        } catch (e: HttpError) {
            e.status to mapOf("message" to e.message)
        } catch (e: RuntimeException) {
            (if (e is JsonParseException || e is ClassCastException || e is NumberFormatException || e is NullPointerException) 400 else 500) to mapOf("message" to e.toString())
        }
        val bytes = body?.let { gson.toJson(it).replace("{base}", "http://" + exchange.requestHeaders.getFirst("Host")).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        if (bytes != null) exchange.responseBody.write(bytes)
    }
}

/** RDB: the week's menus (rotating through rest.json's weeks), top lists and ratings; requests carry the app's signature headers. */
object Rdb : RestBackend("/rdb/") {
    private const val DAY = 86_400_000L
    private class Rating(val recipeId: Long, val value: Int, val at: Long)
    private val data = rest["rdb"].obj()
    /** Sum and count of each recipe's ratings, from contenthub.json's rating and ratingCount on. */
    private val totals = recipes.mapValues { (_, r) -> (r["ratingCount"] as Number).toDouble().let { n -> doubleArrayOf((r["rating"] as Number).toDouble() * n, n) } }
    private val recent = data["recentRatings"].arr().map { it.obj() }.mapTo(mutableListOf()) {
        Rating(it["RecipeId"] as Long, (it["Rating"] as Long).toInt(), now() - (it["DaysAgo"] as Long) * DAY)
    }

    private fun average(id: Long) = totals.getValue(id).let { (sum, n) -> mapOf("RecipeId" to id, "AverageRating" to if (n > 0) sum / n else 0.0, "Count" to n.toInt()) }

    override fun answer(request: Request): Any? {
        request.require("auth-apikey")
        if (request.header("auth-mac")?.matches(Regex("[0-9a-fA-F]{40}")) != true) throw HttpError(401, "auth-mac must be a SHA-1 hex digest")
        if (request.header("auth-timestamp")?.matches(Regex("\\d{1,12}")) != true) throw HttpError(401, "auth-timestamp must be Unix seconds")
        request.match("GET", "mobileapp/weeklymenu")?.let {
            val weeks = data["weeks"].arr()
            return mapOf("WeeklyMenuCategories" to weeks[LocalDate.now(ZoneOffset.UTC).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) % weeks.size])
        }
        request.match("GET", "reciperating/getmostratedrecipeids/days/*/maxHits/*")?.let { (days, max) ->
            val since = now() - days.toLong() * DAY
            return recent.filter { it.at >= since }.groupBy { it.recipeId }.entries.sortedByDescending { it.value.size }.take(max.toInt())
                .map { (id, ratings) -> mapOf("RecipeId" to id, "Rating" to ratings.map { it.value }.average()) }
        }
        request.match("GET", "reciperating/bestratedrecipes/maxHits/*/minCount/*")?.let { (max, min) ->
            return totals.filterValues { it[1] >= min.toInt() }.keys.map(::average).sortedByDescending { it["AverageRating"] as Double }.take(max.toInt())
        }
        request.match("POST", "reciperating/recipe/*/rating/*")?.let { (recipe, value) ->
            val id = recipe.toLong()
            val total = totals[id] ?: throw HttpError(404, "No recipe $id")
            val rating = value.toInt()
            if (rating !in 0..5) throw HttpError(400, "A rating is 1 to 5, or 0 for none")
            if (rating > 0) {
                total[0] += rating.toDouble()
                total[1] += 1.0
                recent += Rating(id, rating, now())
            }
            return average(id)
        }
        throw HttpError(404, "No such endpoint")
    }
}

/** Themes: the ids of the products promoted today. */
object Themes : RestBackend("/themes/") {
    override fun answer(request: Request): Any? {
        request.match("GET", "promoted-products") ?: throw HttpError(404, "No such endpoint")
        return rest["themes"].obj()["promotedProducts"].arr().map { it.obj() }.filter { today(it["from"], it["to"]) }.map { it["id"] }
    }
}

/** Coupons: today's coupons, for basic-auth credentials. */
object Coupons : RestBackend("/coupons/") {
    override fun answer(request: Request): Any? {
        val credentials = request.header("Authorization")?.takeIf { it.startsWith("Basic ") }?.let { runCatching { Base64.getDecoder().decode(it.substring(6)).decodeToString() }.getOrNull() }
        if (credentials == null || credentials.substringBefore(':', "").isEmpty()) throw HttpError(401, "Basic credentials user:password are required")
        request.match("GET", "") ?: throw HttpError(404, "No such endpoint")
        return mapOf("coupons" to rest["coupons"].arr().map { it.obj() }.filter { today(it["validFrom"], it["validTo"]) }.map { it - "validFrom" - "validTo" })
    }
}

/** Buy-button: each vendor's basket for a list of recipes (what of their ingredients it stocks), and baskets picked at a vendor. */
object BuyButton : RestBackend("/buybutton/") {
    private val vendors = rest["buybutton"].obj()["vendors"].arr().map { it.obj() }.associateBy { it["name"] as String }
    private val picked = mutableMapOf<String, Map<String, Any?>>()

    /** The recipe's ingredient rows that go on a shopping list. */
    private fun rows(id: Long) = (recipes[id] ?: throw HttpError(404, "No recipe $id"))["ingredientGroups"].arr()
        .flatMap { it.obj()["ingredients"].arr() }.map { it.obj() }.filter { it["visibleInShoppingList"] != false }
    private fun name(key: Any?) = contentHub["ingredients"].obj()[key].obj()["nameSingular"]
    private fun portions(id: Long) = (recipes.getValue(id)["yield"].obj()["amount"].obj()["value"] as Number).toDouble()

    override fun answer(request: Request): Any? {
        request.require("Ocp-Apim-Subscription-Key")
        request.match("GET", "baskets")?.let {
            val keys = request.query["recipes"].orEmpty().ifEmpty { throw HttpError(400, "No recipes") }.flatMap { rows(it.toLong()) }.map { it["ingredient"] }.distinct()
            return vendors.values.map { vendor ->
                val missing = keys.filter { it !in vendor["assortment"].arr() }
                mapOf("vendor" to vendor - "assortment", "ingredientCount" to keys.size, "matchedCount" to keys.size - missing.size,
                    "notMatchedIngredients" to missing.map { mapOf("name" to name(it)) })
            }.sortedByDescending { it["matchedCount"] as Int }
        }
        request.match("POST", "baskets/*")?.let { (vendorName) ->
            val vendor = vendors[vendorName] ?: throw HttpError(404, "No vendor $vendorName")
            val lines = request.json().obj()["recipes"].arr().map { it.obj() }.ifEmpty { throw HttpError(400, "No recipes") }
            val amounts = linkedMapOf<Pair<Any?, Any?>, Double>()
            for (line in lines) {
                val id = (line["recipeId"] as Number).toLong()
                val rows = rows(id)
                val scale = (line["portions"] as Number?)?.toDouble()?.div(portions(id)) ?: 1.0
                rows.filter { it["ingredient"] in vendor["assortment"].arr() }.forEach {
                    amounts.merge(it["ingredient"] to it["unit"], ((it["value"] as Number?)?.toDouble() ?: 0.0) * scale, Double::plus)
                }
            }
            val id = (picked.size + 1).toString()
            picked["$vendorName/$id"] = mapOf("id" to id, "vendor" to vendorName, "recipes" to lines,
                "items" to amounts.map { (key, amount) -> mapOf("name" to name(key.first), "amount" to amount, "unit" to key.second) })
            return mapOf("url" to "{base}${prefix}baskets/$vendorName/$id")
        }
        request.match("GET", "baskets/*/*")?.let { (vendorName, id) -> return picked["$vendorName/$id"] ?: throw HttpError(404, "No basket $id at $vendorName") }
        throw HttpError(404, "No such endpoint")
    }
}

private val cdb = rest["cdb"].obj()
private val tokenKey = ByteArray(32).also(SecureRandom()::nextBytes)
private fun sign(s: String) = b64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(tokenKey, "HmacSHA256")) }.doFinal(s.toByteArray()))

/** CDB identity server of one environment ([audience]): client-credentials tokens (signed JWTs with exp); lifetime from rest.json or -Dstandin.cdb.tokenSeconds. */
class CdbIdentity(prefix: String, private val audience: String) : RestBackend(prefix) {
    override fun answer(request: Request): Any? {
        request.match("POST", "identity-server/connect/token") ?: throw HttpError(404, "No such endpoint")
        val form = form(request.body).mapValues { it.value.first() }
        if (form["grant_type"] != "client_credentials") throw HttpError(400, "unsupported_grant_type")
        if (cdb["clients"].obj()[audience].arr().none { it.obj()["clientId"] == form["client_id"] && it.obj()["clientSecret"] == form["client_secret"] }) throw HttpError(401, "invalid_client")
        if (form["scope"] != "squidex-api") throw HttpError(400, "invalid_scope")
        val lifetime = Integer.getInteger("standin.cdb.tokenSeconds") ?: (cdb["tokenLifetimeSeconds"] as Long).toInt()
        val claims = mapOf("sub" to form["client_id"], "aud" to audience, "scope" to "squidex-api", "exp" to now() / 1000 + lifetime)
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(gson.toJson(claims).toByteArray())
        return mapOf("access_token" to "$unsigned.${sign(unsigned)}", "token_type" to "Bearer", "expires_in" to lifetime, "scope" to "squidex-api")
    }
}

/** CDB of one environment: articles, authors and content bundles, with the OData $filter/$orderby subset the app sends, for unexpired tokens of its identity server. */
class Cdb(prefix: String, private val audience: String) : RestBackend(prefix) {
    private val term = Regex("""\s*([\w/-]+)\s+(eq|ne|gt|ge|lt|le)\s+('(?:[^']|'')*'|[^\s']+)\s*(?:and\s+|$)""")

    private fun at(item: Any?, path: String) = path.split('/').fold(item) { value, key -> (value as? Map<*, *>)?.get(key) }
    private fun literal(s: String): Any? = when {
        s.startsWith("'") -> s.substring(1, s.length - 1).replace("''", "'")
        s == "true" || s == "false" -> s.toBoolean()
        s == "null" -> null
        else -> s.toDoubleOrNull() ?: throw HttpError(400, "Bad literal $s")
    }
    private fun compare(a: Any?, b: Any?): Int? = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is String && b is String -> a.compareTo(b)
        else -> null
    }

    private fun filter(items: List<Map<String, Any?>>, expression: String?): List<Map<String, Any?>> {
        if (expression.isNullOrBlank()) return items
        val terms = term.findAll(expression).toList()
        if (terms.sumOf { it.value.length } != expression.length) throw HttpError(400, "Unsupported \$filter: $expression")
        return items.filter { item ->
            terms.all { match ->
                val (path, op, text) = match.destructured
                val value = at(item, path)
                val wanted = literal(text)
                // A property holding a list equals a literal when the list contains it, so "tags
                // eq 'x'" selects items tagged x. OData itself does not allow eq on a collection
                // and uses any() or all() for that.
                val equal = if (value is List<*>) wanted in value else value == wanted || compare(value, wanted) == 0
                when (op) {
                    "eq" -> equal
                    "ne" -> !equal
                    else -> compare(value, wanted)?.let { c -> if (op == "gt") c > 0 else if (op == "ge") c >= 0 else if (op == "lt") c < 0 else c <= 0 } ?: false
                }
            }
        }
    }

    private fun order(items: List<Map<String, Any?>>, expression: String?): List<Map<String, Any?>> {
        val keys = expression.orEmpty().split(',').map { it.trim().split(Regex("\\s+")) }.filter { it[0].isNotEmpty() }
        // A pair of values that are not both numbers or both strings compares as equal here, so an
        // item with a null or missing key keeps its input order against the others. OData sorts
        // nulls before every other value in ascending order.
        return items.sortedWith { a, b ->
            keys.firstNotNullOfOrNull { key -> (compare(at(a, key[0]), at(b, key[0])) ?: 0).let { if (key.getOrNull(1) == "desc") -it else it }.takeIf { it != 0 } } ?: 0
        }
    }

    override fun answer(request: Request): Any? {
        request.require("Ocp-Apim-Subscription-Key")
        val parts = request.bearer().split('.')
        val claims = if (parts.size == 3 && sign(parts[0] + "." + parts[1]) == parts[2]) gson.fromJson(unb64(parts[1]), Map::class.java) else null
        if (claims == null || claims["aud"] != audience || (claims["exp"] as Number).toLong() * 1000 <= now()) throw HttpError(401, "Invalid or expired token")
        val items = when {
            request.match("GET", "article") != null -> cdb["articles"]
            request.match("GET", "author") != null -> cdb["authors"]
            request.match("GET", "content-bundle") != null -> cdb["contentBundles"]
            else -> throw HttpError(404, "No such endpoint")
        }.arr().map { it.obj() }
        val found = order(filter(items, request.query["\$filter"]?.first()), request.query["\$orderby"]?.first())
        return mapOf("total" to found.size, "items" to found)
    }
}

/** Kill switch: "UpdateRequired" when the posted app version is below its platform's minimum (rest.json, or -Dstandin.killswitch.minimumVersion). */
object KillSwitch : RestBackend("/killswitch/") {
    private fun version(v: Any?) = (v as? String)?.split('.')?.map { it.toIntOrNull() ?: throw HttpError(400, "Bad version $v") } ?: throw HttpError(400, "No version")

    override fun answer(request: Request): Any? {
        request.match("POST", "*") ?: throw HttpError(404, "No such endpoint")
        val body = request.json().obj()
        val minimum = rest["killswitch"].obj()["minimumVersion"].obj()[body["platform"]] ?: throw HttpError(400, "Unknown platform ${body["platform"]}")
        val (app, min) = version(body["appversion"]) to version(System.getProperty("standin.killswitch.minimumVersion") ?: minimum)
        val below = (0 until maxOf(app.size, min.size)).map { app.getOrElse(it) { 0 }.compareTo(min.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == -1
        return mapOf("status" to if (below) "UpdateRequired" else "UpToDate")
    }
}

/** SUP: the profile and favourite content of the bearer token's user (its JWT's "oid" or "sub" claim, else the token); a new user's profile starts from the token's name claims. */
object Sup : RestBackend("/sup/") {
    private val profiles = rest["sup"].obj()["profiles"].arr().associateByTo(mutableMapOf()) { it.obj()["userId"] as String }

    private fun claims(token: String): Map<String, Any?> =
        token.split('.').takeIf { it.size == 3 }?.let { runCatching { gson.fromJson(unb64(it[1]), Map::class.java) as Map<String, Any?> }.getOrNull() } ?: mapOf("sub" to token)

    override fun answer(request: Request): Any? {
        request.require("Ocp-Apim-Subscription-Key")
        val claims = claims(request.bearer())
        val user = (claims["oid"] ?: claims["sub"]) as String? ?: throw HttpError(401, "The token names no user")
        if (request.match("DELETE", "profile") != null) return null.also { profiles.remove(user) }
        val profile = { profiles.getOrPut(user) {
            mutableMapOf("userId" to user, "firstName" to claims["given_name"], "lastName" to claims["family_name"], "displayName" to claims["name"],
                "email" to ((claims["emails"] as? List<*>)?.firstOrNull() ?: claims["email"]), "favoriteContent" to mutableListOf<Any?>())
        }.obj() }
        val favourites = { profile()["favoriteContent"].arr() }
        return when {
            request.match("GET", "profile") != null -> profile()
            request.match("PUT", "profile") != null -> null.also { request.json().obj().forEach { (key, value) -> if (key in listOf("firstName", "lastName", "displayName")) profile()[key] = value as String } }
            request.match("POST", "profile/favorite-content") != null -> null.also {
                request.json().arr().map { it.obj() }.forEach { item -> if (favourites().none { it.obj()["uid"] == item["uid"] }) favourites() += item }
            }
            request.match("DELETE", "profile/favorite-content") != null -> null.also {
                val uids = request.json().arr().map { it.obj()["uid"] }
                favourites().removeAll { it.obj()["uid"] in uids }
            }
            else -> throw HttpError(404, "No such endpoint")
        }
    }
}

val restBackends = listOf(Rdb, Themes, Coupons, BuyButton, Cdb("/cdb/", "cdb"), Cdb("/cdb-staging/", "cdb-staging"),
    CdbIdentity("/cdb-identity/", "cdb"), CdbIdentity("/cdb-identity-staging/", "cdb-staging"), KillSwitch, Sup)
