/*
 * Shows a survey teaser as a tappable card. showSurvey fills the image and texts from a
 * SurveyTeaser and sends taps on the whole card to the given listener.
 */
package arla.activities.se.arla.android.widget.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import arla.activities.databinding.OverviewSurveyViewBinding
import arla.activities.se.arla.android.models.surveys.SurveyTeaser
import arla.activities.se.arla.android.util.surveys.Surveys

class OverviewSurveyView(context: Context) : FrameLayout(context) {
    private var binding: OverviewSurveyViewBinding? = null
    private fun inflateViews(context: Context) {
        binding = OverviewSurveyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showSurvey(surveyTeaser: SurveyTeaser, clickListener: View.OnClickListener) {
        val image = Surveys.getImageResId(surveyTeaser.image)
        // An id of 0 is treated as no image, and the drawable is cleared so no earlier picture
        // stays shown.
        if (image != 0) {
            binding?.image?.setImageResource(image)
        } else {
            binding?.image?.setImageDrawable(null)
        }
        binding?.body?.text = surveyTeaser.description
        binding?.header?.text = surveyTeaser.header
        binding?.title?.text = surveyTeaser.button
        setOnClickListener(clickListener)
    }

    /**
     * Sits after the binding field, so that field's null initializer runs first and cannot wipe
     * out the inflated binding.
     */
    init {
        inflateViews(context)
    }
}
