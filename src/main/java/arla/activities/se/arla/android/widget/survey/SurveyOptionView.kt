/*
 * A selectable survey answer that toggles between chosen and unchosen on each tap. The chosen flag
 * lives only in this view. Callers read it with isOptionChosen and read the label through text,
 * which setData fills from a SurveyOption.
 */
package arla.activities.se.arla.android.widget.survey

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import arla.activities.R
import arla.activities.databinding.SurveyOptionViewBinding
import arla.activities.se.arla.android.models.surveys.SurveyOption

class SurveyOptionView(context: Context) : FrameLayout(context) {
    private var binding: SurveyOptionViewBinding? = null
    var text: String? = null
        private set
    private var isChosen = false
    /**
     * Chosen shows both containers, with a filled square on the right and a check on the left.
     * Unchosen keeps only the right container with an empty frame and hides the left one.
     */
    private fun setChosen(chosen: Boolean) {
        isChosen = chosen
        if (chosen) {
            binding?.rightContainer?.setBackgroundResource(R.drawable.set_square_filled)
            binding?.leftContainer?.setBackgroundResource(R.drawable.bg_check_vector)
            binding?.rightContainer?.visibility = VISIBLE
            binding?.leftContainer?.visibility = VISIBLE
        } else {
            binding?.rightContainer?.setBackgroundResource(R.drawable.bg_frame_vector)
            binding?.leftContainer?.background = null
            binding?.rightContainer?.visibility = VISIBLE
            binding?.leftContainer?.visibility = GONE
        }
    }

    private fun initView(context: Context?) {
        binding = SurveyOptionViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Applies the unchosen look right after inflation, since isChosen starts false.
        setChosen(isChosen)
        setOnClickListener { setChosen(!isChosen) }
    }

    fun isOptionChosen(): Boolean {
        return isChosen
    }

    fun setData(surveyOption: SurveyOption) {
        binding?.label?.text = surveyOption.text
        text = surveyOption.text
    }

    init {
        initView(context)
    }
}
