/*
 * Keeps a local Realm store of recipes, facets, auto-complete words and sync metadata, and answers
 * queries against it. Server data classes come in as single items, lists, flows of batches or
 * delta updates (create, update, delete), and each is turned into Realm model objects and upserted
 * inside a write transaction. Reads return live results, flows of lists or plain lists, and
 * several build on each other, such as getRelatedRecipes calling getRecipe and
 * getFacetsWithFavorites calling getRecipesByIds. One Realm is opened when the class is built and
 * is shared by every method until close is called. After recipes or facets are deleted,
 * deleteOrphans can remove ingredients, units and tags that nothing refers to any more.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.fragment.FacetData
import dk.lorredor.recipecore.fragment.RecipeData
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.models.CreateFacet
import dk.lorredor.recipecore.models.CreateRecipe
import dk.lorredor.recipecore.models.CreateRecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.models.DeleteFacet
import dk.lorredor.recipecore.models.DeleteRecipe
import dk.lorredor.recipecore.models.DeleteRecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.models.ExtraRecipeDataModel
import dk.lorredor.recipecore.models.FacetDeltaUpdate
import dk.lorredor.recipecore.models.FullRecipeData
import dk.lorredor.recipecore.models.KnownTags
import dk.lorredor.recipecore.models.RecipeDeltaUpdate
import dk.lorredor.recipecore.models.RecipeFrequentlyUpdatedDataDeltaUpdate
import dk.lorredor.recipecore.models.RecipeQuery
import dk.lorredor.recipecore.models.SearchPredicate
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.models.UpdateFacet
import dk.lorredor.recipecore.models.UpdateRecipe
import dk.lorredor.recipecore.models.UpdateRecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.realmModels.Amount
import dk.lorredor.recipecore.realmModels.AmountUnit
import dk.lorredor.recipecore.realmModels.AutoCompleteItem
import dk.lorredor.recipecore.realmModels.Demand
import dk.lorredor.recipecore.realmModels.Facet
import dk.lorredor.recipecore.realmModels.FacetTag
import dk.lorredor.recipecore.realmModels.Ingredient
import dk.lorredor.recipecore.realmModels.IngredientGroup
import dk.lorredor.recipecore.realmModels.IngredientRow
import dk.lorredor.recipecore.realmModels.Instruction
import dk.lorredor.recipecore.realmModels.Metadata
import dk.lorredor.recipecore.realmModels.Nutrition
import dk.lorredor.recipecore.realmModels.Picture
import dk.lorredor.recipecore.realmModels.PropertyCategory
import dk.lorredor.recipecore.realmModels.Recipe
import dk.lorredor.recipecore.realmModels.RecipeTag
import dk.lorredor.recipecore.realmModels.Tag
import dk.lorredor.recipecore.realmModels.Tip
import dk.lorredor.recipecore.realmModels.normalize

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmList

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class DB(
    config: RealmConfiguration,
    mainDispatcher: CoroutineDispatcher
) {

    companion object

    val dispatcher = mainDispatcher

    /**
     * Opened once when the class is built and shared by every read and write below; close()
     * releases it, and nothing here opens it again.
     */
    private val realm = Realm.open(config)

    private fun addIngredientGroups(
        queryIngredientGroups: List<RecipeData.IngredientGroup?>?
    ): RealmList<IngredientGroup> {
        // Turns server ingredient groups into Realm groups. A group entry that is null still
        // becomes an empty group with a null title, but an ingredient row is kept only when every
        // field checked below is non-null.
        val ingredientGroups = realmListOf<IngredientGroup>()
        queryIngredientGroups?.forEach { queryIngredientGroup ->
            val ingredientRows = realmListOf<IngredientRow>()

            queryIngredientGroup?.ingredients?.forEach { queryIngredientRow ->
                val ingredientUid = queryIngredientRow?.ingredient?.uid
                val singularName = queryIngredientRow?.ingredient?.nameSingular
                val pluralName = queryIngredientRow?.ingredient?.namePlural
                val amount = queryIngredientRow?.ingredientAmount?.amount
                val unitUid = amount?.unit?.amountUnitFragment?.uid
                val amountPrefix = queryIngredientRow?.amountPrefix
                val prefix = queryIngredientRow?.prefix
                val postfix = queryIngredientRow?.postfix
                val value = amount?.value

                val unit = amount?.unit?.amountUnitFragment

                // A row that has any of these values missing is dropped without a trace, so a
                // group can end up with fewer rows than the server sent, or with none.
                if (ingredientUid != null
                    && singularName != null
                    && pluralName != null
                    && unit != null
                    && unitUid != null
                    && amountPrefix != null
                    && prefix != null
                    && postfix != null
                    && value != null
                ) {
                    val ingredientRow = IngredientRow().apply {
                        this.amountPrefix = amountPrefix
                        this.prefix = prefix
                        this.postfix = postfix
                        this.visibleInShoppingList = queryIngredientRow.visibleInShoppingList

                        // The unit and the ingredient are built as new objects that carry the
                        // server ids. When the recipe is upserted, these ids are how rows from
                        // different recipes can end up pointing at the same stored unit or
                        // ingredient.
                        this.amountUnit = Amount().apply {
                            this.value = value
                            this.unit = AmountUnit().apply {
                                this.id = unitUid
                                this.nameSingular = unit.nameSingular
                                this.namePlural = unit.namePlural
                                this.abbreviation = unit.abbreviation
                                this.unitType = unit.unitType
                            }
                        }

                        this.ingredient = Ingredient().apply {
                            this.id = ingredientUid
                            this.nameSingular = singularName
                            this.namePlural = pluralName
                            this.productId = queryIngredientRow.ingredient.productUid
                            this.isMassNoun = queryIngredientRow.ingredient.isMassNoun
                        }
                    }

                    ingredientRows.add(ingredientRow)
                }
            }

            val ingredientGroup = IngredientGroup().apply {
                this.title = queryIngredientGroup?.heading
                this.ingredientRows = ingredientRows
            }

            ingredientGroups.add(ingredientGroup)
        }

        return ingredientGroups
    }

    private fun addInstructions(
        cookingInstructions: List<RecipeData.CookingInstruction?>?
    ): RealmList<Instruction> {
        // An instruction entry that is null still becomes an Instruction with a null heading and
        // text and no steps. Inside an instruction, steps with null text are skipped, so step
        // positions can shift.
        val instructions = realmListOf<Instruction>()
        cookingInstructions?.forEach { queryInstruction ->
            val steps = realmListOf<String>()

            queryInstruction?.cookingSteps?.forEach { queryInstructionStep ->
                queryInstructionStep?.text?.let {
                    steps.add(it)
                }
            }

            val instruction = Instruction().apply {
                this.heading = queryInstruction?.heading
                this.text = queryInstruction?.text
                this.steps = steps
            }

            instructions.add(instruction)
        }
        return instructions
    }

    private fun addPropertyCategories(
        queryCategories: List<RecipeData.Category?>?
    ): RealmList<PropertyCategory> {
        val categories = realmListOf<PropertyCategory>()
        // A category is kept only if it has both its own uid and a group uid; the name and group
        // name may stay null.
        queryCategories?.forEach { queryCategory ->
            val categoryId = queryCategory?.uid
            val categoryGroupId = queryCategory?.groupUid
            if (queryCategory == null || categoryId == null || categoryGroupId == null) {
                return@forEach
            }
            val category = PropertyCategory().apply {
                this.id = categoryId
                this.name = queryCategory.name
                this.categoryGroupId = categoryGroupId
                this.categoryGroupName = queryCategory.groupName
            }
            categories.add(category)
        }
        return categories
    }

    private fun addRecipeTags(queryTags: List<RecipeData.Tag?>?): RealmList<RecipeTag> {
        // Each tag is wrapped in a RecipeTag that records whether it is primary for this recipe.
        // getRelatedRecipes depends on that flag and on the backlinks from Tag to its RecipeTags.
        val primaryTags = realmListOf<RecipeTag>()
        queryTags?.forEach { queryTag ->
            if (queryTag == null) {
                return@forEach
            }
            val tag = RecipeTag().apply {
                this.isPrimary = queryTag.isPrimary
                this.tag = Tag().apply {
                    this.id = queryTag.uid
                    this.groupId = queryTag.groupUid
                    this.name = queryTag.name
                }
            }
            primaryTags.add(tag)
        }
        return primaryTags
    }

    private fun addFacetTags(queryTags: List<FacetData.Tag?>?): RealmList<FacetTag> {
        val primaryTags = realmListOf<FacetTag>()
        queryTags?.forEach { queryTag ->
            if (queryTag == null) {
                return@forEach
            }
            // Same shape as addRecipeTags but for facets, so a stored Tag can be reached from both
            // recipe tags and facet tags. deleteOrphans checks both of those links.
            val tag = FacetTag().apply {
                this.isPrimary = queryTag.isPrimary
                this.tag = Tag().apply {
                    this.id = queryTag.uid
                    this.groupId = queryTag.groupUid
                    this.name = queryTag.name
                }
            }
            primaryTags.add(tag)
        }
        return primaryTags
    }

    private fun addTips(queryTips: List<RecipeData.Tip?>?): RealmList<Tip> {
        val tips = realmListOf<Tip>()
        // A tip is only stored when it has text; its category may be null.
        queryTips?.forEach { queryTip ->
            if (queryTip == null || queryTip.text == null) {
                return@forEach
            }
            val tip = Tip().apply {
                this.text = queryTip.text
                this.category = queryTip.category
            }
            tips.add(tip)
        }
        return tips
    }

    /**
     * Loads every recipe result just to read its size, unlike countRecipes, which asks Realm for
     * the count directly.
     */
    fun countAllRecipes() = getAllRecipes().size.toLong()

    fun countRecipes(
        predicate: SearchPredicate,
        favoritesProvider: FavoriteRecipesProvider
    ): Long {
        // The search predicate, together with the favourites provider, produces a Realm query
        // string and its positional arguments, which are spread into the query.
        val (query, args) = predicate.buildQuery(favoritesProvider)
        return realm.query<Recipe>(query, *args).count().find()
    }

    // Builds the auto-complete words from the short names of all recipes, skipping banned and single-letter words
    suspend fun generateAutoCompleteItems() {
        // Runs as one write transaction over all recipes. Each word is upserted with
        // UpdatePolicy.ALL, so running it again rewrites the same items rather than failing on
        // duplicates.
        realm.write {
            val recipes = query<Recipe>("TRUEPREDICATE").find()
            // The banned list is one comma-separated string split into a set. addedWords keeps a
            // word from being written twice in the same run.
            val bannedWords = bannedWords.split(',').toHashSet()
            val addedWords = hashSetOf<String>()
            recipes.forEach { recipe ->
                val shortName = recipe.shortName
                if (shortName.isEmpty()) {
                    return@forEach
                }
                // Example: "Pasta-salat 2 pers." has its punctuation and digits changed to spaces,
                // giving "Pasta salat   pers ". Trimming and collapsing spaces gives "Pasta salat
                // pers", and lowercasing it gives the candidate words "pasta", "salat" and "pers".
                val cleanedName = trimWhitespace(replaceSpecialCharacters(shortName, " ")).lowercase()
                cleanedName.split(" ").forEach { word ->
                    if (word.isEmpty() || word.length <= 1 || word in bannedWords || word in addedWords) {
                        return@forEach
                    }
                    val item = AutoCompleteItem().apply {
                        this.updateText(word)
                    }
                    copyToRealm(item, UpdatePolicy.ALL)
                    addedWords.add(word)
                }
            }
        }
    }

    /**
     * Only runs inside a write transaction. Deletes the first facet whose id matches and does
     * nothing if none is stored.
     */
    private fun MutableRealm.deleteFacet(facetId: String) {
        val query = this.query<Facet>("id == $0", facetId)
        val facet = query.first().find()
        if (facet != null) {
            delete(facet)
        }
    }

    /**
     * Removes just the Recipe object. Ingredients, units and tags it pointed to stay behind until
     * deleteOrphans runs.
     */
    private fun MutableRealm.deleteRecipe(id: UID<RecipeData>) {
        val recipesAsResults = this.query<Recipe>("id == $0", id.value).first()
        val recipe = recipesAsResults.find()
        if (recipe != null) {
            delete(recipe)
        }
    }

    fun clearAll() = realm.writeBlocking { deleteAll() }

    /**
     * Used for delete updates of frequently updated data. The recipe itself stays; only its
     * demand, rating and rating count go back to empty or zero. If the recipe is not stored,
     * nothing happens.
     */
    private fun resetRecipeFrequentlyUpdatedData(recipeId: UID<RecipeFrequentlyUpdatedData>) {
        realm.writeBlocking {
            val existingRecipe = this.query<Recipe>("id == $0", recipeId.value).first().find()
            existingRecipe?.let {
                it.demandNext30Days = null
                it.rating = 0.0
                it.ratingCount = 0
            }
        }
    }

    private fun buildSearchString(
        shortName: String,
        ingredientGroups: List<RecipeData.IngredientGroup?>?
    ): String {
        // Collects the normalized words of the heading and of every ingredient's singular and
        // plural names. distinct keeps the first occurrence in order, so a word that is in both
        // the heading and an ingredient name appears only once in the joined string.
        val list = mutableListOf<String>()
        list += shortName.normalize().split(" ")
        ingredientGroups?.forEach { ingredientGroup ->
            ingredientGroup?.ingredients?.forEach { ingredientRow ->
                val ingredient = ingredientRow?.ingredient ?: return@forEach
                ingredient.nameSingular?.also { list += it.normalize().split(" ") }
                ingredient.namePlural?.also { list += it.normalize().split(" ") }
            }
        }
        return list.distinct().joinToString(" ")
    }

    fun getAllIngredients() = realm.query<Ingredient>("TRUEPREDICATE").find()

    fun getAllRecipes() = realm.query<Recipe>("TRUEPREDICATE").find()

    /**
     * Case-insensitive prefix match. The item whose text equals the query is left out, so a word
     * the user has already typed in full is not offered again. The flow emits a new list whenever
     * the matching items change.
     */
    fun getAutoCompleteItemsFlow(textQuery: String) = realm
        .query<AutoCompleteItem>("text BEGINSWITH[c] $0 AND text != $0", textQuery)
        .asFlow()
        .map {
            it.list
        }

    fun getFacet(id: String) = realm.query<Facet>("id = $0", id).first().find()

    /**
     * Facets carrying the given known tag, highest next-30-day demand first, at most take of them.
     */
    fun getTopFacets(
        taggedWith: KnownTags,
        take: Int,
    ): RealmResults<Facet> = realm
        .query<Facet>("tags.tag.id == $0", taggedWith.id)
        .sort("demand.next30Days", Sort.DESCENDING)
        .limit(take)
        .find()

    fun getTopFacetsFlow(
        taggedWith: KnownTags,
        take: Int,
    ) = realm
        .query<Facet>("tags.tag.id == $0", taggedWith.id)
        .sort("demand.next30Days", Sort.DESCENDING)
        .limit(take)
        .asFlow()
        .map {
            it.list
        }

    fun getFacetsWithFavorites(
        ids: List<UID<Recipe>>,
        taggedWith: KnownTags,
        minimumNumberOfFavorites: Int,
    ): List<Pair<Facet, List<Recipe>>> {
        // The favourites are fetched without sorting because only their tag ids are needed.
        val recipes = getRecipesByIds(ids, false)
        val topLevelFacetTagId = taggedWith.id
        // Example: if the favourites carry tags {a, b, c}, a facet with content criteria [a, b]
        // matches, but one with [a, d] does not, because ALL ... IN needs every criteria tag to be
        // among the favourites' tags.
        val possibleContentCriteriaTagUids = recipes
            .flatMap { recipe ->
                recipe.tags
                    .mapNotNull { tag ->
                        tag.tag?.id
                    }
            }
            .toSet()
        val facets = realm.query<Facet>(
            "(tags.tag.id CONTAINS $0) AND ALL contentCriteriaTagUids IN $1",
            topLevelFacetTagId,
            possibleContentCriteriaTagUids
        ).find()
        // Each matching facet is paired with those of its matchingTags entries whose id is one of
        // the favourite ids. Facets with fewer such entries than minimumNumberOfFavorites are
        // dropped.
        return facets
            .map { facet ->
                facet to facet.matchingTags.mapNotNull { recipe ->
                    if (ids.any { uid -> uid.value == recipe.id }) recipe else null
                }
            }
            .filter { (_, recipes) ->
                recipes.size >= minimumNumberOfFavorites
            }
    }

    fun getLastSyncTime(syncId: Metadata.SyncId): Instant? {
        // Returns null when this sync id has never been stored. Otherwise the stored milliseconds
        // are turned back into an Instant.
        return realm.query<Metadata>("id == $0", syncId.value).first().find()
            ?.let { Instant.fromEpochMilliseconds(it.syncTimeInEpochMs) }
    }

    /**
     * The current instant is passed as a string and compared with the stored start and end dates,
     * which writeRecipe also saves as Instant strings. The comparison is therefore between
     * strings, not dates.
     */
    fun getRecipesMarkedAsNew(): List<Recipe> =
        realm.query<Recipe>("$0 >= markAsNewStartDate && $0 <= markAsNewEndDate",
            Clock.System.now().toString())
            .sort("publishedAt", Sort.DESCENDING).find()

    fun getPropertyCategories() = realm.query<PropertyCategory>("TRUEPREDICATE").find()

    fun getPropertyCategory(propertyId: String): PropertyCategory? =
        realm.query<PropertyCategory>("id == $0", propertyId).first().find()

    fun getRecipeByLegacyId(legacyId: Long): Recipe? =
        realm.query<Recipe>("legacyId == $0", legacyId).first().find()

    fun getRecipe(id: UID<Recipe>): Recipe? =
        realm.query<Recipe>("id == $0", id.value).first().find()

    fun getRecipeBySlug(slug: String): Recipe? =
        realm.query<Recipe>("slug == $0", slug).first().find()

    /**
     * The caller supplies both the Realm query string and its positional arguments.
     */
    fun getRecipesByQuery(query: RecipeQuery): List<Recipe> =
        realm.query<Recipe>(query.queryString, *query.arguments).find()

    fun getRecipesByIds(
        ids: List<UID<Recipe>>,
        sort: Boolean
    ): List<Recipe> {
        // Ids with no stored recipe are left out. With sort off, the order comes from Realm and
        // not from the ids list.
        val recipesAsResults = realm.query<Recipe>("id IN $0", ids.map { it.value })
        return if (sort) {
            recipesAsResults.sort("publishedAt", Sort.DESCENDING).find()
        } else {
            recipesAsResults.find()
        }
    }

    fun getRecipesByLegacyIds(
        legacyIds: List<Long>,
        sort: Boolean
    ): List<Recipe> {
        val recipesAsResults = realm.query<Recipe>("legacyId IN $0", legacyIds)
        return if (sort) {
            recipesAsResults.sort("publishedAt", Sort.DESCENDING).find()
        } else {
            recipesAsResults.find()
        }
    }

    /**
     * The predicate is passed straight to Realm without arguments, so it has to be a complete
     * query string.
     */
    fun getRecipesByPredicateFlow(predicate: String) = realm
        .query<Recipe>(predicate)
        .asFlow()
        .map {
            it.list
        }

    fun getRecipesMatchingPredicateFlow(
        predicate: SearchPredicate,
        favoritesProvider: FavoriteRecipesProvider,
    ): Flow<List<Recipe>> {
        val (query, args) = predicate.buildQuery(favoritesProvider)
        return realm
            .query<Recipe>(query, *args)
            .asFlow()
            .map {
                it.list
            }
    }

    /**
     * Returns up to 10 related recipes, never the recipe itself. If the recipe is not stored, both
     * passes are skipped and the result is empty.
     */
    fun getRelatedRecipes(recipeId: UID<Recipe>): List<Recipe> {
        val ignoredRecipeIds = mutableSetOf<String>()
        ignoredRecipeIds.add(recipeId.value)

        val recipe = getRecipe(recipeId)
        val recipeTags = recipe?.tags?.filter { it.isPrimary }?.mapNotNull { it.tag }
        val result = mutableListOf<Recipe>()
        val maxRelatedItems = 10
        var remainingItems = maxRelatedItems

        // First pick recipes that share all primary tags with the given recipe
        if (!recipeTags.isNullOrEmpty()) {
            var intersection: Set<Recipe> = emptySet()

            // Example: if primary tag A links recipes {r1, r2, r3} and primary tag B links {r2,
            // r3, r4}, the running intersection after B is {r2, r3}. Only links marked primary on
            // the other recipe count.
            recipeTags.forEachIndexed { index, recipeTag ->
                val current = mutableListOf<Recipe>()
                recipeTag.recipeTags.forEach { tag ->
                    if (tag.isPrimary && tag.recipe.id != recipeId.value) {
                        current.add(tag.recipe)
                    }
                }

                intersection = if (index == 0) {
                    current.toSet()
                } else {
                    current.intersect(intersection)
                }
            }

            result.addAll(intersection
                .sortedByDescending { it.demandNext30Days }
                .take(maxRelatedItems)
            )

            // The recipes picked so far are added to the ignore set so the second pass cannot pick
            // them again, and the second pass only fills the slots that are still free.
            ignoredRecipeIds.addAll(result.map { it.id })
            remainingItems = maxRelatedItems - result.size
        }

        // Fill up with recipes that share all tags, skipping those already picked
        if (remainingItems > 0) {
            var difference: List<Recipe>? = null
            val tags = recipe?.tags
            if (tags != null) {
                var intersection2: Set<Recipe> = emptySet()
                // The intersection is taken over every tag of the recipe, primary or not, and
                // leaves out the recipe itself and anything already picked. A single tag that no
                // other recipe uses empties the whole set.
                tags.forEachIndexed { index, recipeTag1 ->
                    val recipeTags = recipeTag1.tag?.recipeTags
                    val current2 = mutableListOf<Recipe>()
                    recipeTags?.forEach { tag ->
                        if (tag.recipe.id !in ignoredRecipeIds) {
                            current2.add(tag.recipe)
                        }
                    }
                    intersection2 = if (index == 0) {
                        current2.toSet()
                    } else {
                        current2.intersect(intersection2)
                    }
                }
                difference = intersection2.sortedByDescending { it.demandNext30Days }
            }

            result.addAll((difference ?: emptyList()).take(remainingItems))
        }

        // The final list is sorted again by demand, so recipes from the two passes can end up
        // mixed together.
        return result.sortedByDescending { it.demandNext30Days }
    }

    /**
     * Moves startIndex forward past leading characters at or below space, then moves endIndex back
     * past trailing ones, then collapses runs of two or more spaces. Example: "  ab  cd " gives
     * startIndex 2 and endIndex 7, substring "ab  cd", and then "ab cd". Empty or blank input
     * returns "".
     */
    private fun trimWhitespace(input: String): String {
        var startIndex: Int = 0
        var endIndex: Int = input.length - 1
        var startFound: Boolean = false

        while (startIndex <= endIndex) {
            val index: Int = if (!startFound) startIndex else endIndex
            val match: Boolean = input[index] <= ' '

            if (!startFound) {
                if (!match) startFound = true else startIndex += 1
            } else {
                if (!match) break else endIndex -= 1
            }
        }

        return input.substring(startIndex, endIndex + 1).replace(Regex("[ ]{2,}"), " ")
    }

    /**
     * Every character in the class and every digit is replaced. With a space as the replacement,
     * as generateAutoCompleteItems uses it, a hyphenated name splits into separate words.
     */
    private fun replaceSpecialCharacters(input: String, replacement: String): String =
        input.replace(Regex("[\\-+^,.;:)(&!_/'\"”´`|¨*@?=%€#<>{}\\[\\]~®©™]"), replacement)
            .replace(Regex("[0-9]"), replacement)

    /**
     * All updates run in one write transaction and the ids are returned in the order they were
     * handled. An update is a delete followed by a fresh add. If addFacet then rejects the data,
     * the facet stays deleted but its id is still reported.
     */
    suspend fun updateFacets(updates: List<FacetDeltaUpdate>): List<String> = realm.write {
        val updatedFacetIds = mutableListOf<String>()
        updates.forEach { update ->
            when (update) {
                is CreateFacet -> {
                    addFacet(update.data)
                    updatedFacetIds.add(update.id)
                }
                is UpdateFacet -> {
                    deleteFacet(update.id)
                    addFacet(update.data)
                    updatedFacetIds.add(update.id)
                }
                is DeleteFacet -> {
                    deleteFacet(update.id)
                    updatedFacetIds.add(update.id)
                }
            }
        }
        updatedFacetIds
    }

    /**
     * A facet is stored only if it has a uid, at least one content-criteria tag uid and at least
     * one non-null tag. Otherwise it is skipped without any error.
     */
    private fun MutableRealm.addFacet(facetData: FacetData) {
        val facetId = facetData.uid
        if (facetId == null) {
            return
        }

        // Duplicate criteria uids are removed before the null check; nulls are filtered out only
        // when they are added below.
        val contentCriteriaTagUids = facetData.contentCriteriaTagUids?.distinct()
        if (contentCriteriaTagUids.isNullOrEmpty()) {
            return
        }

        val facetTags = addFacetTags(facetData.tags)
        if (facetTags.isEmpty()) {
            return
        }

        val facet = Facet().apply {
            this.id = facetId
            this.heading = facetData.heading
            this.preamble = facetData.preamble
            this.contentCriteriaTagUids.addAll(contentCriteriaTagUids.filterNotNull())
            this.tags.addAll(facetTags)
            this.coverImageUrl = facetData.primaryImage?.url
            this.demand = Demand().apply {
                this.next30Days = facetData.demand?.next30Days
            }
        }

        // Upserts by primary key, so a facet that is created again replaces the fields of the
        // stored one.
        copyToRealm(facet, UpdatePolicy.ALL)
    }

    /**
     * Updates the stored sync time in place if a Metadata row is found for this id, and creates
     * one otherwise.
     */
    fun setLastSyncTime(syncId: Metadata.SyncId, syncTimeInEpochMs: Long) {
        realm.writeBlocking {
            this.query<Metadata>("id == $0", syncId.value.toLong()).first().find().let {
                if (it != null) {
                    it.syncTimeInEpochMs = syncTimeInEpochMs
                }
                else {
                    copyToRealm(Metadata().apply {
                        this.id = syncId.value
                        this.syncTimeInEpochMs = syncTimeInEpochMs
                    }, UpdatePolicy.ALL)
                }
            }
        }
    }

    /**
     * All facets are written in one transaction. The count afterwards reads the whole facet table
     * and only prints a summary to standard output.
     */
    suspend fun addFacets(facetData: List<FacetData>) {
        realm.write {
            facetData.forEach {
                addFacet(it)
            }
        }

        val facets = realm.query<Facet>("TRUEPREDICATE").find()
        val facetsWithoutTags = facets.filter {
            it.tags.isEmpty()
        }
        println("Found ${facets.size} facets, of which ${facetsWithoutTags.size} have no tags.")
    }

    /**
     * Each call is its own blocking write transaction. Missing data clears demand and sets the
     * rating and rating count to zero, and a recipe that is not stored is ignored.
     */
    private fun updateRecipeFrequentlyUpdatedData(
        recipeId: UID<RecipeFrequentlyUpdatedData>,
        data: RecipeFrequentlyUpdatedData?,
    ) {
        realm.writeBlocking {
            val existingRecipe = this.query<Recipe>("id == $0", recipeId.value).first().find()
            existingRecipe?.let {
                it.demandNext30Days = data?.demand?.next30Days
                it.rating = data?.rating ?: 0.0
                it.ratingCount = data?.ratingCount?.toLong() ?: 0
            }
        }
    }

    suspend fun addRecipe(
        recipe: RecipeData,
        extraRecipeDataModel: ExtraRecipeDataModel? = null,
    ) {
        realm.write {
            writeRecipe(recipe, extraRecipeDataModel)
        }
    }

    /**
     * Create and update are handled the same way, because both just overwrite the volatile fields
     * of a recipe that is already stored; none of them creates a recipe.
     */
    fun applyRecipeFrequentlyUpdatedDataUpdates(updates: List<RecipeFrequentlyUpdatedDataDeltaUpdate>) {
        updates.forEach { update ->
            when (val typedUpdate = update) {
                is CreateRecipeFrequentlyUpdatedData -> {
                    updateRecipeFrequentlyUpdatedData(typedUpdate.id, typedUpdate.data)
                }
                is UpdateRecipeFrequentlyUpdatedData -> {
                    updateRecipeFrequentlyUpdatedData(typedUpdate.id, typedUpdate.data)
                }
                is DeleteRecipeFrequentlyUpdatedData -> {
                    resetRecipeFrequentlyUpdatedData(typedUpdate.id)
                }
            }
        }
    }

    /**
     * Only runs inside a write transaction. A recipe is dropped without notice if it lacks a uid,
     * a numeric legacy id, a heading or a slug, or if its instruction or ingredient list is
     * present but empty. A null list is accepted.
     */
    private fun MutableRealm.writeRecipe(
        recipe: RecipeData,
        extraRecipeDataModel: ExtraRecipeDataModel?,
    ) {
        val recipeId = recipe.uid
        val queryId = recipe.id?.toLongOrNull()
        val heading = recipe.heading
        val slug = recipe.slug
        val showAsNewFrom = recipe.showAsNewFrom
        // Example: showAsNewNumberOfWeeks = 2 gives 2 days times 7, that is 14 days after
        // showAsNewFrom. With no start date the end date is null as well.
        val showAsNewUntil = showAsNewFrom?.let {
            it + recipe.showAsNewNumberOfWeeks.toDuration(DurationUnit.DAYS) * 7
        }
        if (recipeId == null) {
            return
        } else if (queryId == null) {
            return
        } else if (heading == null) {
            return
        } else if (slug == null) {
            return
        } else if (recipe.cookingInstructions != null && recipe.cookingInstructions.isEmpty()) {
            return
        } else if (recipe.ingredientGroups != null && recipe.ingredientGroups.isEmpty()) {
            return
        }

        val queryYield = recipe.yield
        val queryYieldAmount = queryYield?.yieldAmount
        val queryAmount = queryYieldAmount?.amount
        // A yield amount is stored only when both the yield and its amount exist. The unit is
        // attached only when it has a uid, so an amount can have no unit.
        val amount = if (queryYield != null && queryAmount != null) {
            Amount().apply {
                this.value = queryAmount.value
                this.amountInformation = queryYield.amountInformation
                this.isScalable = queryYield.isScalable

                queryAmount.unit?.amountUnitFragment?.let { queryAmountUnit ->
                    if (queryAmountUnit.uid != null) {
                        this.unit = AmountUnit().apply {
                            this.id = queryAmountUnit.uid
                            this.nameSingular = queryAmountUnit.nameSingular
                            this.namePlural = queryAmountUnit.namePlural
                            this.abbreviation = queryAmountUnit.abbreviation
                            this.unitType = queryAmountUnit.unitType
                        }
                    }
                }
            }
        } else null

        val recipeDBObject = Recipe().apply {
            this.id = recipeId
            this.legacyId = queryId
            this.shortName = heading
            this.shortPreamble = recipe.preamble
            this.amount = amount
            this.publishedAt = recipe.publishedAt.toString()
            this.createdAt = recipe.createdAt.toString()
            this.slug = slug
            this.totalCookingTime = recipe.totalCookingTimeMinutes
            // The dates are stored as their toString form. getRecipesMarkedAsNew compares these
            // strings with the current instant.
            this.markAsNewStartDate = showAsNewFrom.toString()
            this.markAsNewEndDate = showAsNewUntil.toString()
            this.nutrition = Nutrition().apply {
                this.energyKcal = recipe.nutrition?.energyKcal
                this.energyKj = recipe.nutrition?.energyKj
                this.protein = recipe.nutrition?.protein
                this.carbohydrate = recipe.nutrition?.carbohydrate
                this.fat = recipe.nutrition?.fat
                this.fiber = recipe.nutrition?.fiber
                this.nutritionSpecifiedFor = recipe.nutrition?.specifiedPer
            }
            this.picture = recipe.primaryImage?.let {
                Picture().apply {
                    this.url = it.url
                    this.width = it.width
                    this.height = it.height
                }
            }
            this.propertyCategories = addPropertyCategories(recipe.categories)
            this.tags = addRecipeTags(recipe.tags)
            this.tips = addTips(recipe.tips)
            this.ingredientGroups = addIngredientGroups(recipe.ingredientGroups)
            this.instructions = addInstructions(recipe.cookingInstructions)
            this.rating = recipe.rating
            this.ratingCount = recipe.ratingCount.toLong()
            // The heading passed in is the one checked for null above, so it is used without a
            // null check here.
            this.searchString = buildSearchString(heading, recipe.ingredientGroups)
            // Demand is set only when extra data is supplied. Without it, demandNext30Days keeps
            // the value Recipe gives a new object.
            extraRecipeDataModel?.also {
                this.demandNext30Days = it.demand?.next30Days
            }
        }
        // Upserts by primary key, which is how updateRecipes turns an update into a replacement of
        // the stored recipe.
        copyToRealm(recipeDBObject, UpdatePolicy.ALL)
    }

    /**
     * Goes through the flow batch by batch and gathers every handled id. Each create or update is
     * its own suspend write, and each delete is its own blocking write. An id is recorded even
     * when writeRecipe skipped the data.
     */
    suspend fun updateRecipes(updatesFlow: Flow<List<RecipeDeltaUpdate>>): List<UID<RecipeData>> =
        updatesFlow.fold(mutableListOf<UID<RecipeData>>()) { updatedRecipeIds, updates -> updates.forEach { update ->
            when (update) {
                is CreateRecipe -> {
                    addRecipe(update.data.recipeData, update.data.demandData)
                    updatedRecipeIds.add(update.id)
                }
                is UpdateRecipe -> {
                    // Updating re-adds the recipe, replacing the stored one
                    addRecipe(update.data.recipeData, update.data.demandData)
                    updatedRecipeIds.add(update.id)
                }
                is DeleteRecipe -> {
                    realm.writeBlocking {
                        deleteRecipe(update.id)
                    }
                    updatedRecipeIds.add(update.id)
                }
            } }
            updatedRecipeIds
        }

    /**
     * The whole flow is collected inside a single write transaction, so every recipe from every
     * batch is committed together or not at all.
     */
    suspend fun addRecipes(recipesFlow: Flow<List<FullRecipeData>>) {
        realm.write {
            runBlocking {
                recipesFlow
                    .collect { it.forEach { writeRecipe(it.recipeData, it.demandData) } }
            }
        }
    }

    /**
     * Meant to run after recipes or facets have been removed. It deletes ingredients with no rows,
     * units with no amounts referring to them, and tags that neither a recipe tag nor a facet tag
     * links to.
     */
    suspend fun deleteOrphans() {
        realm.write {
            query<Ingredient>("rows.@count == 0").find().forEach { ingredient ->
                delete(ingredient)
            }
            query<AmountUnit>("referencingAmounts.@count == 0").find().forEach { amountUnit ->
                delete(amountUnit)
            }
            query<Tag>("recipeTags.@count == 0 AND facetTags.@count == 0").find().forEach { tag ->
                delete(tag)
            }
        }
    }

    /**
     * After this call the shared realm is closed, and any method above that uses it afterwards
     * cannot work.
     */
    fun close() {
        realm.close()
    }
}
