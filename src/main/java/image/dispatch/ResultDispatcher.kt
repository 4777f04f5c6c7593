package image.dispatch

import coil.request.ImageResult

/**
 * ResultDispatcher delivers the result of an image request to its target.
 */
internal fun interface ResultDispatcher {

    /**
     * Passes the request result to the target.
     */
    fun dispatch()


    /**
     * Factory for [ResultDispatcher].
     */
    interface Factory {
        /**
         * Creates a dispatcher for the given target and result.
         */
        fun create(
            target: ImageTarget,
            result: ImageResult,
        ): ResultDispatcher

        // DEFAULT is one shared instance, and @JvmField exposes it to Java as a static field with
        // no getter.
        companion object {
            /** Default result dispatcher factory. Creates [TargetResultDispatcher]. */
            @JvmField
            val DEFAULT: Factory = TargetResultDispatcher.DefaultFactory()
        }
    }
}
