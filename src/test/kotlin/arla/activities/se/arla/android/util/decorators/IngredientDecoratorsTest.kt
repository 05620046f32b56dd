/*
 * Builds ingredient rows by hand from the recipe library's Realm model objects and reads them
 * through RecipeIngredientDecorator. The tests check rounding to kitchen fractions, switching to a
 * larger or smaller unit, hiding of count units, and singular or plural names. The last test goes
 * through the synced recipe database and ShoppingListUtils instead, scaling each recipe to its
 * servings and merging rows across recipes.
 */
package arla.activities.se.arla.android.util.decorators

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.syncedRecipeDb
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import dk.lorredor.recipecore.realmModels.Amount
import dk.lorredor.recipecore.realmModels.AmountUnit
import dk.lorredor.recipecore.realmModels.Ingredient
import dk.lorredor.recipecore.realmModels.IngredientRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Ingredient rows as recipe details and the shared shopping list show them: amounts converted to the unit that fits, names and units in singular or plural.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class IngredientDecoratorsTest {
    private fun unit(singular: String, plural: String, type: String) =
        AmountUnit().apply { nameSingular = singular; namePlural = plural; unitType = type }
    private val gram = unit("gram", "gram", "weight")
    private val dl = unit("deciliter", "deciliter", "volume")
    private val msk = unit("matsked", "matskedar", "volume")
    private val tsk = unit("tesked", "teskedar", "volume")
    private val st = unit("styck", "styck", "number")
    private val burk = unit("burk", "burkar", "other")

    /**
     * The plural defaults to the singular, and the rows are never written to a Realm.
     */
    private fun row(value: Double, unit: AmountUnit, singular: String, plural: String = singular, massNoun: Boolean = false, productId: String? = null) =
        IngredientRow().apply {
            amountUnit = Amount().apply { this.value = value; this.unit = unit }
            ingredient = Ingredient().apply { nameSingular = singular; namePlural = plural; isMassNoun = massNoun; this.productId = productId }
        }

    /**
     * Joins the amount, unit and description texts and trims the outer spaces, since each part
     * carries its own spacing.
     */
    private fun shown(row: IngredientRow, scale: Float = 1f) =
        RecipeIngredientDecorator(row, scale).run { getAmountText() + getUnitText() + getFullDescription() }.trim()

    @Test
    fun scaledAmountsMoveToTheUnitThatFitsAndShowKitchenFractions() {
        // 500 g times 3 is 1500 g, which is shown as 1 ½ kg.
        assertEquals("1 ½ kg potatis", shown(row(500.0, gram, "potatis"), 3f))
        // 123 g rounds to 125 g.
        assertEquals("125 g ost", shown(row(123.0, gram, "ost")))
        assertEquals("1 ½ dl mjöl", shown(row(3.0, dl, "mjöl"), 0.5f))
        // 2 dl times one third is about 0.67 dl, which is shown as ⅔.
        assertEquals("⅔ dl mjöl", shown(row(2.0, dl, "mjöl"), 1 / 3f))
        // 10 dl is shown as 1 l.
        assertEquals("1 l mjöl", shown(row(10.0, dl, "mjöl")))
        // 2 msk halved is 1 msk, which is shown as 3 tsk.
        assertEquals("3 tsk salt", shown(row(2.0, msk, "salt"), 0.5f))
        // A quarter teaspoon is shown as 1 ¼ ml.
        assertEquals("1 ¼ ml salt", shown(row(0.25, tsk, "salt")))
        // Counts are shown in quarters: 1.3 becomes 1 ¼ and 0.1 becomes ¼, while 12.4 becomes 13.
        assertEquals("1 ¼ ägg", shown(row(1.3, st, "ägg")))
        assertEquals("¼ ägg", shown(row(0.1, st, "ägg")))
        assertEquals("13 ägg", shown(row(12.4, st, "ägg")))
    }

    @Test
    fun namesAndUnitsTakeSingularOrPluralAndCountUnitsAreHidden() {
        // The count unit is hidden, and the name is singular for 1 and plural for 2.
        assertEquals("1 lök", shown(row(1.0, st, "lök", "lökar")))
        assertEquals("2 lökar", shown(row(1.0, st, "lök", "lökar"), 2f))
        assertEquals("1 burk tomater", shown(row(1.0, burk, "tomat", "tomater")))
        // Both the unit and the name take the plural for 3.
        assertEquals("3 burkar tomater", shown(row(3.0, burk, "tomat", "tomater")))
        // A mass noun keeps its singular name at any amount.
        assertEquals("3 dl vetemjöl", shown(row(3.0, dl, "vetemjöl", "vetemjöler", massNoun = true)))
        // A row with a product id shows the singular name here too.
        assertEquals("6 dl mjölk", shown(row(6.0, dl, "mjölk", "mjölkar", productId = "p-1")))
    }

    @Test
    fun shoppingListScalesEachRecipeToItsServingsAndMergesRowsOfOneIngredientAndUnit() {
        // Syncs the app's own recipe database so that ShoppingListUtils finds recipes 10001 and
        // 10005.
        val db = syncedRecipeDb()
        // Empties the stored shopping list so that only the two recipes added below are merged.
        DB.getInstance().clearShoppingListRecipes()
        DB.getInstance().userShoppingListRealm.executeTransaction { realm ->
            listOf(10001L, 10005L).forEach { realm.copyToRealmOrUpdate(UserShoppingListRecipe().apply { setRecipeId(it); quantity = 4 }) }
        }
        // Pancakes for their 4 servings, the 6-serving lasagne for 9; the pancakes' salt row is hidden from the shopping list.
        ShoppingListUtils.getInstance().updateRecipeServings(10005L, 9)
        // The lasagne's rows are scaled by 9/6 = 1.5, and the pancakes' rows stay at 4/4 = 1.
        val merged = ShoppingListUtils.getInstance().run { mergeIngredients(recipeAmounts) }
        assertEquals(listOf("3 dl röda linser", "1 ½ gul lök", "3 vitlök", "600 g krossade tomater", "3 msk tomatpuré", "1 ½ tsk salt",
            "1.1 dl smör", "0.7 dl vetemjöl", "1 ½ l mjölk", "225 g riven ost", "18 lasagneplattor", "3 dl vetemjöl", "3 ägg"),
            merged.map { "${it.getDisplayText().trim()} ${it.getFormattedIngredient()}" })
    }
}
