/*
 * Draws a vertical tick ruler that picks an integer between minValue and maxValue by dragging. A
 * highlighted centre line marks the current value, and a triangle on the left shows where that
 * value sits in the range. Setting currentValue from code clamps and redraws, but notifies the
 * listener immediately only after setCurrentValueSilently has run once and while no drag is
 * active. Dragging writes the backing field directly and reports the value 500 ms after the last
 * move or after release. currentValueTmp carries a value into onDraw that is applied once the
 * range allows it.
 */
package dji.sampleV5.aircraft.widget.manualfocus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ManualFocusRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var onValueChangedListener: ((Int) -> Unit)? = null

    /**
     * onDraw copies this into currentValue while currentValue is 0, and clears it once the copy
     * takes, so that 0 stays selectable afterwards.
     */
    var currentValueTmp: Int =0
    /**
     * False at start, so direct sets of currentValue notify nobody until setCurrentValueSilently
     * has run once; after that it stays true.
     */
    private var notifyImmediately = false


    private var _currentValue = 0

    var currentValue: Int
        get() = _currentValue
        set(value) {
            // With minValue and maxValue both 0 by default, any value clamps to 0 until the range
            // is set; with a range of 0..10, setting 15 stores 10.
            val clamped = value.coerceIn(minValue, maxValue)
            if (_currentValue != clamped) {
                _currentValue = clamped
                invalidate()
                // During a drag the delayed runnable reports the value instead, so the listener is
                // not called twice.
                if (notifyImmediately && !isTouchScrolling) {
                    onValueChangedListener?.invoke(_currentValue)
                }

            }
        }

    /**
     * Suppresses the notification for this one assignment, then leaves immediate notification
     * switched on.
     */
    fun setCurrentValueSilently(value: Int) {
        notifyImmediately = false
        currentValue = value
        notifyImmediately = true
    }

    var minValue = 0
    var maxValue = 0

    /**
     * Drag distance in pixels not yet turned into whole ticks; the drawn ticks shift by it.
     */
    private var scrollOffsetY = 0f
    private var lastTouchY = 0f
    private var isTouchScrolling = false

    private val valueChangeDelayMillis = 500L // 使用ms延迟
    /**
     * Reports the value at the moment it runs, not when it was posted.
     */
    private val delayedNotifyRunnable = Runnable {
        onValueChangedListener?.invoke(_currentValue)
    }

    private val visibleTicks = 11 // 可见刻度数量

    private val tickPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 3f
        isAntiAlias = true
    }

    private val highlightPaint = Paint().apply {
        color = Color.YELLOW
        strokeWidth = 6f
        isAntiAlias = true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A current value of 0 counts as unset. With currentValueTmp 5 and a range of 0..10, the
        // value becomes 5 and the pending value is cleared. With a range of 0..0 it clamps back to
        // 0, and the pending value is kept for the next draw.
        if (currentValue == 0) {
            currentValue = currentValueTmp
            if (currentValue != 0) currentValueTmp = 0
        }

        val centerX = width / 2f
        val centerY = height / 2f
        val offsetY = scrollOffsetY

        val dashHeight = height.toFloat() / visibleTicks

        // visibleTicks / 2 is 5, so i runs from -7 to 7 and draws 15 ticks; the extra ticks fill
        // the gaps at the edges while the offset shifts the ruler.
        for (i in -visibleTicks / 2 - 2..visibleTicks / 2 + 2) { // 多画一些确保上下滑动流畅
            val value = currentValue + i
            // Ticks beyond the range are skipped, so the ruler visibly ends at minValue and
            // maxValue.
            if (value in minValue..maxValue) {
                // Larger values sit lower, which matches a drag upward raising the value.
                val yPos = centerY + i * dashHeight + offsetY
                val isEdge = (value == minValue || value == maxValue)

                val paint = when {
                    i == 0 -> highlightPaint
                    isEdge -> Paint(tickPaint).apply { strokeWidth = 4f }
                    else -> tickPaint
                }

                // The centre line spans half the view width and stays at centerY regardless of the
                // scroll offset.
                val halfWidth = if (i == 0) width * 0.25f else 15f
                canvas.drawLine(centerX - halfWidth, if (i == 0) centerY else yPos,
                    centerX + halfWidth, if (i == 0) centerY else yPos,
                    paint)
            }
        }

        // 绘制滚动轴
        val scrollBarX = 4f
        val scrollBarYStart = 10f
        val scrollBarVisibleHeight = height.toFloat() - 2 * scrollBarYStart
        // A zero range would divide by zero, so it becomes 1 and the marker sits at the top.
        val totalRange = (maxValue - minValue).takeIf { it != 0 }?.toFloat() ?: 1f
        val markerHeight = 20f
        val markerWidth = 15f
        val valueRatio = (currentValue - minValue).toFloat() / totalRange
        // For a range of 0..100, a value of 25 and a height of 440, the visible height is 420 and
        // the ratio is 0.25, giving a marker start of 10 + 0.25 × 400 = 110.
        val markerYStart = scrollBarYStart + valueRatio * (scrollBarVisibleHeight - markerHeight)
        val markerYEnd = markerYStart + markerHeight

        val triangleCenterY = (markerYStart + markerYEnd) / 2f

        val scrollBarPaint = Paint().apply {
            color = Color.LTGRAY
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val trianglePath = Path().apply {
            // The apex lies on the bar edge and the base is 15 px to the right, so the triangle
            // points left.
            moveTo(scrollBarX, triangleCenterY)
            lineTo(scrollBarX + markerWidth, markerYStart)
            lineTo(scrollBarX + markerWidth, markerYEnd)
            close()
        }

        canvas.drawPath(trianglePath, scrollBarPaint)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dashHeight = height.toFloat() / visibleTicks

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                // Stops the parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                isTouchScrolling = true

                // 用户开始滑动时移除之前的回调
                removeCallbacks(delayedNotifyRunnable)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = lastTouchY - event.y
                scrollOffsetY += dy

                // toInt truncates toward zero, so only whole ticks move the value. With 40 px
                // ticks, an offset of 95 gives 2 steps and leaves 15 px; an offset of -95 gives -2
                // steps and leaves -15 px.
                val steps = (scrollOffsetY / dashHeight).toInt()
                if (steps != 0) {
                    // Writing the backing field bypasses the setter, so nothing is notified here.
                    _currentValue = (_currentValue + steps).coerceIn(minValue, maxValue)
                    scrollOffsetY -= steps * dashHeight
                    invalidate()
                }
                lastTouchY = event.y

                // 每次滑动都重新延迟通知
                removeCallbacks(delayedNotifyRunnable)
                // Each move restarts the delay, so the listener fires once, 500 ms after movement
                // stops.
                postDelayed(delayedNotifyRunnable, valueChangeDelayMillis)

                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 手指抬起时立即保存当前值
                val stepsOnRelease = Math.round(scrollOffsetY / dashHeight)
                _currentValue = (_currentValue + stepsOnRelease).coerceIn(minValue, maxValue)
                scrollOffsetY -= stepsOnRelease * dashHeight
                invalidate()

                // Cleared before the delayed report is posted, so later code sets notify
                // immediately again.
                isTouchScrolling = false // 滑动结束，标记为 false
                removeCallbacks(delayedNotifyRunnable) // 确保之前的延迟回调被移除
                postDelayed(delayedNotifyRunnable, valueChangeDelayMillis) // 手指抬起后启动延迟通知

                return true
            }
        }

        return super.onTouchEvent(event)
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // 视图重新显示时触发一次重绘
            invalidate()
        }
    }



}
