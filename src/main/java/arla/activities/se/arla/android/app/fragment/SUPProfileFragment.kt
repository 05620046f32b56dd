/*
 * Shows a profile's given and family names in two editable fields, with the email address as a
 * subtitle, and lets the user save name changes. When the view is created, loadProfile fetches the
 * profile from NetworkKotlin.getUserProfile if the network is connected. Offline, it binds the
 * stored DB.getInstance().supProfile instead. The editAvailable and editMode flags decide whether
 * the edit item, the save item or neither appears, and every change to them invalidates the
 * options menu so onCreateOptionsMenu recomputes visibility. Saving disables editing, sends the
 * field texts with the stored profileId and profileKey, and reloads the profile afterwards. Footer
 * and label taps open confirmation dialogs whose buttons change bookmark data or delete the
 * profile, then leave through exitScreen.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import arla.activities.R
import arla.activities.databinding.SupProfileFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.sup.SUPProfileResponse
import arla.activities.se.arla.android.network.NetworkKotlin
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.extensions.showKeyboard
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableCompletableObserverWrapper
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.widget.ArlaToolbar

@StabilityInferred(parameters = 0)
class SUPProfileFragment : BaseFragment() {

    /**
     * Set in onCreateView and always read with safe calls, so any call made before the view is
     * inflated silently changes nothing.
     */
    private var binding: SupProfileFragmentBinding? = null

    /**
     * Copied from the last bound response, whether it came from the network or the stored profile,
     * and sent back unchanged by saveProfile; both are null until bindProfile first runs.
     */
    private var profileId: String? = null
    private var profileKey: String? = null
    /**
     * editMode can only be true while editAvailable is true (see setEditEnabled).
     */
    private var editMode = false
    private var editAvailable = false

    /**
     * Each field takes the response value when it is non-empty; TextUtils.isEmpty treats null as
     * empty too. Otherwise the text is cleared and the same placeholder hint is shown, so a
     * missing value never leaves the previously bound profile's text in place.
     */
    fun bindProfile(response: SUPProfileResponse) {
        profileId = response.displayLabel
        profileKey = response.emailAddress

        if (!TextUtils.isEmpty(response.givenName)) {
            binding?.input?.setText(response.givenName)
        } else {
            // Clearing the text is what makes the hint visible.
            binding?.input?.setText(null)
            binding?.input?.setHint(2131953029)
        }

        if (!TextUtils.isEmpty(response.familyName)) {
            binding?.secondaryInput?.setText(response.familyName)
        } else {
            binding?.secondaryInput?.setText(null)
            binding?.secondaryInput?.setHint(2131953029)
        }

        if (!TextUtils.isEmpty(response.emailAddress)) {
            binding?.subtitle?.text = response.emailAddress
        } else {
            binding?.subtitle?.text = null
            binding?.subtitle?.setHint(2131953029)
        }
    }

    override fun getToolbarView(): ArlaToolbar? = binding?.toolbar

    override fun getMenuResId(): Int = 2131427465

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.SingleUserProfile)
    }

    /**
     * Runs again after each invalidateOptionsMenu call. It returns without inflating anything if
     * the fragment has no context.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val context = context ?: return
        inflater.inflate(2131689474, menu)

        val editItem = menu.findItem(R.id.action_edit)
        val saveItem = menu.findItem(R.id.action_save)

        // Style the save item's title as a toolbar button
        val coloredTitle = Util.makeColoredSpannable(
            context,
            saveItem.title ?: "",
            2131100792
        )
        saveItem.title = coloredTitle

        // Visibility table: available and editing shows save only, available and not editing shows
        // edit only, unavailable hides both.
        if (editAvailable) {
            if (editMode) {
                editItem.isVisible = false
                saveItem.isVisible = true
            } else {
                editItem.isVisible = true
                saveItem.isVisible = false
            }
        } else {
            editItem.isVisible = false
            saveItem.isVisible = false
        }
    }

    /**
     * The binding is inflated before loadProfile because the offline branch binds the stored
     * profile synchronously and needs the views to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SupProfileFragmentBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)
        trackThrottled(tracker)
        loadProfile()
        setupListeners()

        return binding?.root
    }

    /**
     * Edit asks for edit mode, which setEditEnabled ignores unless editing is available. Save
     * starts saveProfile. Both cases return true, so the superclass handles only other items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> setEditEnabled(true)
            R.id.action_save -> saveProfile()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Clears the SUP active flag before triggering the activity's back navigation.
     */
    fun exitScreen() {
        SUP.setActive(false)
        activity?.onBackPressed()
    }

    /**
     * Keeps the loading state on until the NetworkKotlin.fetchSupData completable ends. On
     * completion it resets all bookmark flags and leaves the screen; on failure it stays and shows
     * an error dialog.
     */
    fun deleteProfile() {
        setLoading(true)

        NetworkKotlin.fetchSupData()
            .subscribe(
                object : DisposableCompletableObserverWrapper(this@SUPProfileFragment) {
                    override fun onFinished() {
                        setLoading(false)
                        DB.getInstance().resetAllBookmarkFlags()
                        exitScreen()
                    }

                    override fun onFailure(e: Throwable) {
                        setLoading(false)
                        Log.error("SUPProfileFragment", e)
                        Dialogs.showDialogSafely(
                            activity,
                            GenericOKDialog.newInstance(
                                2131951916,
                                2131951797,
                                2131951915
                            )
                        )
                    }
                }
            )
    }

    /**
     * Editing is made available only after a successful network fetch. The offline branch always
     * shows data read-only.
     */
    fun loadProfile() {
        binding?.input?.hideKeyboard()
        val context = context ?: return
        if (Util.isNetworkConnected(context)) {
            setLoading(true)

            NetworkKotlin.getUserProfile()
                .subscribe(
                    object : DisposableSingleObserverWrapper<SUPProfileResponse>(this@SUPProfileFragment) {
                        override fun onSuccessResult(value: SUPProfileResponse) {
                            setLoading(false)
                            // Enabling edit availability before binding makes the edit item appear
                            // as the fetched values are shown.
                            setEditAvailable(true)
                            bindProfile(value)
                        }

                        override fun onFailure(e: Throwable) {
                            setLoading(false)
                            setEditAvailable(false)
                            Log.error("SUPProfileFragment", e)
                            Dialogs.showDialogSafely(
                                activity,
                                GenericOKDialog.newInstance(
                                    2131951916,
                                    2131951914,
                                    2131951915
                                )
                            )
                        }
                    }
                )
        } else {
            setEditAvailable(false)

            // Offline fallback: shows the stored profile, or a dialog when none is stored.
            val profile = DB.getInstance().supProfile

            if (profile != null) {
                bindProfile(profile)
            } else {
                Dialogs.showDialogSafely(
                    activity,
                    GenericOKDialog.newInstance(
                        2131953024,
                        2131953022,
                        2131953023
                    )
                )
            }
        }
    }

    /**
     * setEditEnabled(false) runs first, so the fields are disabled and the save item is swapped
     * back before the request. A null field text is sent as an empty string.
     */
    fun saveProfile() {
        setEditEnabled(false)

        val firstName = binding?.input?.text?.toString() ?: ""
        val lastName = binding?.secondaryInput?.text?.toString() ?: ""

        binding?.input?.hideKeyboard()
        setLoading(true)

        NetworkKotlin.updateProfile(firstName, lastName, profileId, profileKey)
            .subscribe(
                object : DisposableCompletableObserverWrapper(this@SUPProfileFragment) {
                    override fun onFailure(e: Throwable) {
                        // Edit mode is re-entered and the profile reloaded. If that reload
                        // succeeds, bindProfile overwrites the user's typed names with the server
                        // values while the fields stay editable.
                        setEditEnabled(true)
                        loadProfile()
                        Log.error("SUPProfileFragment", e)
                        Dialogs.showDialogSafely(
                            activity,
                            GenericOKDialog.newInstance(
                                2131953024,
                                2131953022,
                                2131953023
                            )
                        )
                    }

                    override fun onFinished() {
                        // Reloads so the fields show what the server now holds.
                        loadProfile()
                    }
                }
            )
    }

    /**
     * A request is dropped when editing is unavailable; for example, setEditEnabled(true) with
     * editAvailable false leaves editMode false and both fields disabled.
     */
    fun setEditEnabled(enabled: Boolean) {
        editMode = if (editAvailable) enabled else false

        binding?.input?.setEnabled(editMode)

        binding?.secondaryInput?.setEnabled(editMode)

        activity?.invalidateOptionsMenu()
    }

    /**
     * Does not change editMode itself; it only refreshes the menu, whose visibility depends on
     * both flags.
     */
    fun setEditAvailable(value: Boolean) {
        editAvailable = value
        activity?.invalidateOptionsMenu()
    }

    fun setupListeners() {
        // Tapping a field's container focuses that field and opens the keyboard only while it is
        // enabled, which means only in edit mode.
        binding?.inputContainer?.setOnClickListener {
            if (binding?.input?.isEnabled() == true) {
                binding?.input?.requestFocus()
                binding?.input?.showKeyboard()
            }
        }

        binding?.secondaryContainer?.setOnClickListener {
            if (binding?.secondaryInput?.isEnabled() == true) {
                binding?.secondaryInput?.requestFocus()
                binding?.secondaryInput?.showKeyboard()
            }
        }

        // The first button resets all bookmark flags and the second deletes all bookmarks; both
        // then leave the screen.
        binding?.footer?.setOnClickListener {
            Dialogs.showDialogSafely(
                activity,
                GenericOKDialog.newInstance(
                    2131951993,
                    2131951991,
                    2131951994,
                    2131951992
                )
                    .setCallback(
                        object : GenericOKDialog.Callback() {
                            override fun onFirstButtonClick() {
                                DB.getInstance().resetAllBookmarkFlags()
                                exitScreen()
                            }

                            override fun onSecondButtonClick() {
                                DB.getInstance().deleteAllBookmarks()
                                exitScreen()
                            }
                        }
                    )
            )
        }

        // Only the first button is given an action here, and it starts deleteProfile.
        binding?.label?.setOnClickListener {
            Dialogs.showDialogSafely(
                activity,
                GenericOKDialog.newInstance(
                    2131951795,
                    2131951793,
                    2131951796,
                    2131951794
                )
                    .setCallback(
                        object : GenericOKDialog.Callback() {
                            override fun onFirstButtonClick() {
                                deleteProfile()
                            }
                        }
                    )
            )
        }
    }

    companion object {

        fun create(): SUPProfileFragment {
            return SUPProfileFragment()
        }
    }
}
