/*
 * Turns the app tags of a taggable content item into display data: a placeholder colour resource,
 * localized label strings, the first tag known to the tag registry, and a video flag. Every
 * function calls getAppTags() again and checks it with contains. The label strings come from
 * Util.getStringRes, so they follow the app's current resources.
 */
package arla.activities.se.arla.android.util.extensions

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.models.cdb.CdbAppTaggable
import arla.activities.se.arla.android.network.cdb.CDBTags
import arla.activities.se.arla.android.util.Util

fun CdbAppTaggable.getPlaceholderResId(): Int {
    val tags = getAppTags()
    // Color resource ids for workout and other content
    return when {
        // The workout-bundle tag also selects the workout id here, although getLabels only treats
        // the plain workout tag as a workout.
        tags.contains("type-workout-bundle") || tags.contains("type-workout") -> 2131100824
        else -> 2131099697
    }
}

/**
 * Content with neither the workout nor the article type tag gets an empty list.
 */
fun CdbAppTaggable.getLabels(): List<String> {
    val tags = getAppTags()
    val labelStrings = mutableListOf<String>()

    // For a workout, each matching body or type tag adds its label in the fixed order of the
    // checks below, not in tag order. For example, tags for arms and torso give [torso, arms].
    // addIfAbsent skips a resolved string that is already in the list.
    if (tags.contains("type-workout")) {

        if (tags.contains("workout-label-torso")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelTorso))
        }

        if (tags.contains("workout-label-lowerbody")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelLowerbody))
        }

        if (tags.contains("workout-label-pulse")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelPulse))
        }

        if (tags.contains("workout-label-cardio")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelCardio))
        }

        if (tags.contains("workout-label-strength")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelStrength))
        }
        if (tags.contains("workout-label-arms")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelArms))
        }

        if (tags.contains("workout-label-booty")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelButt))
        }

        if (tags.contains("workout-label-stomach")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelStomach))
        }

        if (tags.contains("workout-label-core")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelCore))
        }

        if (tags.contains("workout-label-fullbody")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.workout_ProgramPreview_LabelFullBody))
        }

        // The fallback is used only when no workout label tag matched, so it never appears next to
        // other labels.
        if (labelStrings.isEmpty()) {
            // Fallback workout label string resource
            labelStrings.add(Util.getStringRes(2131952553))
        }
    } else if (tags.contains("type-article")) {
        // For an article, only the first matching category in this priority order is used. An item
        // tagged with both hints and health gets only the hints label, and an article with no
        // known category gets the fallback.
        if (tags.contains("category-inspiration")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Inspiration))
        } else if (tags.contains("category-hints")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Hints))
        } else if (tags.contains("category-tips-tricks")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_TipsTricks))
        } else if (tags.contains("category-health")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Health))
        } else if (tags.contains("category-guide")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Guide))
        } else if (tags.contains("category-motivation")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Motivation))
        } else if (tags.contains("category-exercises")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Exercises))
        } else if (tags.contains("category-workout")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Workout))
        } else if (tags.contains("category-recipe")) {
            labelStrings.addIfAbsent(Util.getStringRes(R.string.recipe_CategoryTagLabel_Recipe))
        } else {
            // Fallback article label string resource
            labelStrings.add(Util.getStringRes(2131952551))
        }
    }

    return labelStrings
}

/**
 * Scans the item's own tags in order and returns the first one that CDBTags.tags contains, so tag
 * order decides the result. Returns null for empty tags or when none are known.
 */
fun CdbAppTaggable.findFirstKnownTag(): String? {
    val tags = getAppTags()
    val cdbTags = CDBTags.tags

    for (tag in tags) {
        if (cdbTags.contains(tag)) {
            return tag
        }
    }

    return null
}

fun CdbAppTaggable.isVideo(): Boolean {
  return getAppTags().contains("type-video")
}
