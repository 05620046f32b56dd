/*
 * Shows a welcome header with an icon, a title and an arrow badge. The title is the SUP profile's
 * given name when SUP is enabled, the user is logged in and the name is non-empty; otherwise it
 * falls back to a default welcome string.
 */
package arla.activities.se.arla.android.widget.mypage

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import arla.activities.R
import arla.activities.databinding.MyPageWelcomeViewBinding
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.util.user.Users

class MyPageWelcomeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var binding: MyPageWelcomeViewBinding? = null

    init {
        init(context)
    }

    fun init(context: Context) {
        binding = MyPageWelcomeViewBinding.inflate(LayoutInflater.from(context), this, true)
        updateProfile()
    }

    fun updateProfile() {
        val iconResId: Int?
        if (!isInEditMode) {
            // The icon comes from Users.getRandomIcon on every call; a null result hides the image
            // view.
            iconResId = Users.getRandomIcon()
            if (iconResId != null) {
                binding?.iconImage?.setImageResource(iconResId)
                binding?.iconImage?.visibility = VISIBLE
            } else {
                binding?.iconImage?.visibility = GONE
            }
        } else {
            binding?.iconImage?.setImageResource(R.drawable.ic_kaffebonan)
        }

        if (!isInEditMode && SUP.isEnabled() && SUP.isLoggedIn()) {
            val profile = DB.getInstance().supProfile
            val name = profile?.givenName
            if (!TextUtils.isEmpty(name)) {
                binding?.titleText?.visibility = VISIBLE
                binding?.titleText?.text = name
                // Both paths end with updateBadge, so the arrow follows the login state after
                // every profile update.
                updateBadge()
                return
            }
        }

        // Single place for default title, when either not logged in or login data is missing
        binding?.titleText?.visibility = VISIBLE
        binding?.titleText?.text = resources.getString(R.string.mypage_welcome_title)

        updateBadge()
    }

    fun updateBadge() {
        // The arrow shows only when SUP is enabled and the user is logged in; preview mode keeps
        // it hidden.
        var visible = false
        if (!isInEditMode) {
            visible = SUP.isEnabled() && SUP.isLoggedIn()
        }
        binding?.arrowIcon?.visibility = if (visible) VISIBLE else GONE
    }
}
