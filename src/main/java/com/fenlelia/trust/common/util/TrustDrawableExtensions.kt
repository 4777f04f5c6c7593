/*
 * Turns a vector drawable into a bitmap-backed drawable of the same intrinsic size on Lollipop and
 * newer, and returns any other drawable as is.
 */
package com.fenlelia.trust.common.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * Converts the current drawable to a bitmap [Drawable] if it's a [VectorDrawable] or [VectorDrawableCompat]
 */
fun Drawable.trustAsRasterisedIfVector(resources: Resources): Drawable =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
        (this is VectorDrawable || this is VectorDrawableCompat)
    ) {
        // The intrinsic size sets the bitmap size, so a 24x24 vector becomes a 24x24 ARGB_8888
        // bitmap.
        val width = intrinsicWidth
        val height = intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draw renders within the drawable's bounds, so they must cover the whole canvas first.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        BitmapDrawable(resources, bitmap)
    } else {
        // Drawables that are not vectors, and any drawable below Lollipop, come back as the same
        // instance.
        this
    }
