/*
 * Contract for suspending bitmap transformations to a size, identified by a string key.
 */
package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

public interface BitmapTransformer {
    public suspend fun transform(input: Bitmap, size: Size): Bitmap
    public fun getKey(): String
}
