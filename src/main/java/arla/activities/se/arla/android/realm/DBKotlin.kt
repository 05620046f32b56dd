/*
 * Wraps one Realm database of meal plan days and their items: it reads through short queries and
 * writes through transactions. initRealm must run first because it builds the shared
 * configuration. Each public write opens a Realm through getRealm and runs one executeTransaction,
 * which delegates to a private helper that changes managed objects and saves them with
 * copyToRealmOrUpdate. Items belong to a day only through that day's items list. Because of this,
 * getDayByItem, moveItemInRealm and countFlaggedItems find an item's day by searching for the day
 * whose list holds it.
 */
package arla.activities.se.arla.android.realm

import android.content.Context
import arla.activities.se.arla.android.models.mealplan.MealPlanDay
import arla.activities.se.arla.android.models.mealplan.MealPlanDayItem
import arla.activities.se.arla.android.util.extensions.CalendarUTC
import arla.activities.se.arla.android.util.extensions.isInPast
import arla.activities.se.arla.android.util.log.Log
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmMigration
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.annotations.RealmModule
import io.realm.kotlin.deleteFromRealm
import java.util.Calendar
import java.util.Date
import java.util.UUID

object DBKotlin {
    /**
     * Set only by initRealm. Reading it before then throws UninitializedPropertyAccessException,
     * so every read and write here depends on initRealm having run.
     */
    lateinit var mealPlanRealmConfig: RealmConfiguration

    //   Reads
    //------------------

    fun getItem(itemUUID: String): MealPlanDayItem? {
        // Returns the first item whose uuid matches, or null when none does.
        return getRealm().where(MealPlanDayItem::class.java).equalTo(DBFields.UUID, itemUUID).findFirst()
    }

    /**
     * Finds a day by matching midDayDate within one hour on either side of the given time, so
     * small offsets in the stored time still match. For example, 12:00 UTC searches from 11:00 to
     * 13:00 and returns the first day found there.
     */
    fun getDayForDate(midDayDate: Date): MealPlanDay? {
        val todayDate = CalendarUTC.utcCalendar
        todayDate.time = midDayDate
        todayDate.add(Calendar.HOUR_OF_DAY, -1) // Subtract 1 hour
        val start = todayDate.time

        todayDate.add(Calendar.HOUR_OF_DAY, 2) // 1 hour after midDayDate
        val end = todayDate.time
        return getRealm().where(MealPlanDay::class.java).between(DBFields.MID_DAY_DATE, start, end).findFirst()
    }

    fun getDay(dayUUID: String): MealPlanDay? {
        return getRealm().where(MealPlanDay::class.java).equalTo(DBFields.UUID, dayUUID).findFirst()
    }

    /**
     * Gets a Realm instance for the meal plan configuration on every call. No instance is cached
     * here.
     */
    fun getRealm(): Realm {
        return openRealm(mealPlanRealmConfig)
    }

    /**
     * Counts stored items that are still valid and whose owning day is not in the past. An item
     * that no day's list references is not counted. Each item costs one extra day query through
     * getDayByItem.
     */
    fun countFlaggedItems(): Int {
        val items = getRealm().where(MealPlanDayItem::class.java).findAll()
        val validItems = items.filter { it.isValid }

        var count = 0
        for (item in validItems) {
            val day = getDayByItem(item.uuid)
            if (day != null && !day.isInPast()) {
                count += 1
            }
        }
        return count
    }

    /**
     * Uses a link query on items.uuid, so it returns the first day whose items list contains the
     * item. It returns null if no list holds that item.
     */
    fun getDayByItem(itemUUID: String): MealPlanDay? {
        return getRealm().where(MealPlanDay::class.java).equalTo("${DBFields.ITEMS}.${DBFields.UUID}", itemUUID).findFirst()
    }

    /**
     * Realm.init must come before the builder. The configuration uses schema version 1 with
     * MealPlanMigration, compacts the file on launch, allows reads and writes on the UI thread,
     * and limits the schema to MealPlanModule.
     */
    fun initRealm(context: Context) {
        Realm.init(context)

        val builder = RealmConfiguration.Builder()
            .name("meal_plan.realm")
            .schemaVersion(1)
            .compactOnLaunch()
        .allowQueriesOnUiThread(true)
        .allowWritesOnUiThread(true)
        .modules(MealPlanModule())
        .migration(MealPlanMigration())

        mealPlanRealmConfig = builder.build()
    }

    //   Create
    //------------------

    fun addItem(dayUUID: String, mealPlanDayItem: MealPlanDayItem) {
        // The day is looked up before the transaction. If no day has this uuid, nothing is written
        // and no error is raised.
        val theDay = getDay(dayUUID)
        if (theDay != null) {
            getRealm().executeTransaction { realm -> addItemToDayInRealm(theDay, mealPlanDayItem, realm) }
        }
    }

    /**
     * Inserts the day, or updates the stored day that has the same primary key, inside one
     * transaction.
     */
    fun saveDayObject(mealPlanDay: MealPlanDay) {
        getRealm().executeTransaction { realm -> saveDay(mealPlanDay, realm) }
    }

    //   Update
    //------------------

    fun clearDay(dayUUID: String) {
        // A missing day is ignored silently, just as in addItem.
        val theDay = getDay(dayUUID)
        if (theDay != null) {
            getRealm().executeTransaction { realm -> clearDayInRealm(theDay, realm) }
        }
    }

    /**
     * newDayItemsUUIDOrderList gives the final order of the target day's items. Each item's
     * position in that list becomes its count.
     */
    fun moveItem(newDayUUID: String, itemUUID: String, newDayItemsUUIDOrderList: List<String>) {
        getRealm().executeTransaction { realm -> moveItemInRealm(itemUUID, newDayUUID, newDayItemsUUIDOrderList, realm) }
    }

