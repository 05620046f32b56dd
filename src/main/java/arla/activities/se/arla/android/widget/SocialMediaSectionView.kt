/*
 * Embeds a Compose section in a classic View layout, showing a header with the follow-us title
 * above two stacked social buttons inside the app's ArlaRoot wrapper. Each button's click passes
 * the Android Context, read from LocalContext during composition, to a SocialMediaUtil method. The
 * Instagram button calls openInstagram and the TikTok button calls openSocialMediaLink.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.util.SocialMediaUtil
import dk.lorredor.components.composite.SocialButton
import dk.lorredor.components.composite.SocialButtonKind
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

class SocialMediaSectionView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {
    @Composable
    override fun Content() {
        // The context is captured during composition because the click lambdas run later, outside
        // composition, and still need it for the helper calls.
        val context = LocalContext.current
        ArlaRoot {
            Column {
                HeaderContent(OverviewTextHeaderState(title = stringResource(R.string.screen_progression_follow_us)))
                // The inner column insets both buttons by spacing(4) on each side and adds a
                // scaled top gap below the header.
                Column(
                    modifier =
                        Modifier.padding(
                            start = spacing(4),
                            top = scaledSpacing(),
                            end = spacing(4)
                        )
                ) {
                    // Only this first button has bottom padding, which makes spacing(2) the gap
                    // between the two buttons.
                    SocialButton(
                        kind = SocialButtonKind.INSTAGRAM,
                        text = stringResource(R.string.follow_instagram),
                        onClick = { SocialMediaUtil.openInstagram(context) },
                        modifier = Modifier.padding(bottom = spacing(2))
                    )

                    SocialButton(
                        kind = SocialButtonKind.TIKTOK,
                        text = stringResource(R.string.follow_tiktok),
                        onClick = { SocialMediaUtil.openSocialMediaLink(context) }
                    )
                }
            }
        }
    }
}
