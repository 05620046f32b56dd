/*
 * Keeps the meal plan state that several screens share, and turns stored meal plan days into lists
 * for the views. Editing is a guarded on/off state: startEditing and stopEditing flip the active
 * flag, set or clear the active day, and announce the bottom menu change by local broadcast. Reads
 * and writes of days and items go through DBKotlin. Every date lookup goes through getOrCreateDay,
 * so reading a week also saves any missing days. The getUIListFor methods build mixed lists of
 * spacing, header, item and placeholder objects per day, filtered against the recipe database, and
 * getUIListForWeek also blocks on a network fetch of weekly menus.
 */
package arla.activities.se.arla.android.util.mealplan

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.ResetableSingleton
import arla.activities.se.arla.android.models.mealplan.MealPlanBlankItem
import arla.activities.se.arla.android.models.mealplan.MealPlanDay
import arla.activities.se.arla.android.models.mealplan.MealPlanDayEmpty
import arla.activities.se.arla.android.models.mealplan.MealPlanDayItem
import arla.activities.se.arla.android.models.mealplan.MealPlanHeaderItem
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.models.mealplan.plan.MealPlanPlanEmptyItem
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.realm.DBKotlin
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.AppConfig
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.DividerItem
import arla.activities.se.arla.android.util.SpacingItem
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.CalendarUTC
import arla.activities.se.arla.android.util.extensions.addAllNonEmpty
import arla.activities.se.arla.android.util.extensions.isInThePastByDay
import arla.activities.se.arla.android.util.extensions.isInThePastByWeek
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.rx.RxObserverType
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus

import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Class for managing meal plan metadata. This is every variable and method that requires to be
 * saved/needed in between views.
 */
object MealPlans : ResetableSingleton {

    /**
     * Editing flag read by isActive; startEditing and stopEditing check it to ignore repeated
     * calls, so only the first start or stop in a row takes effect.
     */
    private var active = false
    private var activeDayUUID: String? = null
    /**
     * Only stored and returned here, through setShowingNoteBottomSheet and
     * isShowingNoteBottomSheet.
     */
    private var showingNoteBottomSheet = false

    /**
     * Sends the bottom menu update with no state extra, unlike stopEditing, which attaches
     * BottomMenuState.SHOW.
     */
    private fun sendBottomMenuStateUpdate() {
        val intent = Intent("LOCAL_BROADCAST_BOTTOM_MENU_STATE_UPDATE")
        LocalBroadcastManager.getInstance(App.appInstance).sendBroadcast(intent)
    }

    /**
     * The active flag and active day are set before the broadcast, so the state is already updated
     * when it goes out. With delayBottomMenuState, the broadcast is posted one second later on the
     * handler from Util.createMainHandler instead of being sent at once.
     */
    fun startEditing(dayUUID: String, delayBottomMenuState: Boolean = false) {
        if (active) return
        active = true

        setActiveDay(dayUUID)
        val task = Runnable { sendBottomMenuStateUpdate() }
        if (delayBottomMenuState) {
            Util.createMainHandler().postDelayed(task, 1000L)
        } else {
            task.run()
        }
    }

    /**
     * With showTabs false the active day is still cleared, but no broadcast is sent.
     */
    fun stopEditing(showTabs: Boolean = true) {
        if (!active) return
        active = false

        clearActiveDay()
        if (showTabs) {
            val intent = Intent("LOCAL_BROADCAST_BOTTOM_MENU_STATE_UPDATE").apply {
                Args.putSerializableExtra(
                    this,
                    "LOCAL_BROADCAST_BOTTOM_MENU_STATE_DATA_EXTRA",
                    BottomMenuState.SHOW
                )
            }
            LocalBroadcastManager.getInstance(App.appInstance).sendBroadcast(intent)
        }
        // Runs whatever showTabs is, so the next editing session starts without the previous meal
        // plan search area or filters.
        SearchManager.clearArea(SearchArea.MEAL_PLAN_SEARCH)
        SearchManager.clearFilters(SearchArea.MEAL_PLAN_SEARCH)
    }

    fun updateItemNote(itemUUID: String, updatedNoteText: String) {
        DBKotlin.updateItemNote(itemUUID, updatedNoteText)
    }

    /**
     * A note is an item with only its text set, added to the day through DBKotlin.
     */
    fun addDayNote(dayUUID: String, noteText: String) {
        val item = MealPlanDayItem().apply {
            text = noteText
        }
        DBKotlin.addItem(dayUUID, item)
    }

