/*
 * Draws a bitmap recolored by a LightingColorFilter, which multiplies each pixel's color by the
 * tint, and applies the tint's alpha to the paint. The filter is set up lazily on the first draw
 * that finds no filter on the paint.
 */
package com.dji.industry.pandora.pilot2.uikit.popover

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.BitmapDrawable

class TintedBitmapDrawable(res: Resources?, bitmap: Bitmap?, private var tint: Int) :
        BitmapDrawable(res, bitmap) {

    private var tintAlpha: Int = Color.alpha(tint)

    override fun setTint(tint: Int) {
        this.tint = tint
        this.tintAlpha = Color.alpha(tint)
    }

    override fun draw(canvas: Canvas) {
        // The filter is built only while the paint has none, so a tint set after the first draw
        // reaches the paint only if the filter is cleared.
        if (paint.colorFilter == null) {
            paint.colorFilter = LightingColorFilter(tint, 0)
            paint.alpha = tintAlpha
        }
        super.draw(canvas)
    }
}
