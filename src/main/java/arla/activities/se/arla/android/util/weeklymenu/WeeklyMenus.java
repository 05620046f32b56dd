/*
 * Turns weekly menus and a RecipeDB into data for a meal-plan screen. getRecipesByDay is the core:
 * it resolves each menu entry's day name and legacy recipe id into Recipe objects under all seven
 * WeekDay keys in Monday-to-Sunday order, and the other methods count, merge, filter or pick from
 * that map. buildMenuItems flattens one menu into a list of header, description, day, recipe and
 * spacing items. filterMenusByType and toAdvancedMenus keep only menus whose id matches an SEType
 * or DKType for the selected BuildTarget and attach an icon and a recipe id to open.
 */
package arla.activities.se.arla.android.util.weeklymenu;

import android.text.TextUtils;

import arla.activities.se.arla.android.models.interfaces.MealPlanItem;
import arla.activities.se.arla.android.models.menus.WeeklyMenu;
import arla.activities.se.arla.android.models.menus.WeeklyMenuDay;
import arla.activities.se.arla.android.models.menus.WeeklyMenuRecipe;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;
import arla.activities.se.arla.android.util.BuildTarget;
import arla.activities.se.arla.android.util.Dates;
import arla.activities.se.arla.android.util.recipe.RecipeWrapper;

