/*
 * Adapts a PreviewCallback into a function value that passes each bitmap to onSuccess.
 */
package com.zenvevel.framework

import android.graphics.Bitmap

class ZenvevelModelPreviewSuccess(val receiver: ZenvevelModel.PreviewCallback)
    : (Bitmap) -> Unit {

    override fun invoke(p1: Bitmap) {
        receiver.onSuccess(p1)
    }
}
