// Stand-in for the Mindbox SDK's in-app image handling (the package imagehandling, as the project's files name it; not served by any registry): only the members this project calls.
package imagehandling

/** What an in-app message does when its image can't be loaded. */
interface ImageFailureHandler {
    /** The SDK's own handler, which callers take when they give none. */
    object Default : ImageFailureHandler
}

/** Hands out the failure handler a message handler is built with. */
object ImageFailureHandlers {
    /** The handler to use for [handler]: the stand-in keeps the one it is given. */
    fun create(handler: ImageFailureHandler): ImageFailureHandler = handler
}
