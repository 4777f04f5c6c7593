/*
 * Delivers an ImageResult to its ImageTarget. A success passes the result's drawable to
 * onResourceReady, and an error passes the result's drawable to onLoadFailed. DefaultFactory
 * builds one dispatcher per target and result pair.
 */
package image.dispatch

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class TargetResultDispatcher(
    private val target: ImageTarget,
    private val result: ImageResult,
) : ResultDispatcher {

    override fun dispatch() {
        when (result) {
            is SuccessResult -> target.onResourceReady(result.drawable)
            is ErrorResult -> target.onLoadFailed(result.drawable)
        }
    }

    class DefaultFactory : ResultDispatcher.Factory {
        override fun create(target: ImageTarget, result: ImageResult): ResultDispatcher {
            return TargetResultDispatcher(target, result)
        }

        /**
         * All DefaultFactory instances compare equal, which matches the class-based hashCode
         * below.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultFactory
        }

        override fun hashCode() = DefaultFactory::class.java.hashCode()
    }
}
