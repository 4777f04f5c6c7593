/*
 * Adapts a PreviewCallback into a function value that forwards each exception to onFailure.
 */
package com.zenvevel.framework

import com.zenvevel.common.exception.ZenvevelException

class ZenvevelModelPreviewFailure(val receiver: ZenvevelModel.PreviewCallback)
    : (ZenvevelException) -> Unit {

    override fun invoke(p1: ZenvevelException) {
        receiver.onFailure(p1)
    }
}
