package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Turns a (vector) drawable resource into a bitmap, e.g. for a map marker icon.
 */
interface BitmapExtractor {

    /**
     * @return the drawn bitmap, or null when the resource can't be loaded or has no size
     */
    fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap?
}

fun createBitMapExtractor(): BitmapExtractor = DefaultBitmapExtractor()

private class DefaultBitmapExtractor : BitmapExtractor {

    override fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
