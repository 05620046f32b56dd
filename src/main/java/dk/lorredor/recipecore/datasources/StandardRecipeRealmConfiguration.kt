/*
 * Builds the Realm configuration for the recipe database from the stored model classes, the file
 * name and directory, a schema version and a migration hook. Callers can pass a lambda of extra
 * builder options. It runs after the fixed settings and before build, so it can override them.
 */
package dk.lorredor.recipecore.datasources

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

import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.migration.AutomaticSchemaMigration

/**
 * Every model class Realm stores must be in this set, and a class left out is not part of the
 * schema.
 */
val realmClasses = setOf(
    Amount::class,
    AmountUnit::class,
    AutoCompleteItem::class,
    Demand::class,
    Facet::class,
    FacetTag::class,
    Ingredient::class,
    IngredientGroup::class,
    IngredientRow::class,
    Instruction::class,
    Metadata::class,
    Nutrition::class,
    Picture::class,
    PropertyCategory::class,
    Recipe::class,
    RecipeTag::class,
    Tag::class,
    Tip::class
)

internal fun createConfiguration(
    fileName: String = "Recipes.realm",
    filePath: String = "",
    additionalOptions: RealmConfiguration.Builder.() -> RealmConfiguration.Builder = { noOpOptions() }
): io.realm.kotlin.RealmConfiguration =
    RealmConfiguration.Builder(realmClasses)
        .name(fileName)
        .directory(filePath)
        .schemaVersion(4)
        .migration(::noMigration, true)
        .run(additionalOptions)
        .build()

fun RealmConfiguration.Builder.noOpOptions(): RealmConfiguration.Builder = this

fun noMigration(context: AutomaticSchemaMigration.MigrationContext) {
}
