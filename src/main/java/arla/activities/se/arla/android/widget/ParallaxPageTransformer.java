/*
 * Shifts chosen child views of each ViewPager page sideways at their own rates to give a parallax
 * effect. Callers register one ParallaxTransformInformation per child view id through the
 * chainable addTransformInformation. For each page with position from -1 to 1, transformPage
 * applies every entry, using inFactor when position > 0 and outFactor otherwise. Pages further out
 * only get their alpha set to 1.
 */
package arla.activities.se.arla.android.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom {@link ViewPager.PageTransformer} that can be used for a {@link
 * ViewPager} with functionality to define individual 'parallax' animations for
 * various views.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    public final List<ParallaxTransformInformation> transformInformations;

    public ParallaxPageTransformer() {
        transformInformations = new ArrayList<>();
    }

    @Override
    public void transformPage(View view, float position) {

        int width = view.getWidth();

        if (position < -1) {
            view.setAlpha(1);
        } else if (position <= 1) {
            for (ParallaxTransformInformation pti : transformInformations) {
                transformView(view, position, width, pti, position > 0);
            }
        } else {
            view.setAlpha(1);
        }
    }

    public ParallaxPageTransformer addTransformInformation(final ParallaxTransformInformation transformInformation) {
        transformInformations.add(transformInformation);
        return this;
    }

    public final void transformView(final View parentView, final float position, final int width, final ParallaxTransformInformation ti, final boolean reverse) {
        // An entry is skipped when either factor is zero, its view id is -1, or the id is not
        // found in this page.
        if (ti.isValid() && parentView.findViewById(ParallaxTransformInformation.getViewId(ti)) != null) {
            if (reverse && !ti.hasNoInFactor()) {
                // The translation is -position*width/factor, with float division since the factor
                // is a float. For example, width 1080, factor 2 and position 0.5 give -270 px.
                parentView.findViewById(ParallaxTransformInformation.getViewId(ti)).setTranslationX(-(position * (width / ParallaxTransformInformation.getInFactor(ti))));
            } else if (!reverse && !ti.hasNoOutFactor()) {
                parentView.findViewById(ParallaxTransformInformation.getViewId(ti)).setTranslationX(-(position * (width / ParallaxTransformInformation.getOutFactor(ti))));
            }
        }
    }

    public static class ParallaxTransformInformation {

        final public int viewId;
        final public float inFactor;
        final public float outFactor;

        public ParallaxTransformInformation(final int viewId, final float inFactor, final float outFactor) {
            this.viewId = viewId;
            this.inFactor = inFactor;
            this.outFactor = outFactor;
        }

        public boolean isValid() {
            return inFactor != 0 && outFactor != 0 && viewId != -1;
        }

        /**
         * A factor equal to this sentinel marks that direction as unused, so the child's
         * translation is left as it was for pages on that side.
         */
        public boolean hasNoInFactor() {
            return inFactor == -101.1986F;
        }

        public boolean hasNoOutFactor() {
            return outFactor == -101.1986F;
        }

        public static int getViewId(final ParallaxTransformInformation information) {
            return information.viewId;
        }

        public static float getInFactor(final ParallaxTransformInformation information) {
            return information.inFactor;
        }

        public static float getOutFactor(final ParallaxTransformInformation information) {
            return information.outFactor;
        }
    }
}
