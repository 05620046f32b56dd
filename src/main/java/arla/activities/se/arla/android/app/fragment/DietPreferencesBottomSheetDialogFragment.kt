/*
 * Lets the user toggle diet preferences in a bottom sheet with two lists. The first list holds
 * extra diet items with checkboxes. The second holds String section headers mixed with preference
 * items from buildSectionLabels. A tap on any item flips its stored enabled flag through
 * UserPreferenceManager and refreshes PreferenceRecipeManager. A diet tap then redraws both lists,
 * because the vegetarian diet decides whether dependent rows in the second list are shown
 * disabled. When the sheet is cancelled, SharedPrefs records whether any preference is still
 * enabled.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import arla.activities.databinding.DietPreferenceSelectionHeaderViewHolderBinding
import arla.activities.databinding.DietPreferenceSelectionViewholderBinding
import arla.activities.databinding.DietPreferencesBottomSheetDialogFragmentBinding
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.user.SharedPrefs
import arla.activities.se.arla.android.util.user_prefs.PreferenceRecipeManager
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceManager
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceUIItem
import arla.activities.se.arla.android.util.views.Fonts

@StabilityInferred(parameters = 0)
class DietPreferencesBottomSheetDialogFragment: BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = DietPreferencesBottomSheetDialogFragment()
    }

    /**
     * Both adapters are kept as fields so the diet list's listener can also redraw the preference
     * list.
     */
    private var binding: DietPreferencesBottomSheetDialogFragmentBinding? = null
    private var dietAdapter: DietSelectionAdapter? = null
    private var preferenceAdapter: PreferenceSelectionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DietPreferencesBottomSheetDialogFragmentBinding.inflate(inflater, container, false)

        binding?.let { binding ->
            binding.iconView.setOnClickListener(::onCloseClick)

            binding.firstRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val extraDietItems = UserPreferenceManager.extraDietItems
            dietAdapter = DietSelectionAdapter(extraDietItems)
            dietAdapter?.clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    // getItem returns null for an out-of-range position such as -1, so the toggle
                    // is skipped, but both lists are still redrawn.
                    dietAdapter?.getItem(position)?.let { item ->
                        // Toggle the current state
                        UserPreferenceManager.getPreferenceBool(item.userPreferenceEnum).let { preferenceBool ->
                            UserPreferenceManager.setPreference(item, preferenceBool, !preferenceBool.enabled)
                            // Refreshed after each single toggle, before the lists are redrawn.
                            PreferenceRecipeManager.instance.refresh()

                        }
                    }
                    // force total refresh
                    dietAdapter?.notifyDataSetChanged()
                    // Full rebind of the second list: for example, enabling EXTRA_DIET_VEGETARIAN
                    // turns every vegetarian-dependent row there grey and unclickable.
                    preferenceAdapter?.notifyDataSetChanged()
                }
            }
            binding.firstRecyclerView.adapter = dietAdapter

            binding.secondRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Holds both header Strings and UserPreferenceUIItem rows, which is why the adapter
            // takes List<Any>.
            val preferenceItems = UserPreferenceManager.buildSectionLabels(requireContext())
            preferenceAdapter = PreferenceSelectionAdapter(preferenceItems)
            preferenceAdapter?.clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {

                    val item = preferenceAdapter?.getItem(position)
                    // Header strings and null positions fail this check, so tapping a header does
                    // nothing.
                    if (item is UserPreferenceUIItem) {
                        // Toggle the current state
                        UserPreferenceManager.getPreferenceBool(item.userPreferenceEnum).let { preferenceBool ->
                            UserPreferenceManager.setPreference(item, preferenceBool, !preferenceBool.enabled)
                            PreferenceRecipeManager.instance.refresh()
                        }
                        // Only the tapped row is rebound; it rereads its stored flag in bind.
                        preferenceAdapter?.notifyItemChanged(position)
                    }
                }
            }
            binding.secondRecyclerView.adapter = preferenceAdapter
        }

        return binding?.root
    }

    private fun onCloseClick(view: View) {
        close()
    }

    override fun notifyCancelled() {
        // Written before super.notifyCancelled, so the flag reflects the state after the user's
        // last toggle.
        SharedPrefs.getInstance().setUserPreferencesChanged(UserPreferenceManager.hasEnabledPreferences())
        super.notifyCancelled()
    }

    /**
     * Renders its fixed item list, binding every row in extra-diet mode (checkbox shown).
     */
    class DietSelectionAdapter(
        private val items: List<UserPreferenceUIItem>
    ): ArlaRecyclerViewAdapter<DietPreferenceSelectionViewHolder>() {

        fun getItem(position: Int): UserPreferenceUIItem? {
            return items.getOrNull(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DietPreferenceSelectionViewHolder {
            return DietPreferenceSelectionViewHolder.create(parent)
        }

        override fun onBindViewHolder(holder: DietPreferenceSelectionViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            // A null item leaves the recycled holder showing its previous content.
            if (item != null) {
                holder.bind(item, true)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class DietPreferenceSelectionViewHolder(
        private val binding: DietPreferenceSelectionViewholderBinding
    ): ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup
            ): DietPreferenceSelectionViewHolder {
                return DietPreferenceSelectionViewHolder(DietPreferenceSelectionViewholderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
        }

        /**
         * Has two modes. Extra-diet mode shows a checkbox and a font chosen by the stored flag.
         * The other mode hides the checkbox and picks a disabled, selected or unselected look.
         * Each branch sets every visibility and listener itself, because a recycled holder may
         * carry the other state.
         */
        fun bind(item: UserPreferenceUIItem, isExtraDietPreferenceItem: Boolean) {
            if (isExtraDietPreferenceItem) {
                binding.trailingIcon.setImageResource(item.iconRes)
                binding.titleText.setText(item.nameRes)
                binding.badgeIcon.visibility = View.GONE
                binding.leadingIcon.visibility = View.GONE
                binding.checkBox.visibility = View.VISIBLE
                // Read from storage on every bind, so notifyDataSetChanged after a toggle shows
                // the new value.
                val checked = UserPreferenceManager.getPreferenceBool(item.userPreferenceEnum).enabled
                binding.checkBox.isChecked = checked
                // Selected and unselected items use different fonts
                if (checked) {
                    binding.titleText.typeface = Fonts.loadFont(binding.root.context, 2131296263)
                } else {
                    binding.titleText.typeface = Fonts.loadFont(binding.root.context, 2131296262)
                }
                binding.root.setOnClickListener(::onItemClick)
            } else {
                binding.titleText.setText(item.nameRes)
                binding.checkBox.visibility = View.GONE
                // Items depending on the vegetarian diet are shown disabled while it is enabled
                if (UserPreferenceEnum.getVegetarianDependentItems().contains(item.userPreferenceEnum) &&
                    UserPreferenceManager.getPreferenceBool(UserPreferenceEnum.EXTRA_DIET_VEGETARIAN).enabled) {
                    binding.container.setBackgroundResource(2131099842)

                    val drawable = ContextCompat.getDrawable(binding.root.context, item.iconRes)
                    // The icon is tinted with a different color from the one in the enabled branch
                    // below.
                    Util.tintDrawable(ContextCompat.getColor(binding.root.context, 2131099846), drawable)

                    binding.trailingIcon.setImageDrawable(drawable)
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, 2131099849))
                    binding.badgeIcon.visibility = View.GONE
                    binding.leadingIcon.visibility = View.GONE

                    binding.titleText.typeface =
                        Fonts.loadFont(binding.root.context, 2131296262)
                    binding.root.setOnClickListener(null)
                    // Clears clickability that an earlier listener may have left on a recycled
                    // row; setOnClickListener in the other branch turns clicking back on.
                    binding.root.isClickable = false
                } else {
                    binding.container.setBackgroundResource(2131099841)

                    val drawable = ContextCompat.getDrawable(binding.root.context, item.iconRes)
                    Util.tintDrawable(ContextCompat.getColor(binding.root.context, 2131099845), drawable)

                    binding.trailingIcon.setImageDrawable(drawable)
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, 2131099848))
                    // An enabled item shows the leading icon and the bold font, and hides the
                    // badge. A disabled item does the reverse.
                    if (UserPreferenceManager.getPreferenceBool(item.userPreferenceEnum).enabled) {
                        binding.badgeIcon.visibility = View.GONE
                        binding.leadingIcon.visibility = View.VISIBLE
                        binding.titleText.typeface =
                            Fonts.loadFont(binding.root.context, 2131296263)
                    } else {
                        binding.badgeIcon.visibility = View.VISIBLE
                        binding.leadingIcon.visibility = View.GONE
                        binding.titleText.typeface =
                            Fonts.loadFont(binding.root.context, 2131296262)
                    }
                    binding.root.setOnClickListener(::onItemSelect)
                }
            }
        }

        private fun onItemClick(view: View?) {
            // adapterPosition can be -1 while the holder is being removed; the fragment's getItem
            // turns that into null.
            clickListener?.onItemClick(adapterPosition, ClickType.PRIMARY)
        }
        private fun onItemSelect(view: View?) {
            // Forwards the same PRIMARY click as onItemClick; only the disabled-row check decides
            // whether it is attached.
            clickListener?.onItemClick(adapterPosition, ClickType.PRIMARY)
        }

        /**
         * The holder keeps nothing that needs releasing.
         */
        override fun release() {

        }
    }

    /**
     * Mixes String headers and UserPreferenceUIItem rows in one list and chooses a view holder by
     * item class.
     */
    class PreferenceSelectionAdapter(
        private val items: List<Any>
    ): ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

        companion object {
            private const val VIEW_TYPE_HEADER = 0
            private const val VIEW_TYPE_ITEM = 1
        }

        fun getItem(position: Int): Any? {
            return items.getOrNull(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ArlaRecyclerViewHolder {
            return when (viewType) {
                VIEW_TYPE_HEADER -> DietPreferenceSelectionHeaderViewHolder.create(parent)
                VIEW_TYPE_ITEM -> DietPreferenceSelectionViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // Only these two classes are allowed: any other item, or null for a bad position,
            // throws.
            return when (item) {
                is String -> VIEW_TYPE_HEADER
                is UserPreferenceUIItem -> VIEW_TYPE_ITEM
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }

        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val item = getItem(position)
            when {
                // The item and holder types must match the view type picked above; a mismatch
                // throws.
                item is UserPreferenceUIItem && holder is DietPreferenceSelectionViewHolder -> {
                    holder.bind(item, false)
                }
                item is String && holder is DietPreferenceSelectionHeaderViewHolder -> {
                    holder.bindTitle(item)
                }
                else -> {
                    throw RuntimeException(Util.unknownTypeMessageFor(item))
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class DietPreferenceSelectionHeaderViewHolder(
        private val binding: DietPreferenceSelectionHeaderViewHolderBinding
    ) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup
            ): DietPreferenceSelectionHeaderViewHolder {
                return DietPreferenceSelectionHeaderViewHolder(DietPreferenceSelectionHeaderViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
        }

        /**
         * The header text is the String item itself, shown unchanged.
         */
        fun bindTitle(headerText: String) {
            binding.titleText.text = headerText
        }

        override fun release() {

        }
    }
}