    fun updateItemNote(itemUUID: String, updatedNoteText: String) {
        getRealm().executeTransaction { realm -> updateItemNoteInRealm(itemUUID, updatedNoteText, realm) }
    }

    //   Delete
    //------------------

    fun deleteItem(itemUUID: String) {
        getRealm().executeTransaction { realm -> deleteItemInRealm(itemUUID, realm) }
    }

    private fun saveDay(mealPlanDay: MealPlanDay, realm: Realm) {
        realm.copyToRealmOrUpdate(mealPlanDay)
    }

    /**
     * Removes the item from the day whose list currently holds it, appends it to the target day
     * and renumbers the target day's items. Nothing happens if either day is missing. When both
     * days are the same, the item is taken out and appended at the end before the renumbering.
     */
    private fun moveItemInRealm(itemUUID: String, newDayUUID: String, newDayItemsUUIDOrderList: List<String>, realm: Realm) {
        val oldDay = realm
            .where(MealPlanDay::class.java)
            .equalTo("${DBFields.ITEMS}.${DBFields.UUID}", itemUUID)
            .findFirst()

        val newDay = getDay(newDayUUID)
        if (oldDay != null && newDay != null) {
            // find is reused below as the loop variable for renumbering. After the append it no
            // longer refers to the moved item.
            var find = oldDay.items?.find { it.uuid == itemUUID }
            oldDay.items?.remove(find)
            // Removing the item from the list only drops the link; the item object itself stays in
            // Realm.
            realm.copyToRealmOrUpdate(oldDay)

            if (newDay != null) {
                var listItems = newDay.items
                if (listItems == null) {
                    listItems = RealmList()
                }
                listItems.add(find)
                if (newDay.items == null) {
                    newDay.items = listItems
                }

                // Sets count to the item's index in the order list. For example, the order a, b, c
                // gives a count 0, b count 1 and c count 2. Items of the day that are not in the
                // order list keep their old count.
                newDayItemsUUIDOrderList.forEachIndexed { index, insertItemUUID ->
                    find = listItems.find { it.uuid == insertItemUUID }

                    if (find != null) {
                        find?.count = index
                        // This return acts like continue: it moves on to the next uuid, so the
                        // error log runs only when the uuid is not in the day's list.
                        return@forEachIndexed
                    }
                    Log.error("DBKotlin", "moveSingleItemToNewDayAndUpdateIndexes - find == null")
                }

                realm.copyToRealmOrUpdate(newDay)
            }
        }
    }

    /**
     * Gives the new item a fresh random uuid and places it after every existing item. Its count is
     * the current highest count plus one.
     */
    private fun addItemToDayInRealm(day: MealPlanDay, mealPlanDayItem: MealPlanDayItem, realm: Realm) {
        var listItems = day.items
        if (listItems == null) {
            listItems = RealmList()
        }

        mealPlanDayItem.uuid = UUID.randomUUID().toString()

        var count = 0
        // With counts 0 and 3 the new item gets 4. An empty list leaves count at 0, so the first
        // item gets 1.
        listItems.maxOfOrNull { it.count }?.let { count = it }
        mealPlanDayItem.count = count + 1 // +1 to next count

        listItems.add(mealPlanDayItem)
        if (day.items == null) {
            day.items = listItems
        }
        realm.copyToRealmOrUpdate(day)

    }

    /**
     * If no item has that uuid, the transaction makes no changes.
     */
    private fun deleteItemInRealm(itemUUID: String, realm: Realm) {
        val theItem = realm.where(MealPlanDayItem::class.java).equalTo(DBFields.UUID, itemUUID).findFirst()
        theItem?.deleteFromRealm()
    }

    /**
     * The item is already managed, so setting its text inside the transaction is enough to change
     * it. The copyToRealmOrUpdate call then saves it again under the same primary key.
     */
    private fun updateItemNoteInRealm(itemUUID: String, updatedNoteText: String, realm: Realm) {
        val theItem = realm.where(MealPlanDayItem::class.java).equalTo(DBFields.UUID, itemUUID).findFirst()
        if (theItem != null) {
            theItem.text = updatedNoteText
            realm.copyToRealmOrUpdate(theItem)
        }
    }

    /**
     * Clearing the list removes only the links. The item objects stay in the database with no
     * owning day, so countFlaggedItems no longer counts them.
     */
    private fun clearDayInRealm(day: MealPlanDay, realm: Realm) {
        day.items?.clear()
        realm.copyToRealmOrUpdate(day)
    }

    /**
     * Each call returns the instance Realm provides for the given configuration on the current
     * thread.
     */
    fun openRealm(realmConfiguration: RealmConfiguration): Realm {
        return Realm.getInstance(realmConfiguration)
    }

    // Utilities
    fun isManaged(element: RealmModel?): Boolean {
        // A null element counts as unmanaged instead of being passed to RealmObject.isManaged.
        return if (element == null) false else RealmObject.isManaged(element)
    }

    //Migration
    class MealPlanMigration : RealmMigration {
        /**
         * Only logs the old and new schema versions; it makes no schema changes.
         */
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            Log.debug("DBKotlin", "Migrating Meal Plan from: $oldVersion to $newVersion")
        }
    }

    /**
     * Limits this configuration's schema to exactly these two model classes.
     */
    @RealmModule(classes = [
        MealPlanDay::class,
        MealPlanDayItem::class,
    ])
    class MealPlanModule
}