    /**
     * Stores the recipe id in dayId, the field that filterAvailableItems later passes to
     * getRecipeByLegacyId to check that the recipe still exists.
     */
    fun addRecipeToDay(dayUUID: String, recipeId: Long) {
        val item = MealPlanDayItem().apply {
            dayId = recipeId
        }
        DBKotlin.addItem(dayUUID, item)
    }

    fun deleteItem(itemUUID: String) {
        DBKotlin.deleteItem(itemUUID)
    }

    /**
     * Checks all seven dates from getDateRange through hasPlansInWeek, so the first call can
     * create and save up to 49 day records.
     */
    fun hasPlansInRange(): Boolean {
        // True if any week in the date range has planned items
        return getDateRange().any { hasPlansInWeek(it) }
    }

    /**
     * Reads the seven days through getDaysInWeek, so checking a week also creates any missing
     * days; an item list that is null or empty counts as no plan.
     */
    fun hasPlansInWeek(dateInWeek: Date): Boolean {
        return MealPlans.getDaysInWeek(dateInWeek).any { it.items.isNullOrEmpty().not() }
    }

    /**
     * Pins the time to noon before reading WEEK_OF_YEAR; the number follows the calendar's
     * firstDayOfWeek and minimalDaysInFirstWeek settings.
     */
    val currentWeekNumber: Int
        get() = CalendarUTC.utcCalendar.run {
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            get(Calendar.WEEK_OF_YEAR)
        }

    /**
     * Gates the plan item that getUIListForWeekPlanning adds to past days.
     */
    fun isFeatureEnabled(): Boolean {
        return AppConfig.isInternalBuild()
    }

    /**
     * An item is kept when isValid is false, or when getRecipeByLegacyId finds a recipe for its
     * dayId. For example, a valid item with dayId 42 is dropped if recipe 42 is not in recipeDB.
     * Kept items stay in their original order.
     */
    fun filterAvailableItems(items: List<MealPlanDayItem>, recipeDB: RecipeDB): List<MealPlanDayItem> {
        // Drop recipe items whose recipe is missing from the database
        return items.filter { item ->
            !item.isValid || recipeDB.getRecipeByLegacyId(item.dayId) != null
        }
    }

    private fun getOrCreateDay(midDayDate: Date): MealPlanDay {
        // Returns the stored day for the date, creating and saving a new one if there is none
        val existingDay = DBKotlin.getDayForDate(midDayDate)
        if (existingDay != null) return existingDay
        // A new day gets a random UUID as its key, and it stores the exact date passed in,
        // including its time of day.
        val day = MealPlanDay().apply {
            uuid = UUID.randomUUID().toString()
            this.midDayDate = midDayDate
        }
        DBKotlin.saveDayObject(day)
        return day
    }

    fun getDay(dayUUID: String): MealPlanDay? {
        return DBKotlin.getDay(dayUUID)
    }

    /**
     * Moves back to the calendar's firstDayOfWeek in the same week, keeping the time of day of
     * dateInWeek, then steps forward one day at a time. With Monday as the first day, a Wednesday
     * input yields Monday through Sunday. Each day comes from getOrCreateDay, so missing days are
     * created and saved.
     */
    fun getDaysInWeek(dateInWeek: Date): List<MealPlanDay> {
        val days = mutableListOf<MealPlanDay>()
        val calendar = CalendarUTC.utcCalendar
        calendar.time = dateInWeek
        // NOTE: Set day to first day of week
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        for (i in 0..6) {
            val midDayDate = calendar.time
            days.add(getOrCreateDay(midDayDate))
            calendar.add(Calendar.DATE, 1)
        }
        return days
    }

    fun getItem(itemUUID: String): MealPlanDayItem? {
        return DBKotlin.getItem(itemUUID)
    }

    /**
     * Builds today's date at noon, fetches or creates that day, drops items without an available
     * recipe and sorts the rest by count.
     */
    fun getItemListForToday(recipeDB: RecipeDB): List<MealPlanWrapperDayItem> {
        val calendar = CalendarUTC.utcCalendar.apply {
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val today = calendar.time
        return filterAvailableItems(getOrCreateDay(today).items ?: emptyList(), recipeDB)
            .sortedBy { it.count }
            .map { MealPlanWrapperDayItem(it, true, true, true) }
    }

    /**
     * Works like getItemListForToday, but one day is added after the time is set to noon, giving
     * tomorrow at noon.
     */
    fun getItemListForTomorrow(recipeDB: RecipeDB): List<MealPlanWrapperDayItem> {
        val calendar = CalendarUTC.utcCalendar.apply {
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, 1)
        }
        val tomorrow = calendar.time
        return filterAvailableItems(getOrCreateDay(tomorrow).items ?: emptyList(), recipeDB)
            .sortedBy { it.count }
            .map { MealPlanWrapperDayItem(it, true, true,true) }
    }

