// Stand-in for the Mindbox SDK's in-app image handling (the package imagehandling, as the project's files name it; not served by any registry): only the members this project calls.
package imagehandling

/** Loads the image of an in-app message. */
interface ImageLoader {
    /** The SDK's own loader, which callers take when they give none. */
    object Default : ImageLoader
}

/** Hands out the image loader a message handler is built with. */
object ImageLoaders {
    /** The loader to use for [loader]: the stand-in keeps the one it is given. */
    fun create(loader: ImageLoader): ImageLoader = loader
}
