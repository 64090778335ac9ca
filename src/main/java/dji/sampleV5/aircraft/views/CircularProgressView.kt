/*
 * Draws a progress ring: a light-gray oval outline with a green rounded arc on top whose length
 * follows a percentage. setProgress stores the value and invalidates, which redraws the view.
 */
package dji.sampleV5.aircraft.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        style = Paint.Style.STROKE
        strokeWidth = 7f
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#19DC22")
        style = Paint.Style.STROKE
        strokeWidth = 7f
        strokeCap = Paint.Cap.ROUND
    }

    private val rectF = RectF()
    private var progress = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Matches the paints' stroke width; insetting the oval by half of it keeps the stroke
        // inside the view bounds.
        val strokeWidth = 7f
        rectF.set(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
        canvas.drawOval(rectF, backgroundPaint)
        // Progress is a percentage: 25 gives a 90 degree sweep, and 100 gives a full ring. The
        // value is not clamped.
        val sweepAngle = (progress / 100f) * 360f
        // Starting at -90 degrees puts the start of the arc at the top of the ring.
        canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint)
    }

    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }
}
