/*
 * Drives MealPlans over a meal-plan Realm that is deleted before each test, in one ordered
 * scenario where each step relies on the items created before it. It checks that a week's seven
 * days are created once and then reused, that items keep positions within their day, and that
 * moving, deleting and clearing keep those positions and the flagged-recipe count consistent.
 */
package arla.activities.se.arla.android.realm

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.mealplan.MealPlanDay
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.mealplan.MealPlans
import io.realm.Realm
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The meal plan as MealPlans keeps it through DBKotlin: a week's days, notes and recipes added, moved, edited, deleted, a day cleared.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MealPlanDataTest {
    @Before
    fun clean() { Realm.deleteRealm(DBKotlin.mealPlanRealmConfig) }

    @Test
    fun dayItemsAreAddedMovedEditedDeletedAndCleared() {
        val days = MealPlans.getDaysInWeek(Date(4102488000000)) // 2100-01-01 12:00 UTC
        // A time one hour later in the same week yields the same seven uuids, so the week is not
        // created a second time.
        assertEquals(days.map { it.uuid }, MealPlans.getDaysInWeek(Date(4102488000000 + 3_600_000)).map { it.uuid })
        // Exactly seven days are stored after both calls, so the second call reused them.
        assertEquals(7L, DBKotlin.getRealm().where(MealPlanDay::class.java).count())
        val (first, second) = days
        MealPlans.addDayNote(first.uuid, "Handla")
        MealPlans.addRecipeToDay(first.uuid, 10001)
        // A note for an unknown day id does not throw.
        MealPlans.addDayNote("no-such-day", "lost")
        val (note, recipe) = MealPlans.getDay(first.uuid)!!.items!!
        // On adding, counts are 1-based positions in the order of adding, and the recipe item has
        // empty text.
        assertEquals(listOf("Handla" to 1, "" to 2), listOf(note, recipe).map { it.text to it.count })
        assertEquals(listOf(false, true), listOf(note.isValid, recipe.isValid))
        assertEquals(1, Util.indexOfId(listOf(note, recipe), 10001)) // the note before the recipe counts
        // Only the recipe is counted, not the note.
        assertEquals(1, DBKotlin.countFlaggedItems()) // recipes only, not notes

        MealPlans.updateItemNote(note.uuid, "Handla mjölk")
        assertEquals("Handla mjölk", MealPlans.getItem(note.uuid)!!.text)
        MealPlans.addDayNote(second.uuid, "Gäster")
        val guests = MealPlans.getDay(second.uuid)!!.items!![0]
        // Moves the recipe to the second day, passing the full new order of uuids: the recipe
        // first, then the note already there.
        MealPlans.moveItem(second.uuid, recipe.uuid, listOf(recipe.uuid, guests.uuid))
        assertEquals(listOf(note.uuid), MealPlans.getDay(first.uuid)!!.items!!.map { it.uuid })
        // After the move, the counts follow the given order starting at 0.
        assertEquals(listOf(recipe.uuid to 0, guests.uuid to 1), MealPlans.getDay(second.uuid)!!.items!!.sortedBy { it.count }.map { it.uuid to it.count })

        MealPlans.deleteItem(note.uuid)
        assertNull(MealPlans.getItem(note.uuid))
        // Deleting the first day's only remaining item leaves it empty.
        assertEquals(0, MealPlans.getDay(first.uuid)!!.items!!.size)
        MealPlans.clearDay(second.uuid)
        assertEquals(0, MealPlans.getDay(second.uuid)!!.items!!.size)
        // Clearing the second day removed the recipe, so no flagged items remain.
        assertEquals(0, DBKotlin.countFlaggedItems())
    }
}
