/*
 * Serialises generated Apollo operations with composeJsonRequest and parses fixed JSON with
 * parseJsonResponse, with no server or client involved. The request test pins variable names,
 * their order and the instant format. The parse tests walk the fragment accessors, checking enum
 * mapping, nullable fields and nested fragments.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import dk.lorredor.recipecore.type.ContentDeltaAction
import kotlinx.datetime.Instant
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The ContentHub GraphQL operations as sent and read through Apollo's own request/response functions.
class ContentHubOperationsTest {
    /**
     * Writes the whole request body, including operationName and variables, into an okio Buffer
     * and returns it as UTF-8.
     */
    private fun request(operation: Operation<*>): String =
        Buffer().also { operation.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8()

    /**
     * Recipe payload reused by the delta test. It has __typename on the objects that carry type
     * conditions and a null publishedAt, and its nested yield, unit and ingredient objects are
     * read back below.
     */
    private val recipe = """{"__typename":"Recipe","id":"1001","uid":"r1","heading":"Pannkakor","slug":"pannkakor",
        "showAsNewFrom":"2024-03-01T00:00:00Z","showAsNewNumberOfWeeks":2,"totalCookingTimeMinutes":30,"publishedAt":null,
        "createdAt":"2024-02-01T08:30:00Z","tags":[{"uid":"t1","name":"Middag","groupUid":"g1","isPrimary":true}],
        "yield":{"__typename":"RecipeYield","amountInformation":"4 port","isScalable":true,"amount":{"value":4.0,"unit":
        {"__typename":"Unit","uid":"u1","nameSingular":"portion","namePlural":"portioner","abbreviation":"port","unitType":"count"}}},
        "ingredientGroups":[{"heading":null,"ingredients":[{"__typename":"RecipeIngredient","visibleInShoppingList":true,
        "amount":{"value":3.0,"unit":null},"ingredient":{"uid":"i1","nameSingular":"ägg","namePlural":"ägg","isMassNoun":false}}]}],
        "rating":4.5,"ratingCount":12}"""

    @Test
    fun variablesAreSentUnderTheDocumentsNamesWithIsoInstants() {
        // Constructor arguments become from, to, offset, language, instance and take, in that
        // order. The first 300 is offset and the second is take.
        val delta = RecipeDeltaQuery(Instant.parse("2024-03-01T10:00:00Z"), Instant.parse("2024-03-02T10:15:30Z"), 300, "sv", "arla-se", 300)
        // Passing the body as the message shows the full request when the match fails. Instants
        // are written as ISO-8601 strings ending in Z.
        assertTrue(request(delta), request(delta).contains("\"variables\":{\"from\":\"2024-03-01T10:00:00Z\",\"to\":\"2024-03-02T10:15:30Z\"," +
            "\"offset\":300,\"language\":\"sv\",\"instance\":\"arla-se\",\"take\":300}"))
        val bySlug = request(GetRecipeBySlugQuery("sv", "arla-se", "pannkakor"))
        assertTrue(bySlug, bySlug.contains("\"variables\":{\"language\":\"sv\",\"instance\":\"arla-se\",\"slug\":\"pannkakor\"}"))
        // operationName is the document's name, without the generated class's Query suffix.
        assertTrue(bySlug.contains("\"operationName\":\"GetRecipeBySlug\""))
    }

    @Test
    fun recipeDeltaParsesEachActionAndTheFullRecipe() {
        val json = """{"data":{"content":{"totalCount":4,"delta":[
            {"__typename":"ContentDelta","uid":"r1","action":"create","content":$recipe},
            {"__typename":"ContentDelta","uid":"r1","action":"update","content":$recipe},
            {"__typename":"ContentDelta","uid":"r2","action":"delete","content":null},
            {"__typename":"ContentDelta","uid":"r3","action":"archive","content":null}]}}}"""
        // dataAssertNoErrors fails when the response carries errors or no data, and each !! fails
        // the test on a null along the path.
        val deltas = RecipeDeltaQuery(Instant.DISTANT_PAST, Instant.DISTANT_FUTURE, 0, "sv", "arla-se", 300)
            .parseJsonResponse(json).dataAssertNoErrors.content!!.delta!!.map { it!!.recipeDelta }
        // An action outside the schema's enum, archive here, becomes UNKNOWN__ instead of failing
        // the parse.
        assertEquals(listOf(ContentDeltaAction.create, ContentDeltaAction.update, ContentDeltaAction.delete, ContentDeltaAction.UNKNOWN__),
            deltas.map { it.action })
        val data = deltas[0].content!!.onRecipe!!.recipeData
        // createdAt parses to a kotlinx Instant, and publishedAt stays null.
        assertEquals(Instant.parse("2024-02-01T08:30:00Z"), data.createdAt)
        assertNull(data.publishedAt)
        // The unit is reached through the nested fragments: yield, yieldAmount, amount, unit, then
        // amountUnitFragment.
        assertEquals("port", data.yield!!.yieldAmount.amount!!.unit!!.amountUnitFragment.abbreviation)
        val egg = data.ingredientGroups!![0]!!.ingredients!![0]!!
        // Amounts parse as doubles, compared here with zero tolerance.
        assertEquals(3.0, egg.ingredientAmount.amount!!.value, 0.0)
        assertEquals("ägg", egg.ingredient!!.nameSingular)
        assertEquals(12, data.ratingCount)
        // The delete entry carries no content.
        assertNull(deltas[2].content)
    }

    @Test
    fun facetsAndFrequentlyUpdatedDataParse() {
        // A null entry in hits stays null in the parsed list.
        val facets = GetFacetsQuery(0, "sv", "arla-se", 300).parseJsonResponse("""{"data":{"content":{"totalCount":2,"hits":[null,
            {"content":{"__typename":"Facet","uid":"f1","heading":"Vardag","primaryImage":{"url":"https://x/f1.jpg"},
            "tags":[{"uid":"t1","name":"Middag","slug":"middag","groupUid":"g1","isPrimary":true}],"demand":{"next30Days":12.5},
            "contentCriteriaTagUids":["t1"]}}]}}}""").dataAssertNoErrors.content!!.hits!!
        assertNull(facets[0])
        val facet = facets[1]!!.content!!.onFacet!!.facetData
        assertEquals(listOf("t1"), facet.contentCriteriaTagUids)
        assertEquals("middag", facet.tags!![0]!!.slug)
        val delta = RecipeFrequentlyUpdatedDataDeltaQuery(Instant.DISTANT_PAST, Instant.DISTANT_FUTURE, 0, "sv", "arla-se", 300)
            .parseJsonResponse("""{"data":{"content":{"totalCount":1,"delta":[{"__typename":"ContentDelta","uid":"r1","action":"update",
            "patch":[{"op":"replace","path":"/rating","value":4.8}],"content":{"__typename":"Recipe","demand":{"next30Days":3.0},
            "rating":4.8,"ratingCount":13}}]}}}""").dataAssertNoErrors.content!!.delta!![0]!!.recipeFrequentlyUpdatedDataDelta
        // Each patch operation comes through as a plain map of its JSON fields, with the number as
        // a Double.
        assertEquals(mapOf("op" to "replace", "path" to "/rating", "value" to 4.8), delta.patch!![0])
        // ratingCount is read through the frequently-updated-data fragment on the Recipe branch.
        assertEquals(13, delta.content!!.onRecipe!!.recipeFrequentlyUpdatedData.ratingCount)
    }
}
