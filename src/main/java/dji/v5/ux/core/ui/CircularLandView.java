/*
 * A round press-and-hold button that draws a filled circle with an icon and, while a finger stays
 * down, sweeps a ring clockwise over three seconds before calling a listener. Touch events start
 * or cancel a ValueAnimator, which writes progressAngle and invalidates; onDraw reads isHolding
 * and progressAngle to draw the arc. Centre and radius stay zero until onSizeChanged runs, which
 * also clips the view and its icon to an oval.
 */
package dji.v5.ux.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CircularLandView extends FrameLayout {

    /**
     * Set only in onSizeChanged; outerRadius is half the smaller side, so a 200×120 view gives 60.
     */
    private int centerX, centerY, outerRadius;

    // Circle background paint
    private Paint circlePaint;

    // Ring progress paint
    private Paint progressPaint;

    // Progress arc angle in degrees
    private float progressAngle = 0;

    // Ring stroke width (px)
    private int pressedRingWidth;

    // Progress animator
    private ValueAnimator holdAnimator;

    // Holding state flag
    private boolean isHolding = false;

    // Hold duration (ms)
    private static final long HOLD_DURATION_MS = 3000;

    private OnHoldCompleteListener holdCompleteListener;

    /**
     * Replaces any earlier listener; passing null turns the callback off, since it is null-checked
     * before use.
     */
    public void setOnHoldCompleteListener(OnHoldCompleteListener listener) {
        this.holdCompleteListener = listener;
    }


    // Icon view
    private ImageView iconImageView;

    // Default ring width (dp)
    private static final int DEFAULT_PRESSED_RING_WIDTH_DIP = 5;

    /**
     * Every constructor ends in init, so the paints and the icon exist however the view is
     * created.
     */
    public CircularLandView(Context context) {
        super(context);
        init(context);
    }

    public CircularLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // FrameLayout skips onDraw unless this flag is cleared, so the circle and ring would never
        // be drawn.
        setWillNotDraw(false);
        // Being clickable makes super.onTouchEvent accept ACTION_DOWN, so the later ACTION_UP or
        // ACTION_CANCEL that stops the ring still arrives here.
        setClickable(true);

        // Initialize default ring width
        pressedRingWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PRESSED_RING_WIDTH_DIP,
                getResources().getDisplayMetrics()
        );

        // Background circle paint
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE); // Default white background

        // Progress ring paint
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the arc's path, so a ring this wide spans the band between the
        // background circle's edge and the view's edge.
        progressPaint.setStrokeWidth(pressedRingWidth);
        progressPaint.setColor(Color.parseColor("#FFC000"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Initialize icon ImageView
        iconImageView = new ImageView(context);
        // The icon fills the whole view and is centred; CENTER_INSIDE only scales it down, never
        // up.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        iconImageView.setLayoutParams(lp);
        iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(iconImageView);
    }

    /**
     * Set icon Drawable
     */
    public void setIconDrawable(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
    }

    /**
     * Set icon resource ID
     */
    public void setIconResource(int resId) {
        iconImageView.setImageResource(resId);
    }

    /**
     * Set background circle color
     */
    public void setCirclePaintColor(int color) {
        // The new colour shows on the next redraw; no invalidate is made here.
        circlePaint.setColor(color);
    }

    /**
     * Set progress ring color
     */
    public void setProgressPaintColorStroke(int color) {
        progressPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw background circle minus ring width
        canvas.drawCircle(centerX, centerY, outerRadius - pressedRingWidth, circlePaint);

        // 设置每边各扩大半个环宽
        int spacing = pressedRingWidth / 2;

        // The arc is drawn only during a hold; cancel and animation end clear the flag, so the
        // ring vanishes on the next redraw.
        if (isHolding) {
            // The arc rectangle is the circle's bounds grown by half the ring width on each side.
            // Example: a 200×200 view at density 2 gives a circle of radius 90 and an arc centred
            // on radius 95.
            RectF oval = new RectF(
                    centerX - outerRadius + pressedRingWidth - spacing,
                    centerY - outerRadius + pressedRingWidth - spacing,
                    centerX + outerRadius - pressedRingWidth + spacing,
                    centerY + outerRadius - pressedRingWidth + spacing
            );

            // -90 starts the sweep at twelve o'clock, and a positive sweep runs clockwise.
            canvas.drawArc(oval, -90, progressAngle, false, progressPaint);
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        outerRadius = Math.min(w, h) / 2;
        // -------- 圆形裁切 ----------
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline uses the full width and height, so a non-square view is clipped to
                // an ellipse while the circles use the smaller side.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves are ignored, so sliding the finger around does not stop the ring; only up or
        // cancel do.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startHoldProgress();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelHoldProgress();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Start holding progress animation
     */
    private void startHoldProgress() {
        // Cancel previous animation if running
        if (holdAnimator != null && holdAnimator.isRunning()) {
            // Cancelling runs the old end listener at once, which clears isHolding, so the flag
            // must be set again after this.
            holdAnimator.cancel();
        }

        isHolding = true;
        progressAngle = 0;

        // A linear 0-to-360 sweep over 3000 ms is 120 degrees a second, so 1.5 s of holding shows
        // 180 degrees.
        holdAnimator = ValueAnimator.ofFloat(0, 360);
        holdAnimator.setDuration(HOLD_DURATION_MS);
        holdAnimator.setInterpolator(new LinearInterpolator());

        holdAnimator.addUpdateListener(animation -> {
            progressAngle = (float) animation.getAnimatedValue();
            invalidate();
        });

        holdAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isHolding = false;
                // onAnimationEnd also fires on cancel; a cancelled run stops below 360, so only a
                // full hold reaches the listener.
                if (progressAngle >= 360) {
                    if (holdCompleteListener != null) {
                        holdCompleteListener.onHoldComplete();
                    }
                }
            }
        });

        holdAnimator.start();
    }

    /**
     * Cancel holding progress animation
     */
    private void cancelHoldProgress() {
        if (holdAnimator != null) {
            // cancel runs the end listener with the last angle, still below 360, before the reset
            // below sets it to zero.
            holdAnimator.cancel();
        }
        isHolding = false;
        progressAngle = 0;
        invalidate();
    }


    /**
     * Fired at most once per press, and only when the full three-second hold finishes without
     * release.
     */
    public interface OnHoldCompleteListener {
        void onHoldComplete(); // 长按结束回调方法
    }
}
