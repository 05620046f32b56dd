/*
 * Builds the preference items a user can toggle, chosen per build target, and reads and writes
 * their on/off state through the database. The init block fills the three section lists and the
 * extra diet list once, on first use of the object, and only when the user preferences feature
 * toggle is on; otherwise every list stays empty. getPreferenceBool reads a stored value or falls
 * back to a new record holding the resource default. The enabled-item queries,
 * hasEnabledPreferences and setPreference all go through it. buildSectionLabels flattens the
 * section lists into header strings followed by their items.
 */
package arla.activities.se.arla.android.util.user_prefs

import android.content.Context

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.user_prefs.UserPreferenceBool
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.BuildTarget
import arla.activities.se.arla.android.util.features.FeatureToggles

object UserPreferenceManager {

    /**
     * Starts empty and is replaced as a whole in init; the private setter keeps other code from
     * reassigning it.
     */
    var extraDietItems = listOf<UserPreferenceUIItem>()
        private set
    /**
     * Public and mutable, so anything added here from outside init also shows up in
     * getEnabledItems and buildSectionLabels.
     */
    val mainIngredientItems = mutableListOf<UserPreferenceUIItem>()
    val propertyItems = mutableListOf<UserPreferenceUIItem>()
    val recipeTypeItems = mutableListOf<UserPreferenceUIItem>()

