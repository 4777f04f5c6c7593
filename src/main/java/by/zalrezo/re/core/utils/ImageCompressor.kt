/*
 * Turns the image behind a content Uri into JPEG bytes, shrunk to fit within 1536 by 2048 and
 * turned upright from its EXIF orientation. compressImage defers the work into a Single and calls
 * decodeSampledBitmapFromFile. That method opens the stream three times: once for bounds only,
 * once for a subsampled decode, and once for EXIF. calculateInSampleSize picks the subsampling
 * factor. The decoded bitmap is then drawn scaled onto a canvas of the exact target size before it
 * is rotated.
 */
package by.zalrezo.re.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import io.reactivex.Single

import java.io.ByteArrayOutputStream
import java.io.IOException

object ImageCompressor {

    private const val MAX_WIDTH = 1536f
    private const val MAX_HEIGHT = 2048f

    fun compressImage(context: Context, file: Uri): Single<ByteArray> =
        Single.fromCallable {
            val bitmap = decodeSampledBitmapFromFile(context, file)
            var baos = ByteArrayOutputStream()
            // Quality 100 keeps full JPEG quality, so the size saving comes only from the
            // downscaling; a null bitmap leaves the stream empty, giving an empty array.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            bitmap?.recycle()
            baos.toByteArray()
        }

    fun decodeSampledBitmapFromFile(context: Context, imageFile: Uri): Bitmap? {
        /* Get the size of the image */
        val options = BitmapFactory.Options().apply {
            // This pass only fills outWidth and outHeight without allocating pixels, so the target
            // size can be worked out first.
            inJustDecodeBounds = true
        }
        context.contentResolver.openInputStream(imageFile).use {
            BitmapFactory.decodeStream(it, null, options)
        }

        var bitmapHeight = options.outHeight
        var bitmapWidth = options.outWidth

        /* Figure out which way needs to be reduced less */
        val aspectRatio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
        if (bitmapHeight > MAX_HEIGHT || bitmapWidth > MAX_WIDTH) {
            // The ratio 0.75 equals 1536/2048. A 3000x6000 image (ratio 0.5) becomes 1024x2048,
            // and a 4000x3000 image (ratio 1.33) becomes 1536x1152.
            if (aspectRatio < 0.75f) {
                bitmapWidth = (MAX_HEIGHT / bitmapHeight * bitmapWidth).toInt()
                bitmapHeight = MAX_HEIGHT.toInt()
            } else if (aspectRatio > 0.75f) {
                bitmapHeight = (MAX_WIDTH / bitmapWidth * bitmapHeight).toInt()
                bitmapWidth = MAX_WIDTH.toInt()
            } else {
                bitmapHeight = MAX_HEIGHT.toInt()
                bitmapWidth = MAX_WIDTH.toInt()
            }
        }

        /* Set bitmap options to scale the image decode target */
        options.inSampleSize = calculateInSampleSize(options, bitmapWidth, bitmapHeight)
        // The sample size is computed from the original bounds still held in options; from here on
        // the decode produces real pixels.
        options.inJustDecodeBounds = false
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        /* Decode the image into a Bitmap */
        var scaledBitmap: Bitmap? = null
        try {
            scaledBitmap = context.contentResolver.openInputStream(imageFile).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        /* Create a bitmap backed Canvas to draw into */
        var newBitmap: Bitmap? = null
        try {
            newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        // After the real decode, outWidth and outHeight hold the sampled size. For example, 2000
        // wide against a 1536 target gives ratioX 0.768.
        val ratioX = bitmapWidth / options.outWidth.toFloat()
        val ratioY = bitmapHeight / options.outHeight.toFloat()
        val middleX = bitmapWidth / 2.0f
        val middleY = bitmapHeight / 2.0f

        val scaleMatrix = Matrix()
        // Scaling about the canvas centre lets the centred bitmap drawn below map exactly onto the
        // canvas. A 2000-wide bitmap drawn at x = -232 lands at 768 + 0.768 * (-232 - 768) = 0.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(newBitmap!!)
        canvas.matrix = scaleMatrix
        canvas.drawBitmap(scaledBitmap!!, middleX - scaledBitmap.width / 2, middleY - scaledBitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        scaledBitmap.recycle()

        /* Check the rotation of the image and rotate the bitmap */
        val exif = try {
            context.contentResolver.openInputStream(imageFile).use {
                it?.let {
                    ExifInterface(it)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // If EXIF cannot be read, the scaled but unrotated bitmap is returned.
            return newBitmap
        }
        try {
            // A missing tag gives 0, and a null stream gives null; both leave the matrix as
            // identity, so no rotation is applied.
            val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            // For 90 and 270 degrees the result has width and height swapped, and filtering
            // smooths the rotated pixels.
            return Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.width, newBitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return newBitmap
    }

    /**
     * Basic calculation of the in sample size ratio
     *
     * @param options   BitmapFactory.Options
     * @param reqWidth  The requested width of the bitmap
     * @param reqHeight The requested height of the bitmap
     * @return The in sample ratio
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        /* Raw height and width of image */
        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1

        // If neither dimension exceeds the request, the factor stays 1 and the image is decoded at
        // full size.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 1

            val halfHeight = height / 2
            val halfWidth = width / 2

            // The loop doubles while halving again would still meet both requested sizes, so the
            // decoded image never ends up smaller than the target. For a 4000x3000 image against
            // 1536x1152, 2000 >= 1536 and 1500 >= 1152 give 2, then 1000 < 1536 stops, so the
            // result is 2.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

}
