/*
 * Renders a search input with optional back, search-icon, leading and clear areas, all inflated
 * into this FrameLayout through a view binding. Styled attributes are read once at construction to
 * colour or hide the bottom divider, and then a text watcher and click handlers are wired. Each
 * text edit shows or hides inputContainer and reports the pre-edit length and the new text to the
 * SearchTextListener. Click handlers live in the companion and receive the bar explicitly. Callers
 * configure the bar with setters, and the overridden setOnClickListener targets leadingContainer
 * and toggles its visibility.
 */
package arla.activities.se.arla.android.widget.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import arla.activities.R
import arla.activities.databinding.SearchBarBinding
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.extensions.showKeyboard
import arla.activities.se.arla.android.util.simple.SimpleTextWatcher
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.widget.EnterEditorListener

/**
 * Only the (Context, AttributeSet?) constructor exists, so the bar is built with an attribute set,
 * for example by layout inflation.
 */
class SearchBar : FrameLayout {
    private var binding: SearchBarBinding? = null

    private var textListener: SearchTextListener? = null
    private var backListener: SearchBackListener? = null
    /**
     * Set only by the setOnClickListener override; updateBottomBarVisibility reads it to decide
     * whether leadingContainer is shown.
     */
    private var hasClickListener = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Transparent is also the fallback when the attribute is absent, so an unset colour removes
     * the divider instead of drawing an invisible line.
     */
    private fun setBottomBackgroundColor(@ColorInt color: Int) {
        if (color != Color.TRANSPARENT) {
            binding?.divider?.visibility = VISIBLE
            binding?.divider?.setBackgroundColor(color)
        } else {
            binding?.divider?.visibility = GONE
        }
    }

    fun clearSearchText() {
        setSearchText(null)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = SearchBarBinding.inflate(inflater, this, true)
        // With null attrs, setBottomBackgroundColor is skipped and the divider keeps whatever
        // visibility the layout gives it.
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, 0, 0)
            // index of the bottom background color attribute
            setBottomBackgroundColor(typedArray.getColor(R.styleable.SearchBar_searchBarBottomColor, Color.TRANSPARENT))
            // A TypedArray must be recycled after its values are read.
            typedArray.recycle()
        }
        binding?.let { binding ->
            binding.searchInput?.addTextChangedListener(object : SimpleTextWatcher() {
                // Holds the length captured just before each edit so onTextChanged can report it;
                // deleting one character from "milk" reports 4 and "mil".
                private var beforeLength = 0
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    beforeLength = s.length
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val searchText: String = binding.searchInput?.text?.toString() ?: ""
                    if (searchText.isNotEmpty()) {
                        binding.inputContainer?.visibility = VISIBLE
                    } else {
                        binding.inputContainer?.visibility = GONE
                    }
                    // Listeners receive the full current text, never just the changed range.
                    textListener?.onSearchTextChanged(beforeLength, searchText)
                }
            })
        }
        binding?.clearContainer?.setOnClickListener { view: View -> onBackClicked(context, this, view)  }
        binding?.searchIcon?.setOnClickListener { view: View -> onSearchClicked(this, view)  }
        binding?.inputContainer?.setOnClickListener { view: View -> onClearClicked(this, view)  }

        // Starting state: the back area is hidden, the search icon gets its left margin, and
        // leadingContainer is hidden until a click listener is set.
        setBackButtonVisible(false)
        updateBottomBarVisibility()
    }

    // Moves focus away from the input and hides the keyboard
    fun requestSearchFocus() {
        binding?.trailingContainer?.requestFocus()
        binding?.searchInput?.let { searchInput -> searchInput.hideKeyboard() }
    }

    fun setBackButtonVisible(showBackButton: Boolean) {
        // If the icon's params are not MarginLayoutParams, the cast yields null and only the back
        // area's visibility changes.
        val layoutParams = binding?.searchIcon?.layoutParams as? ViewGroup.MarginLayoutParams
        if (showBackButton) {
            layoutParams?.leftMargin = 0
            binding?.clearContainer?.visibility = VISIBLE
        } else {
            layoutParams?.leftMargin = resources.getDimensionPixelSize(2131166124)
            binding?.clearContainer?.visibility = GONE
        }
        // The params are reassigned so the view lays out again with the new margin.
        layoutParams?.let { layoutParams ->
            binding?.searchIcon?.setLayoutParams(layoutParams)
        }
    }

    fun setSearchIconVisible(showSearchIcon: Boolean) {
        binding?.searchIcon?.visibility = if (showSearchIcon) VISIBLE else GONE
    }

    fun showKeyboardOnSearch() {
        binding?.searchInput?.requestFocus()
        binding?.searchInput?.let { searchInput ->
            searchInput.showKeyboard()
        }
    }

    fun updateBottomBarVisibility() {
        if (hasClickListener) {
            binding?.leadingContainer?.visibility = VISIBLE
        } else {
            binding?.leadingContainer?.visibility = GONE
        }
    }

    fun setEnterCallback(callback: EnterEditorListener.EnterCallback?) {
        EnterEditorListener.attach(binding?.searchInput, callback)
    }

    fun setHint(@StringRes hintStringRes: Int) {
        binding?.searchInput?.setHint(hintStringRes)
    }

    /**
     * Clicks are taken only on leadingContainer, not on the whole bar; passing null also hides
     * that container.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding?.leadingContainer?.setOnClickListener(onClickListener)
        hasClickListener = onClickListener != null
        updateBottomBarVisibility()
    }

    /**
     * Focus changes are observed on the text input, not on the bar itself.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        binding?.searchInput?.setOnFocusChangeListener(onFocusChangeListener)
    }

    /**
     * Passing null clears the field; setText fires the text watcher, so the text listener is
     * notified here too.
     */
    fun setSearchText(searchText: String?) {
        binding?.searchInput?.setText(searchText)
        binding?.searchInput?.let { searchInput ->
            searchInput.setSelection(if (binding != null && searchInput.text != null) searchInput.text!!.length else 0)
        }
    }

    fun setBackListener(backListener: SearchBackListener?) {
        this.backListener = backListener
    }

    fun setTextChangedListener(textListener: SearchTextListener?) {
        this.textListener = textListener
    }

    interface SearchTextListener {
        fun onSearchTextChanged(beforeLength: Int, searchText: String?)
    }

    interface SearchBackListener {
        fun onBackPressed()
    }

    companion object {
        private fun onSearchClicked(searchBar: SearchBar, view: View?) {
            searchBar.binding?.searchInput?.requestFocus()
            searchBar.binding?.searchInput?.let { searchInput -> searchInput.showKeyboard() }
        }

        private fun onClearClicked(searchBar: SearchBar, view: View?) {
            searchBar.clearSearchText()
        }

        /**
         * The host activity's back handling runs first and the SearchBackListener second; if no
         * AppCompatActivity is found, only the listener runs.
         */
        private fun onBackClicked(context: Context, searchBar: SearchBar, view: View?) {
            val activity = Activities.getAppCompatActivity(context)
            activity?.onBackPressed()
            if (null != searchBar.backListener) {
                searchBar.backListener!!.onBackPressed()
            }
        }
    }
}
