/*
 * Draws a grey ring, a blue arc for the current progress and a thumb dot at the arc's end, and
 * turns touches into progress from the finger's angle around the view's centre. Progress set by
 * touch passes through the curProgress setter, which clamps it and redraws, and the listener hears
 * only values that differ from the stored one.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A round seek bar: progress 0..[MAX_PROGRESS] runs clockwise from the top; dragging the thumb
 * sets it and tells the listener.
 */
class CircleSeekBarTwo(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6 * density; color = 0xFFE5E5E5.toInt() }
    private val arc = Paint(track).apply { color = 0xFF1F3F8F.toInt() }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1F3F8F.toInt() }
    private val bounds = RectF()
    private var listener: ((CircleSeekBarTwo, Int) -> Unit)? = null

    var curProgress = 0
        set(value) {
            field = value.coerceIn(0, MAX_PROGRESS)
            invalidate()
        }

    fun setOnSeekBarChangeListener(listener: (CircleSeekBarTwo, Int) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Taking the smaller side keeps the ring round, and the 12 dp inset keeps the stroke and
        // the 10 dp thumb inside the view.
        val radius = min(width, height) / 2f - 12 * density
        bounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawOval(bounds, track)
        // Progress 29 of 58 gives a 180 degree sweep, half the ring.
        val sweep = 360f * curProgress / MAX_PROGRESS
        canvas.drawArc(bounds, -90f, sweep, false, arc)
        // The canvas counts angles from three o'clock, so subtracting 90 turns the sweep, counted
        // from the top, into the point where the arc ends.
        val angle = Math.toRadians((sweep - 90).toDouble())
        canvas.drawCircle(bounds.centerX() + radius * cos(angle).toFloat(), bounds.centerY() + radius * sin(angle).toFloat(), 10 * density, thumb)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Other actions such as UP are still consumed, so the gesture stays with this view.
        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) return true
        // Degrees clockwise from the top, 0..360.
        val degrees = (Math.toDegrees(atan2((event.x - width / 2f).toDouble(), (height / 2f - event.y).toDouble())) + 360) % 360
        // A finger straight right of centre gives 90 degrees, 90 / 360 * 58 = 14.5, rounded to 15;
        // 359 degrees gives 57.8, rounded to 58.
        val progress = (degrees / 360 * MAX_PROGRESS).roundToInt()
        if (progress != curProgress) {
            curProgress = progress
            listener?.invoke(this, curProgress)
        }
        return true
    }

    companion object {
        /** 20 ticks of 30 s, 20 of 1 min and 18 of 5 min: two hours. */
        const val MAX_PROGRESS = 58
    }
}
