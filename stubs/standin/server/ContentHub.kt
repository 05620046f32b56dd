// Stand-in for the ContentHub GraphQL server the recipe sync calls (unreachable here): answers from contenthub.json.
@file:Suppress("UNCHECKED_CAST", "OVERRIDE_DEPRECATION")

package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.time.Instant
import java.time.OffsetDateTime

object ContentHub : HttpHandler {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()!!
    private fun Any?.map() = this as MutableMap<String, Any?>
    private fun Any?.list() = this as List<Any?>
    private fun resource(name: String) = ContentHub::class.java.getResourceAsStream(name)!!.reader()

    private val data = gson.fromJson(resource("contenthub.json"), Map::class.java).map()
    private val all = data["content"].list().map { it.map() }.onEach(::resolve).associateBy { it["uid"] }
    private val history = data["history"].list().map { it.map() }.sortedBy { it["at"] as String }
    private val live = all.values.filter { c -> history.none { it["uid"] == c["uid"] && it["action"] == "delete" } }

    init {
        history.filter { it["action"] == "update" }.forEach { e -> e["patch"].list().forEach { patch(all.getValue(e["uid"]), it.map()) } }
    }

    /** Replaces the data file's keys (units, ingredients, tags, categories) by the entries they name. */
    private fun resolve(c: MutableMap<String, Any?>) {
        val tags = data["tags"].map()
        fun amount(a: Any?) = a.map().also { it["unit"] = data["units"].map()[it["unit"]] }
        c["tags"] = c["tags"].map().map { (key, primary) -> tags[key].map() + ("isPrimary" to primary) }
        c["categories"] = c["categories"]?.list()?.map { data["categories"].map()[it] }
        c["contentCriteriaTagUids"] = c["contentCriteriaTagUids"]?.list()?.map { tags[it].map()["uid"] }
        c["yield"]?.map()?.let { amount(it["amount"]) }
        c["cookingInstructions"]?.list()?.forEach { i -> i.map()["cookingSteps"] = i.map()["cookingSteps"].list().map { mapOf("text" to it) } }
        c["ingredientGroups"]?.list()?.forEach { g ->
            g.map()["ingredients"] = g.map()["ingredients"].list().map { r ->
                val row = r.map()
                mapOf("amountPrefix" to (row["amountPrefix"] ?: ""), "prefix" to (row["prefix"] ?: ""), "postfix" to (row["postfix"] ?: ""),
                    "visibleInShoppingList" to (row["visibleInShoppingList"] ?: true), "amount" to amount(row),
                    "ingredient" to data["ingredients"].map()[row["ingredient"]])
            }
        }
    }

    private fun patch(target: MutableMap<String, Any?>, op: Map<String, Any?>) {
        val keys = (op["path"] as String).trim('/').split('/')
        val parent = keys.dropLast(1).fold(target) { m, k -> m.getOrPut(k) { mutableMapOf<String, Any?>() }.map() }
        if (op["op"] == "remove") parent.remove(keys.last()) else parent[keys.last()] = op["value"]
    }

    private fun content(env: DataFetchingEnvironment): Map<String, Any?> {
        val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
        fun matches(c: Map<String, Any?>?) = c != null && c["language"] == env.getArgument<String>("language") && filter.all { (field, cond) ->
            if (cond !is Map<*, *>) c[field] == cond else cond.all { (op, v) ->
                when (op) { "eq" -> c[field] == v; "ne" -> c[field] != v; else -> (v as List<*>).contains(c[field]) }
            }
        }
        fun <T> page(items: List<T>) = items.drop(env.getArgument<Int>("skip") ?: 0).take(env.getArgument<Int>("take") ?: Int.MAX_VALUE)
        if (!env.containsArgument("deltaFrom") && !env.containsArgument("deltaTo")) {
            val hits = live.filter(::matches)
            return mapOf("totalCount" to hits.size, "hits" to page(hits).map { mapOf("content" to it) })
        }
        val from = env.getArgument<Instant>("deltaFrom") ?: Instant.MIN
        val to = env.getArgument<Instant>("deltaTo") ?: Instant.MAX
        val delta = history.filter { Instant.parse(it["at"] as String).let { at -> at >= from && at < to } && matches(all[it["uid"]]) }
        return mapOf("totalCount" to delta.size, "delta" to page(delta).map { it + ("content" to live.find { c -> c["uid"] == it["uid"] }) })
    }

    private fun scalar(name: String, parse: (Any) -> Any) = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
        override fun serialize(value: Any) = value
        override fun parseValue(input: Any) = parse(input)
        override fun parseLiteral(input: Any) = parse((input as StringValue).value)
    }).build()

    private val graphQL = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(
        SchemaParser().parse(resource("contenthub.graphqls")),
        RuntimeWiring.newRuntimeWiring()
            .scalar(scalar("DateTimeOffset") { OffsetDateTime.parse(it as String).toInstant() })
            .scalar(scalar("JsonPatchOperation") { it })
            .type("Query") { it.dataFetcher("content", DataFetcher { env -> content(env) }) }
            .type("Content") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["type"] as String) } }
            .type("Image") {
                it.dataFetcher("url") { env ->
                    (env.getSource<Map<String, Any?>>()!!["url"] as String?)?.let { url -> if (url.startsWith("/")) env.graphQlContext.get<String>("base") + url else url }
                }
            }
            .build(),
    )).build()

    /** POST {query, variables, operationName}; needs the subscription key header the app sends. */
    override fun handle(exchange: HttpExchange) = exchange.use {
        // Any non-blank key is let through here, while Azure API Management, whose subscription
        // key header this is, also answers 401 to a key it does not recognise.
        val (status, body) = if (exchange.requestHeaders.getFirst("ocp-apim-subscription-key").isNullOrBlank()) {
            401 to mapOf("statusCode" to 401, "message" to "Access denied due to missing subscription key.")
        } else {
            val request = gson.fromJson(exchange.requestBody.reader(), Map::class.java).map()
            200 to graphQL.execute(
                ExecutionInput.newExecutionInput(request["query"] as String).operationName(request["operationName"] as String?)
                    .variables(request["variables"]?.map().orEmpty()).graphQLContext(mapOf("base" to "http://" + exchange.requestHeaders.getFirst("Host")))
            ).toSpecification()
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
