// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which Maven Central serves only as 1.2.x under another package (uk.co.senab.photoview): a zoomable ImageView with the scale levels the app sets; a double tap steps through them.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float[] levels = {1f, 1.75f, 3f};
    private int level;
    private final GestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                level = (level + 1) % levels.length;
                setScaleX(levels[level]);
                setScaleY(levels[level]);
                return true;
            }
        });
    }

    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        levels = new float[]{minimumScale, mediumScale, maximumScale};
        level = 0;
        setScaleX(minimumScale);
        setScaleY(minimumScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