    fun getDayForItem(itemUUID: String): MealPlanDay? {
        return DBKotlin.getDayByItem(itemUUID)
    }

    /**
     * Returns seven dates a week apart, each at noon on today's weekday, from three weeks back to
     * three weeks ahead. On a Wednesday that gives the Wednesdays of weeks -3 through +3, with
     * today fourth.
     */
    fun getDateRange(): List<Date> {
        val dates = mutableListOf<Date>()

        val calendar = CalendarUTC.utcCalendar
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.WEEK_OF_YEAR, -3)
        // Add the previous 3 weeks and the current week
        dates.add(calendar.time)
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        dates.add(calendar.time)
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        dates.add(calendar.time)
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        dates.add(calendar.time)
        // Add the next 3 weeks
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        dates.add(calendar.time)
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        dates.add(calendar.time)
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        dates.add(calendar.time)
        return dates
    }

    /**
     * This will get all meal plans for a week and group them in headers and lists per day.
     * Note, it will include the menu list at the end of that weeks list as well.
     *
     * Beware - This will perform a network call so do not run on UI thread
     */
    fun getUIListForWeek(dateInWeek: Date, recipeDB: RecipeDB): List<Any> {
        // The list starts with default padding; each later day starts with a large spacing item,
        // but the first day does not.
        val list = mutableListOf<Any>()
        list.add(SpacingItem(height = App.appInstance.resources.getDimensionPixelSize(R.dimen.default_padding)))

        val days = getDaysInWeek(dateInWeek)
        var menusResponse: List<WeeklyMenu>? = null
        // blockingSubscribe waits on the calling thread until the weekly menus call finishes. A
        // failure is ignored and leaves menusResponse null, which removes the menu suggestions for
        // empty days and the trailing menu section.
        Network.getInstance().weeklyMenus
            .blockingSubscribe(object : DisposableSingleObserverWrapper<List<WeeklyMenu>>(RxObserverType.NONE) {
                override fun onFailure(e: Throwable) {
                }

                override fun onSuccessResult(response: List<WeeklyMenu>) {
                    menusResponse = response
                }
            })
        // Copied into a val because a local var that is captured and changed inside the observer
        // cannot be smart cast to non-null.
        val methuselums = menusResponse

        // Without menus the map is empty, so every empty upcoming day gets an empty recipe list.
        val weeklyMenusGrouped = if (methuselums != null) {
            val filteredMenuList = WeeklyMenus.getInstance().filterMenusByType(methuselums, recipeDB)
            WeeklyMenus.getInstance().groupRecipesByDay(filteredMenuList, recipeDB)!!
        } else {
            emptyMap()
        }

        var firstDay = true
        for (day in days) {
            // A day with no midDayDate is skipped entirely, with no header or placeholder, and
            // does not use up the first-day flag.
            val date = day.midDayDate ?: continue

            if (!firstDay) {
                list.add(SpacingItem(height = App.appInstance.resources.getDimensionPixelSize(R.dimen.default_space_large)))
            }
            firstDay = false

            val isDayInPast = day.isInThePastByDay
            val isCurrentWeekDate = day.isInThePastByWeek
            list.add(MealPlanHeaderItem(day, isDayInPast, isCurrentWeekDate))

            val items = filterAvailableItems(day.items ?: emptyList(), recipeDB)
                .sortedBy { it.count }

            // food items for this day are added with each day header
            val wrappedItems = items.map { MealPlanWrapperDayItem(it, isDayInPast, isCurrentWeekDate) }
            // The Boolean returned by addAllNonEmpty decides whether the day counts as having
            // items.
            val hasItems = list.addAllNonEmpty(wrappedItems)

            // If no items, add empty item instead
            if (!hasItems) {
                // An empty past day only shows a blank item; an empty current or future day gets a
                // MealPlanDayEmpty holding the weekly menu recipes for its weekday.
                if (isDayInPast) {
                    list.add(MealPlanBlankItem())
                } else {
                    val recipesForDay = CalendarUTC.utcCalendar.run {
                        setTime(date)
                        // Maps the Calendar weekday constant to the WeekDay key of the grouped
                        // menus; a missing key or an absent entry yields an empty list.
                        val dayOfWeek = when (get(Calendar.DAY_OF_WEEK)) {
                            Calendar.SUNDAY -> WeeklyMenus.WeekDay.SUNDAY
                            Calendar.MONDAY -> WeeklyMenus.WeekDay.MONDAY
                            Calendar.TUESDAY -> WeeklyMenus.WeekDay.TUESDAY
                            Calendar.WEDNESDAY -> WeeklyMenus.WeekDay.WEDNESDAY
                            Calendar.THURSDAY -> WeeklyMenus.WeekDay.THURSDAY
                            Calendar.FRIDAY -> WeeklyMenus.WeekDay.FRIDAY
                            Calendar.SATURDAY -> WeeklyMenus.WeekDay.SATURDAY
                            else -> null
                        }
                        dayOfWeek?.let { weeklyMenusGrouped[it] } ?: emptyList()
                    }
                    // toMutableList gives the item its own new list rather than the list stored in
                    // the grouped map.
                    list.add(MealPlanDayEmpty(day.uuid, recipesForDay.toMutableList()))
                }
            }
        }

        // Add weekly menu list at the end of the meal plan list
        if (methuselums != null) {
            list.add(SpacingItem(height = App.appInstance.resources.getDimensionPixelSize(R.dimen.default_space_extra_large)))
            list.add(DividerItem())
            // Added after all days only when the menus call succeeded.
            val advancedList = WeeklyMenus.getInstance().toAdvancedMenus(methuselums, recipeDB)
            list.add(WeeklyMenus.AdvancedWeeklyMenuList(advancedList))
        }

        return list
    }

    /**
     * This will get all meal plans for a week and group them in headers and lists per day.
     */
    fun getUIListForWeekPlanning(dateInWeek: Date, recipeDB: RecipeDB): List<Any> {
        val list = mutableListOf<Any>()
        val days = getDaysInWeek(dateInWeek)

        // Unlike getUIListForWeek, every day, including one without midDayDate, gets a leading
        // large spacing item and a header, and no menus are fetched.
        for (day in days) {
            val isDayInPast = day.isInThePastByDay
            val isCurrentWeekDate = day.isInThePastByWeek

            list.add(SpacingItem(height = App.appInstance.resources.getDimensionPixelSize(R.dimen.default_space_large)))

            list.add(MealPlanHeaderItem(day, isDayInPast, isCurrentWeekDate))

            val items = filterAvailableItems(day.items ?: emptyList(), recipeDB)
                .sortedBy { it.count }

            val wrappedItems = items.map { MealPlanWrapperDayItem(it, isDayInPast, isCurrentWeekDate) }
            val hasItems = list.addAllNonEmpty(wrappedItems)

            // Past days get a blank item when empty; other days always get a plan item
            if (isDayInPast) {
                if (!hasItems)
                    list.add(MealPlanBlankItem())

                // On past days the plan item appears only in internal builds. For example, an
                // empty past day yields spacing, header and a blank item, plus a plan item only in
                // an internal build.
                if (isFeatureEnabled()) {
                    list.add(MealPlanPlanEmptyItem(day.uuid))
                }
            } else {
                list.add(MealPlanPlanEmptyItem(day.uuid))
            }
        }

        // Closes the list with one more large spacing item after the last day.
        list.add(SpacingItem(height = App.appInstance.resources.getDimensionPixelSize(R.dimen.default_space_large)))

        return list
    }

    fun isActive(): Boolean {
        return active
    }

    fun isShowingNoteBottomSheet(): Boolean {
        return showingNoteBottomSheet
    }

    /**
     * newDayItemsUUIDOrderList carries the target day's item UUIDs in their new order, and is
     * passed to DBKotlin together with the moved item.
     */
    fun moveItem(newDayUUID: String, itemUUID: String, newDayItemsUUIDOrderList: List<String>) {
        DBKotlin.moveItem(newDayUUID, itemUUID, newDayItemsUUIDOrderList)
    }

    fun clearDay(dayUUID: String) {
        DBKotlin.clearDay(dayUUID)
    }

    fun clearActiveDay() {
        this.activeDayUUID = null
    }

    fun setActiveDay(dayUUID: String) {
        this.activeDayUUID = dayUUID
    }

    fun setShowingNoteBottomSheet(showingNoteBottomSheet: Boolean) {
        this.showingNoteBottomSheet = showingNoteBottomSheet
    }

}
