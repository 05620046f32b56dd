/*
 * A white, slightly elevated card that asks the user to log in. It is visible only while SUP is
 * enabled, the user is not logged in and a stored preference still allows it. Tapping the title
 * starts a SUP login, while tapping the description only dismisses the card; both clear the
 * preference so the card stays hidden afterwards. When login finishes, the card re-evaluates its
 * visibility and a local broadcast asks listeners to refresh.
 */
package arla.activities.se.arla.android.widget.mypage

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import arla.activities.R
import arla.activities.databinding.MyPageLoginPromoViewBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.activity.SharedActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.util.user.SharedPrefs
import arla.activities.se.arla.android.util.views.Activities

class MyPageLoginPromoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var binding: MyPageLoginPromoViewBinding? = null

    init {
        init(context)
    }

    fun init(context: Context) {
        binding = MyPageLoginPromoViewBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundResource(R.color.white)
        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
        binding?.descriptionText?.setOnClickListener { onLogoutClick(this, it) }
        binding?.titleText?.setOnClickListener { onLoginClick(context, this, it) }
        updateVisibility()
    }

    fun updateVisibility() {
        var visible = true
        // Preview mode skips these checks and always shows the card.
        if (!isInEditMode) {
            visible = SUP.isEnabled()
                    && !SUP.isLoggedIn()
                    && SharedPrefs.getInstance().isShouldShowMyPageLoginPromo
        }
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Returns without doing anything, not even clearing the preference, when no
         * AppCompatActivity can be found from the context.
         */
        fun onLoginClick(context: Context, promoView: MyPageLoginPromoView, view: View) {
            val activity = Activities.getAppCompatActivity(context)
            if (activity == null) {
                return
            }

            // Hide login promo
            SharedPrefs.getInstance().isShouldShowMyPageLoginPromo = false
            // Tracker is only available from a SharedActivity
            var tracker: ITracker? = null
            // The loading indicator is shown only on a SharedActivity, and handleResult hides it
            // again.
            if (activity is SharedActivity) {
                activity.setLoadingVisible(true)
                tracker = activity.tracker
            }

            // Success, error and cancel all go to handleResult; only the error path passes a
            // non-null type, so only an error shows a login message.
            SUP.login(activity, tracker, object : SUP.LoginCallback {
                override fun onSuccess() {
                    handleResult(null)
                }

                override fun onError(loginErrorType: SUP.LoginErrorType) {
                    handleResult(loginErrorType)
                }

                override fun onCancel() {
                    handleResult(null)
                }

                private fun handleResult(error: SUP.LoginErrorType?) {
                    // If the activity is gone by the time the callback arrives, nothing is
                    // updated, broadcast or shown.
                    if (Activities.isActivityGone(activity)) {
                        return
                    }
                    if (activity is SharedActivity) {
                        activity.setLoadingVisible(false)
                    }

                    promoView.updateVisibility()

                    // Sent on every outcome, including cancel, using the application context.
                    LocalBroadcastManager.getInstance(App.getAppContext())
                        .sendBroadcast(Intent("LOCAL_BROADCAST_SHOULD_REFRESH"))

                    if (error != null) {
                        SUP.showLoginError(activity, error)
                    }
                }
            })
        }

        fun onLogoutClick(promoView: MyPageLoginPromoView, view: View) {
            SharedPrefs.getInstance().isShouldShowMyPageLoginPromo = false
            promoView.updateVisibility()
        }
    }
}