    /**
     * Runs once, on first access to the object. BuildTarget.getSelected() is read in each of the
     * four when blocks, so every list follows the selected target.
     */
    init {
        if (FeatureToggles.isUserPreferencesEnabled()) {
            // Resource ID pairs for preferences
            val mealIngrTypeMeat = UserPreferenceUIItem(UserPreferenceEnum.MAIN_INGREDIENT_MEAT, R.string.user_preferences_main_ingredient_type_meat, R.drawable.f_meat)
            val mealIngrTypeFish = UserPreferenceUIItem(UserPreferenceEnum.MAIN_INGREDIENT_FISH, R.string.user_preferences_main_ingredient_type_fish, R.drawable.f_fish)
            val mealIngrTypeChicken = UserPreferenceUIItem(UserPreferenceEnum.MAIN_INGREDIENT_CHICKEN, R.string.user_preferences_main_ingredient_type_chicken, R.drawable.f_chicken)
            val mealIngrTypeLegumes = UserPreferenceUIItem(UserPreferenceEnum.MAIN_INGREDIENT_LEGUMES, R.string.user_preferences_main_ingredient_type_legumes, R.drawable.f_vegetables)

            // CHEASY leaves out chicken; every other target listed gets all four main ingredients.
            // The order added here is the display order in buildSectionLabels and the order in
            // getEnabledItems.
            when (BuildTarget.getSelected()) {
                BuildTarget.SE -> {
                    mainIngredientItems.add(mealIngrTypeMeat)
                    mainIngredientItems.add(mealIngrTypeFish)
                    mainIngredientItems.add(mealIngrTypeChicken)
                    mainIngredientItems.add(mealIngrTypeLegumes)
                }
                BuildTarget.DK -> {
                    mainIngredientItems.add(mealIngrTypeMeat)
                    mainIngredientItems.add(mealIngrTypeFish)
                    mainIngredientItems.add(mealIngrTypeChicken)
                    mainIngredientItems.add(mealIngrTypeLegumes)
                }
                BuildTarget.CHEASY -> {
                    mainIngredientItems.add(mealIngrTypeMeat)
                    mainIngredientItems.add(mealIngrTypeFish)
                    mainIngredientItems.add(mealIngrTypeLegumes)
                }
                BuildTarget.ARLA_PRO_SE -> {
                    mainIngredientItems.add(mealIngrTypeMeat)
                    mainIngredientItems.add(mealIngrTypeFish)
                    mainIngredientItems.add(mealIngrTypeChicken)
                    mainIngredientItems.add(mealIngrTypeLegumes)
                }
                BuildTarget.ARLA_PRO_DK -> {
                    mainIngredientItems.add(mealIngrTypeMeat)
                    mainIngredientItems.add(mealIngrTypeFish)
                    mainIngredientItems.add(mealIngrTypeChicken)
                    mainIngredientItems.add(mealIngrTypeLegumes)
                }
            }

            val propertyPriceLow = UserPreferenceUIItem(UserPreferenceEnum.PROPERTY_CHEAP, R.string.user_preferences_property_cheap, R.drawable.f_cost)
            val propertyCalorieLowFat = UserPreferenceUIItem(UserPreferenceEnum.PROPERTY_LOW_FAT, R.string.user_preferences_property_low_fat, R.drawable.f_fat)
            val propertyQuick = UserPreferenceUIItem(UserPreferenceEnum.PROPERTY_QUICK, R.string.user_preferences_property_quick, R.drawable.f_time)
            // Only SE gets the cheap option. The two ARLA_PRO targets get no property items, so
            // buildSectionLabels adds no properties header for them.
            when (BuildTarget.getSelected()) {
                BuildTarget.SE -> {
                    propertyItems.add(propertyPriceLow)
                    propertyItems.add(propertyCalorieLowFat)
                    propertyItems.add(propertyQuick)
                }
                BuildTarget.DK -> {
                    propertyItems.add(propertyCalorieLowFat)
                    propertyItems.add(propertyQuick)
                }
                BuildTarget.CHEASY -> {
                    propertyItems.add(propertyCalorieLowFat)
                    propertyItems.add(propertyQuick)
                }
                BuildTarget.ARLA_PRO_SE -> {}
                BuildTarget.ARLA_PRO_DK -> {}
            }

            val typeStarter = UserPreferenceUIItem(UserPreferenceEnum.RECIPE_TYPE_STARTER, R.string.user_preferences_type_starter, R.drawable.f_starter)
            val typeMain = UserPreferenceUIItem(UserPreferenceEnum.RECIPE_TYPE_MAIN_COURSE, R.string.user_preferences_type_main_course, R.drawable.f_main_course)
            val typeDessert = UserPreferenceUIItem(UserPreferenceEnum.RECIPE_TYPE_DESSERT, R.string.user_preferences_type_dessert, R.drawable.f_dessert)
            val typeBake = UserPreferenceUIItem(UserPreferenceEnum.RECIPE_TYPE_BAKE, R.string.user_preferences_type_bake, R.drawable.f_cake)

            // All five targets listed get the same four recipe types in the same order.
            when (BuildTarget.getSelected()) {
                BuildTarget.SE -> {
                    recipeTypeItems.add(typeStarter)
                    recipeTypeItems.add(typeMain)
                    recipeTypeItems.add(typeDessert)
                    recipeTypeItems.add(typeBake)
                }
                BuildTarget.DK -> {
                    recipeTypeItems.add(typeStarter)
                    recipeTypeItems.add(typeMain)
                    recipeTypeItems.add(typeDessert)
                    recipeTypeItems.add(typeBake)
                }
                BuildTarget.CHEASY -> {
                    recipeTypeItems.add(typeStarter)
                    recipeTypeItems.add(typeMain)
                    recipeTypeItems.add(typeDessert)
                    recipeTypeItems.add(typeBake)
                }
                BuildTarget.ARLA_PRO_SE -> {
                    recipeTypeItems.add(typeStarter)
                    recipeTypeItems.add(typeMain)
                    recipeTypeItems.add(typeDessert)
                    recipeTypeItems.add(typeBake)
                }
                BuildTarget.ARLA_PRO_DK -> {
                    recipeTypeItems.add(typeStarter)
                    recipeTypeItems.add(typeMain)
                    recipeTypeItems.add(typeDessert)
                    recipeTypeItems.add(typeBake)
                }
            }

            val extraDietVegetarian =
                    UserPreferenceUIItem(UserPreferenceEnum.EXTRA_DIET_VEGETARIAN, R.string.user_preferences_extra_diet_vegetarian, R.drawable.f_filled_veggie)
            val extraDietGI =
                    UserPreferenceUIItem(UserPreferenceEnum.EXTRA_DIET_GI, R.string.user_preferences_extra_diet_gi, R.drawable.f_filled_vegetables)

            // Only SE offers the GI diet. setPreference treats extra diets as mutually exclusive,
            // so on targets with one extra diet there is nothing for it to switch off.
            when (BuildTarget.getSelected()) {
                BuildTarget.SE -> extraDietItems = listOf(extraDietVegetarian, extraDietGI)
                BuildTarget.DK -> extraDietItems = listOf(extraDietVegetarian)
                BuildTarget.CHEASY -> extraDietItems = listOf(extraDietVegetarian)
                BuildTarget.ARLA_PRO_SE -> extraDietItems = listOf(extraDietVegetarian)
                BuildTarget.ARLA_PRO_DK -> extraDietItems = listOf(extraDietVegetarian)
            }
        } else {
            // With the feature off all four lists are empty, so getEnabledItems,
            // getEnabledExtraDietItems and buildSectionLabels return empty lists and
            // hasEnabledPreferences returns false.
            extraDietItems = emptyList()
        }
    }

