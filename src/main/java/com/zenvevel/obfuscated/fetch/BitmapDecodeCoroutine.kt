package com.zenvevel.obfuscated.fetch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.ResponseBody

/**
 * Decodes the response body into a Bitmap
 * @param body of ResponseBody to decode
 */
internal suspend fun bitmapDecodeCoroutine(body: ResponseBody) : Bitmap? {
    // Returns null when the stream holds no decodable image.
    return BitmapFactory.decodeStream(body.byteStream())
}
