/*
 * Draws a dashed red outline at a caller-given rectangle that flashes for two seconds and then
 * disappears. showRect stores the rectangle, sets both flags and schedules two main-looper tasks.
 * One task flips blinkOn every 300 ms and redraws. The other clears visible after 2000 ms and
 * stops the flipping. onDraw paints only while both flags are true.
 */
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class BlinkingRectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 5f
        pathEffect = DashPathEffect(floatArrayOf(15f, 10f), 0f)
    }

    private var rect: RectF? = null
    private var visible = false
    private var blinkOn = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself only while visible is true, so once hideRunnable clears the flag the
     * chain stops on its next run.
     */
    private val blinkRunnable = object : Runnable {
        override fun run() {
            if (visible) {
                blinkOn = !blinkOn
                invalidate()
                handler.postDelayed(this, 300)
            }
        }
    }

    private val hideRunnable = Runnable {
        visible = false
        invalidate()
        handler.removeCallbacks(blinkRunnable)
    }

    init {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    fun showRect(x: Float, y: Float, width: Float, height: Float) {
        rect = RectF(x, y, x + width, y + height)
        visible = true
        blinkOn = true
        invalidate()

        // Removing pending copies first keeps repeated showRect calls from stacking blink chains,
        // and keeps an earlier hide timer from cutting the new rectangle short.
        handler.removeCallbacks(blinkRunnable)
        handler.post(blinkRunnable)
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 2000)   // milliseconds
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect?.let {
            if (visible && blinkOn) {
                canvas.drawRect(it, paint)
            }
        }
    }
}
