package dji.sampleV5.aircraft.util

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object AnimationUtils {

    /**
     * Springs the view's property from the given value back to its rest value of 1.
     */
    fun springView(view: View, property: DynamicAnimation.ViewProperty, startValue: Float) {
        SpringAnimation(view, property, 1f).apply {
            spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            spring.stiffness = SpringForce.STIFFNESS_MEDIUM
            setStartValue(startValue)
            start()
        }
    }
}