    /**
     * Returns the stored preference for the enum's primary key. If the enum is not persisted, or
     * nothing is stored, it returns a new record with that key and the value of
     * R.bool.default_preference_is_enabled; that record is not written to the database here.
     */
    fun getPreferenceBool(userPreferenceEnum: UserPreferenceEnum): UserPreferenceBool {

        // Enums reporting isNotPersisted skip the database read entirely, so they always get the
        // default value.
        var pref =
                if (!userPreferenceEnum.isNotPersisted()) DB.getInstance().getPreference(
                        userPreferenceEnum.primaryKey.toLong()
                )
                else null

        if (pref == null) {
            pref = UserPreferenceBool()
            pref.setPrefId(userPreferenceEnum.primaryKey.toLong())
            pref.setBoolValue(App.getInstance().resources.getBoolean(R.bool.default_preference_is_enabled))
        }

        return pref
    }

    /**
     * Writes enabled to the given record. When the item is an extra diet, every other extra diet
     * item is written false first, even when enabled is false; e.g. on SE, changing vegetarian
     * writes false to GI before writing vegetarian's new value.
     */
    fun setPreference(userPreferenceUIItem: UserPreferenceUIItem, userPreferenceBool: UserPreferenceBool, enabled: Boolean) {
        // Disable the other Extra Diet options
        if (userPreferenceUIItem.userPreferenceEnum.isExtraDiet()) {
            extraDietItems
                    .filter { it.userPreferenceEnum != userPreferenceUIItem.userPreferenceEnum }
                    .forEach {
                        // Goes through getPreferenceBool, so an option with no stored record still
                        // yields a record with its key to pass to the database.
                        val otherPref = getPreferenceBool(it.userPreferenceEnum)
                        DB.getInstance().setPreference(otherPref, false)
                    }
        }

        DB.getInstance().setPreference(userPreferenceBool, enabled)
    }

    /**
     * Collects enabled items in section order: main ingredients, properties, then recipe types.
     * Extra diet items are not included here.
     */
    fun getEnabledItems(): List<UserPreferenceUIItem> {
        val showItems = mutableListOf<UserPreferenceUIItem>()

        mainIngredientItems.forEach { if (getPreferenceBool(it.userPreferenceEnum).boolValue) showItems.add(it) }
        propertyItems.forEach { if (getPreferenceBool(it.userPreferenceEnum).boolValue) showItems.add(it) }
        recipeTypeItems.forEach { if (getPreferenceBool(it.userPreferenceEnum).boolValue) showItems.add(it) }

        // vegetarian also filters certain prefs
        val vegetarianEnabled =
                getPreferenceBool(UserPreferenceEnum.EXTRA_DIET_VEGETARIAN).boolValue
        // The vegetarian preference is read even when it is not in extraDietItems. When on, items
        // whose enum is returned by getExcludedUserPrefsForVegetarian are dropped even if their
        // own preference is on.
        if (vegetarianEnabled) {
            val hideItems = UserPreferenceEnum.getExcludedUserPrefsForVegetarian()
            return showItems.filterNot { hideItems.contains(it.userPreferenceEnum) }
        }

        return showItems
    }

    /**
     * Extra diet items whose preference is on, in extraDietItems order; no vegetarian filtering
     * applies here.
     */
    fun getEnabledExtraDietItems(): List<UserPreferenceUIItem> {
        val showItems = mutableListOf<UserPreferenceUIItem>()
        extraDietItems.forEach { if (getPreferenceBool(it.userPreferenceEnum).boolValue) showItems.add(it) }
        return showItems
    }

    /**
     * True if any extra diet or section item is enabled. Extra diets are checked first, so the
     * section scan is skipped when one of them is on.
     */
    fun hasEnabledPreferences(): Boolean {
        return when {
            getEnabledExtraDietItems().isNotEmpty() -> true
            getEnabledItems().isNotEmpty() -> true
            else -> false
        }
    }

    /**
     * Flat list for a sectioned display: each header String is followed by its section's
     * UserPreferenceUIItem objects, hence the Any type. Empty sections get no header, and extra
     * diets are left out; e.g. ARLA_PRO_SE yields the main ingredient header plus 4 items and the
     * recipe type header plus 4 items, 10 entries in all.
     */
    fun buildSectionLabels(context: Context): List<Any> {
        val labels = mutableListOf<Any>()

        if (mainIngredientItems.isNotEmpty()) {
            labels.add(context.getString(R.string.user_preferences_main_ingredients))
            labels.addAll(mainIngredientItems)
        }

        if (propertyItems.isNotEmpty()) {
            labels.add(context.getString(R.string.user_preferences_properties))
            labels.addAll(propertyItems)
        }

        if (recipeTypeItems.isNotEmpty()) {
            labels.add(context.getString(R.string.user_preferences_recipe_types))
            labels.addAll(recipeTypeItems)
        }

        return labels
    }
}
