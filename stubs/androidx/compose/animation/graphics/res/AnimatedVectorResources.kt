// Stand-in for androidx.compose.animation:animation-graphics, used because no release of it that runs on Compose 1.7.6 is served (1.8.0 calls Compose 1.8 runtime members).
package androidx.compose.animation.graphics.res

import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import org.xmlpull.v1.XmlPullParser

/** Reads the android:drawable of the <animated-vector> root and loads that vector. */
@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector {
    val resources = LocalContext.current.resources
    val drawable = remember(id) {
        resources.getXml(id).use { parser ->
            while (parser.next() != XmlPullParser.START_TAG) Unit
            parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawable", 0)
        }
    }
    return AnimatedImageVector(ImageVector.vectorResource(drawable))
}

/** Paints the vector as it stands; [atEnd] would pick the end of the animation, which is not played. */
@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter =
    rememberVectorPainter(animatedImageVector.imageVector)
