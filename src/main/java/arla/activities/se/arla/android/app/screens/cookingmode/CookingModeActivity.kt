/*
 * Hosts the cooking-mode screen and keeps the display awake while it is open. The screen's two
 * callbacks end the activity: goToRecipe returns RESULT_OK with a "NextRecipeId" extra, and close
 * returns RESULT_OK with no data. Contract starts the activity with a recipe id built by
 * createIntent and reads the next recipe id back. For example, goToRecipe(42) gives the caller 42,
 * while close gives null.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract

import arla.activities.se.arla.android.util.Args

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CookingModeActivity : Hilt_CookingModeActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The flag is held only while this window lives and is cleared again in onDestroy.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    setContent {
      CookingMode(
          goToRecipe = { nextId ->
            setResult(Activity.RESULT_OK, Intent().putExtra("NextRecipeId", nextId))
            finish()
          }, close = {
            setResult(Activity.RESULT_OK)
            finish()
          })
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  /**
   * Orientation requests are ignored.
   */
  override fun setRequestedOrientation(requestedOrientation: Int) {
    // intentionally left empty
  }

  object Contract : ActivityResultContract<Long, Long?>() {
    override fun createIntent(context: Context, input: Long): Intent {
      return buildIntent(context, input)
    }

    fun buildIntent(context: Context, recipeId: Long): Intent {
      return CookingModeActivity.createIntent(context, recipeId)
    }

    /**
     * The result code is ignored, so only the presence of the extra decides the outcome. The -1
     * fallback cannot be returned because hasExtra is checked first.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Long? {
      // Returns null if no next recipe id was set when the activity finished
      return if (intent != null && intent.hasExtra("NextRecipeId"))
        intent.getLongExtra("NextRecipeId", -1)
      else
        null
    }
  }

  companion object {
    /**
     * The same builder backs Contract.buildIntent, so both launch paths put the recipe id under
     * "RecipeID".
     */
    fun createIntent(context: Context, recipeId: Long): Intent {
      return Intent(context, CookingModeActivity::class.java).also {
        Args.putLongExtra(it, "RecipeID", recipeId)
      }
    }
  }
}