import dk.lorredor.recipecore.realmModels.Recipe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeeklyMenus {

    /**
     * Created on the first getInstance call; the class keeps no other state, so each method works
     * only on its arguments.
     */
    public static WeeklyMenus instance;

    public static WeeklyMenus getInstance() {
        if (instance == null) {
            instance = new WeeklyMenus();
        }
        return instance;
    }

    public List buildMenuItems(final WeeklyMenu weeklyMenu, final RecipeDB recipeDB) {
        Map<WeekDay, List<Recipe>> recipesByDay = getRecipesByDay(weeklyMenu, recipeDB);
        // Null, not an empty list, is returned when no day has a recipe found in the database, so
        // callers must treat null as nothing to show.
        final boolean hasMenuItems = mapHasRecipes(recipesByDay);
        if (!hasMenuItems) {
            return null;
        }
        return createMenuItems(weeklyMenu, recipesByDay);
    }

    public final List createMenuItems(WeeklyMenu weeklyMenu, Map<WeekDay, List<Recipe>> recipesByDay) {
        // The list is untyped because it mixes MealPlanItem classes, WeeklyMenuDay and
        // RecipeWrapper; Monday with two recipes gives: header, description if non-empty, Monday
        // day item, recipe, spacing, recipe, closing spacing.
        List menusToAdd = new ArrayList();

        // The header's image URL and recipe id come from today's first recipe, or else from the
        // first non-empty day; with no recipe they are null and 0.
        Recipe firstRecipeOfWeek = getFirstRecipeOfDay(recipesByDay);
        String heroImage = firstRecipeOfWeek != null ? firstRecipeOfWeek.getPicture().getUrl() : null;
        long recipeIdToOpen = firstRecipeOfWeek != null ? firstRecipeOfWeek.getLegacyId() : 0;
        final WeeklyMenu menu = weeklyMenu;
        int recipeCount = 0;
        // Recipes are summed over all days for the header count: two on Monday and one on Friday
        // give 3.
        for (WeekDay weekDay : recipesByDay.keySet()) {
            List<Recipe> recipes = recipesByDay.get(weekDay);
            if (recipes != null) {
                recipeCount += recipes.size();
            }
        }

        MealPlanHeaderItem mealPlanHeaderItem = MealPlanHeaderItem.create(recipeIdToOpen, menu.getNameText(), heroImage, recipeCount);
        menusToAdd.add(mealPlanHeaderItem);
        String headerDescription = menu.getDescriptionText();
        if (!TextUtils.isEmpty(headerDescription)) {
            menusToAdd.add(MealPlanDescriptionItem.create(headerDescription));
        }

        // Iterating WeekDay.values() fixes Monday-to-Sunday order whatever the map order; days
        // without recipes get no day item.
        for (WeekDay day : WeekDay.values()) {
            List<Recipe> recipes = recipesByDay.get(day);
            if (recipes == null || recipes.size() == 0) {
                continue;
            }
            // Each day item is dated within the current week of the year as read from the
            // default-locale calendar at build time.
            WeeklyMenuDay mealPlanDayItem = new WeeklyMenuDay(day.getNameRes(), WeekDay.formatWeek(day, Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)));
            menusToAdd.add(mealPlanDayItem);
            for (int i = 0; i < recipes.size(); i++) {
                // Spacing goes only between recipes of the same day, not before the first one.
                if (i != 0) {
                    menusToAdd.add(MealPlanSpacingItem.create());
                }
                Recipe recipe = recipes.get(i);
                RecipeWrapper recipeWrapper = new RecipeWrapper(recipe);
                menusToAdd.add(recipeWrapper);
            }
        }
        menusToAdd.add(MealPlanSpacingItem.create());
        return menusToAdd;
    }

    public List<WeeklyMenu> filterMenusByType(List<WeeklyMenu> menuList, RecipeDB recipeDB) {
        List<WeeklyMenu> filtered = new ArrayList<>();
        for (WeeklyMenu menu : menuList) {
            // The selected BuildTarget decides which id enum a menu must match; for any target
            // other than SE or DK the switch adds nothing, so the result is empty.
            switch (BuildTarget.getSelected()) {
                case SE:
                    SEType seType = SEType.fromId(menu.getId());
                    // A menu passes only if its id is known and at least one of its recipes is
                    // found in the database.
                    if (seType != null && hasRecipes(menu, recipeDB)) {
                        filtered.add(menu);
                    }
                    break;
                case DK:
                    DKType dkType = DKType.fromId(menu.getId());
                    if (dkType != null && hasRecipes(menu, recipeDB)) {
                        filtered.add(menu);
                    }
                    break;
            }
        }
        return filtered;
    }

    public Map<WeekDay, List<Recipe>> groupRecipesByDay(List<WeeklyMenu> menuList, final RecipeDB recipeDB) {
        // Days keep the order first seen, which is Monday to Sunday because every getRecipesByDay
        // map holds all seven days.
        Map<WeekDay, List<Recipe>> grouped = new LinkedHashMap();
        for (WeeklyMenu menu : menuList) {
            Map<WeekDay, List<Recipe>> recipesByDay = getRecipesByDay(menu, recipeDB);
            for (Map.Entry<WeekDay, List<Recipe>> recipesAtDay : recipesByDay.entrySet()) {
                WeekDay day = recipesAtDay.getKey();
                List<Recipe> recipes = recipesAtDay.getValue();
                // The first menu's list for a day is stored as is and later menus' recipes are
                // appended to it; these lists are created fresh by getRecipesByDay, so no menu's
                // own data changes.
                if (!grouped.containsKey(day)) {
                    grouped.put(day, recipes);
                } else {
                    List<Recipe> cur = grouped.get(day);
                    if (cur != null) {
                        cur.addAll(recipes);
                    }
                    grouped.put(day, cur);
                }
            }
        }
        return grouped;
    }

    public List<AdvancedWeeklyMenu> toAdvancedMenus(List<WeeklyMenu> menuList, RecipeDB recipeDB) {
        // Filtering first means each remaining menu already matches the target's enum and has at
        // least one recipe.
        List<WeeklyMenu> filtered = filterMenusByType(menuList, recipeDB);
        List<AdvancedWeeklyMenu> advanced = new ArrayList();
        for (WeeklyMenu menu : filtered) {
            AdvancedWeeklyMenu advancedWeeklyMenu = toAdvancedMenu(menu, recipeDB);
            if (advancedWeeklyMenu != null) {
                advanced.add(advancedWeeklyMenu);
            }
        }
        return advanced;
    }

    public AdvancedWeeklyMenu toAdvancedMenu(WeeklyMenu menu, RecipeDB recipeDB) {
        Recipe recipe;
        long recipeId;
        switch (BuildTarget.getSelected()) {
            case SE:
                SEType seType = SEType.fromId(menu.getId());
                if (seType != null) {
                    recipe = getFirstRecipe(menu, recipeDB);
                    // Recipe id 0 stands for no recipe; getFirstRecipe rebuilds the day map for
                    // this menu.
                    recipeId = recipe != null ? recipe.getLegacyId() : 0;
                    return new AdvancedWeeklyMenu(menu, seType.getIconRes(), recipeId);
                }
                break;
            case DK:
                DKType dkType = DKType.fromId(menu.getId());
                if (dkType != null) {
                    recipe = getFirstRecipe(menu, recipeDB);
                    recipeId = recipe != null ? recipe.getLegacyId() : 0;
                    return new AdvancedWeeklyMenu(menu, dkType.getIconRes(), recipeId);
                }
                break;
        }
        // Reached when the id matches no constant of the selected target's enum, or the target is
        // neither SE nor DK.
        return null;
    }

    public Map<WeekDay, List<Recipe>> getRecipesByDay(WeeklyMenu menu, RecipeDB recipeDB) {
        // All seven days are filled with empty lists first, so the map always has seven keys in
        // enum order and any day lookup returns a list.
        Map<WeekDay, List<Recipe>> weeklyRecipes = new LinkedHashMap();
        WeekDay[] days = WeekDay.values();
        for (WeekDay day : days) {
            weeklyRecipes.put(day, new ArrayList());
        }
        List<WeeklyMenuRecipe> recipes = menu.getRecipeList();
        for (WeeklyMenuRecipe weeklyMenuRecipe : recipes) {
            // Day text is matched case-insensitively against enum names, so "monday" and "MONDAY"
            // both map to MONDAY; unknown text drops the entry.
            WeekDay day = WeekDay.parseDay(weeklyMenuRecipe.getDayOfWeekText());
            if (day == null) {
                continue;
            }
            // Entries with no id, or with a legacy id the database does not resolve, are skipped;
            // duplicates are kept, so a recipe can appear twice in a day.
            Recipe recipe = weeklyMenuRecipe.getId() != null ? recipeDB.getRecipeByLegacyId(weeklyMenuRecipe.getId()) : null;
            if (recipe == null) {
                continue;
            }
            List<Recipe> recipesOnDay = weeklyRecipes.get(day);
            if (recipesOnDay != null) {
                recipesOnDay.add(recipe);
                weeklyRecipes.put(day, recipesOnDay);
            }
        }
        return weeklyRecipes;
    }

    public final Recipe getFirstRecipe(WeeklyMenu menu, RecipeDB recipeDB) {
        Map<WeekDay, List<Recipe>> recipesByDay = getRecipesByDay(menu, recipeDB);
        return getFirstRecipeOfDay(recipesByDay);
    }

    public final WeekDay getCurrentWeekDay() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK is always 1 for Sunday through 7 for Saturday and all seven are mapped, so
        // the MONDAY fallback only covers an out-of-range value.
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        WeekDay day = WeekDay.fromCalendarDay(today);
        return day == null ? WeekDay.MONDAY : day;
    }

    public final boolean hasRecipes(WeeklyMenu menu, RecipeDB recipeDB) {
        Map<WeekDay, List<Recipe>> recipesByDay = getRecipesByDay(menu, recipeDB);
        return mapHasRecipes(recipesByDay);
    }

    public final Recipe getFirstRecipeOfDay(Map<WeekDay, List<Recipe>> recipesByDay) {
        // Today wins: on a Wednesday with [A, B] on Wednesday, A is chosen; if Wednesday is empty,
        // the first recipe of the earliest non-empty day in map order is used, and null when every
        // day is empty.
        List<Recipe> recipeList = recipesByDay.get(getCurrentWeekDay());
        Recipe recipeToShow = null;
        if (recipeList == null || recipeList.isEmpty()) {
            for (WeekDay day : recipesByDay.keySet()) {
                recipeList = recipesByDay.get(day);
                if (recipeList != null && recipeList.size() > 0) {
                    recipeToShow = recipeList.get(0);
                    break;
                }
            }
        } else {
            recipeToShow = recipeList.get(0);
        }
        return recipeToShow;
    }

    public final boolean mapHasRecipes(Map<WeekDay, List<Recipe>> recipesByDay) {
        // Returns true at the first non-empty day list, false for an empty map or all-empty lists.
        for (WeekDay day : recipesByDay.keySet()) {
            List<Recipe> recipeList = recipesByDay.get(day);
            if (recipeList != null && recipeList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the given list as is, without copying it.
     */
    public static class AdvancedWeeklyMenuList {
        public final List<AdvancedWeeklyMenu> menus;

        public AdvancedWeeklyMenuList(List<AdvancedWeeklyMenu> menus) {
            this.menus = menus;
        }

        public List<AdvancedWeeklyMenu> getMenus() {
            return menus;
        }
    }

    /**
     * A menu paired with its icon resource and the legacy id of the recipe to open, 0 when no
     * recipe resolved.
     */
    public static class AdvancedWeeklyMenu {
        public final WeeklyMenu menu;
        public final long recipeId;
        public final int iconRes;

        public AdvancedWeeklyMenu(WeeklyMenu menu, int iconRes, long recipeId) {
            this.menu = menu;
            this.iconRes = iconRes;
            this.recipeId = recipeId;
        }

        public long getRecipeId() {
            return recipeId;
        }

        public int getIconRes() {
            return iconRes;
        }

        public WeeklyMenu getMenu() {
            return menu;
        }
    }

    /**
     * Menu ids recognised for the SE target, each with an icon resource; SE_TODAY and
     * SE_VEGETARIAN share their icon values with DK_MEAL_PLAN and DK_VEGETARIAN.
     */
    public enum SEType {
        SE_TODAY(18174754L, 2131231105),
        SE_VEGETARIAN(30104117L, 2131231135),
        SE_QUICK(73251069L, 2131231115),
        SE_GI(93207304L, 2131231095),
        SE_SLIM(99133160L, 2131231101),
        SE_BUDGET(115678732L, 2131231074);

        public final Long id;
        public final int iconRes;

        SEType(Long id, int iconRes) {
            this.id = id;
            this.iconRes = iconRes;
        }

        public static SEType fromId(Long id) {
            for (SEType seType : values()) {
                // Long.equals compares values regardless of boxing, and a null argument never
                // matches, so an unlisted or null id gives null.
                if (seType.getId().equals(id))
                    return seType;
            }
            return null;
        }

        public int getIconRes() {
            return iconRes;
        }

        public Long getId() {
            return id;
        }
    }

    /**
     * Menu ids recognised for the DK target, each with an icon resource; lookup works like
     * SEType.fromId.
     */
    public enum DKType {
        DK_MEAL_PLAN(4205691474L, 2131231105),
        DK_FAMILY_FAVORITES(1823864852L, 2131231126),
        DK_VEGETARIAN(1754088405L, 2131231135);

        public final Long id;
        public final int iconRes;

        DKType(Long id, int iconRes) {
            this.id = id;
            this.iconRes = iconRes;
        }

        public static DKType fromId(Long id) {
            for (DKType dkType : values()) {
                if (dkType.getId().equals(id))
                    return dkType;
            }
            return null;
        }

        public int getIconRes() {
            return iconRes;
        }

        public Long getId() {
            return id;
        }
    }

    /**
     * Declared Monday to Sunday; this values() order is the day order used by every map and list
     * in this class. nameRes labels the day items built in createMenuItems.
     */
    public enum WeekDay {
        MONDAY(2131952078, 2131952079),
        TUESDAY(2131952086, 2131952087),
        WEDNESDAY(2131952088, 2131952089),
        THURSDAY(2131952084, 2131952085),
        FRIDAY(2131952076, 2131952077),
        SATURDAY(2131952080, 2131952081),
        SUNDAY(2131952082, 2131952083);

        public final int nameRes;
        public final int descriptionRes;

        WeekDay(int nameRes, int descriptionRes) {
            this.nameRes = nameRes;
            this.descriptionRes = descriptionRes;
        }

        public static WeekDay parseDay(String day) {
            return findByName(day);
        }

        public static String formatWeek(WeekDay weekDay, int weekOfYear) {
            return weekDay.formatWeekDate(weekOfYear);
        }

        public static WeekDay findByName(String dayName) {
            for (WeekDay enumVal : values()) {
                if (enumVal.name().equalsIgnoreCase(dayName)) {
                    return enumVal;
                }
            }
            return null;
        }

        public static WeekDay fromCalendarDay(int calendarDay) {
            return mapCalendarDay(calendarDay);
        }

        /**
         * Calendar numbers 1 for Sunday through 7 for Saturday are mapped; any other value gives
         * null.
         */
        public static WeekDay mapCalendarDay(int calendarDay) {
            switch (calendarDay) {
                case 1:
                    return SUNDAY;
                case 2:
                    return MONDAY;
                case 3:
                    return TUESDAY;
                case 4:
                    return WEDNESDAY;
                case 5:
                    return THURSDAY;
                case 6:
                    return FRIDAY;
                case 7:
                    return SATURDAY;
                default:
                    return null;
            }
        }

        public final int getCalendarDayOfWeek() {
            switch (this) {
                // The default label shares MONDAY's branch so every path returns, as Java
                // requires; each constant also has its own case.
                default:
                case MONDAY:
                    return Calendar.MONDAY;
                case TUESDAY:
                    return Calendar.TUESDAY;
                case WEDNESDAY:
                    return Calendar.WEDNESDAY;
                case THURSDAY:
                    return Calendar.THURSDAY;
                case FRIDAY:
                    return Calendar.FRIDAY;
                case SATURDAY:
                    return Calendar.SATURDAY;
                case SUNDAY:
                    return Calendar.SUNDAY;
            }
        }

        /**
         * The calendar starts from now, so the year is the current one, or the next one when week 1
         * is asked for in December, or the previous one when week 52 or 53 is asked for in January. Week numbering and the first day of the week follow the default
         * locale.
         */
        public final String formatWeekDate(int weekOfYear) {
            Calendar calendar = Calendar.getInstance();
            if (weekOfYear == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                calendar.add(Calendar.YEAR, 1);
            } else if (weekOfYear >= 52 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                calendar.add(Calendar.YEAR, -1);
            }
            // Tuesday with week 10 sets the calendar to the Tuesday of week 10 in the chosen year,
            // keeping the current time of day.
            calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);
            calendar.set(Calendar.DAY_OF_WEEK, WeekDay.this.getCalendarDayOfWeek());
            return Dates.formatDayMonth(calendar.getTime());
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getDescriptionRes() {
            return descriptionRes;
        }
    }

    /**
     * createMenuItems passes the hero image URL as recipeName and the total recipe count across
     * all days as count.
     */
    public static class MealPlanHeaderItem implements MealPlanItem {
        public final long recipeId;
        public final String menuName;
        public final String recipeName;
        public final int count;

        public MealPlanHeaderItem(long recipeId, String menuName, String recipeName, int count) {
            this.recipeId = recipeId;
            this.menuName = menuName;
            this.recipeName = recipeName;
            this.count = count;
        }

        public static MealPlanHeaderItem create(long recipeId, String menuName, String recipeName, int count) {
            return new MealPlanHeaderItem(recipeId, menuName, recipeName, count);
        }

        public int getCount() {
            return count;
        }

        public long getRecipeId() {
            return recipeId;
        }

        public String getRecipeName() {
            return recipeName;
        }

        public String getMenuName() {
            return menuName;
        }
    }

    public static class MealPlanDescriptionItem implements MealPlanItem {

        public final String description;

        public MealPlanDescriptionItem(String description) {
            this.description = description;
        }

        public static MealPlanDescriptionItem create(String description) {
            return new MealPlanDescriptionItem(description);
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Carries no data; each create() call returns a new instance.
     */
    public static class MealPlanSpacingItem implements MealPlanItem {

        public static MealPlanSpacingItem create() {
            return new MealPlanSpacingItem();
        }
    }
}
