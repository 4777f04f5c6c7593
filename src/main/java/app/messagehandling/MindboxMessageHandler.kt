/*
 * Pairs an image failure handler with an image loader, each defaulting to what its factory builds
 * from the Default value.
 */
package app.messagehandling

import imagehandling.ImageFailureHandler
import imagehandling.ImageFailureHandlers
import imagehandling.ImageLoader
import imagehandling.ImageLoaders

internal data class MindboxMessageHandler(
    val imageFailureHandler: ImageFailureHandler = ImageFailureHandlers.create(ImageFailureHandler.Default),
    val imageLoader: ImageLoader = ImageLoaders.create(ImageLoader.Default),
)
