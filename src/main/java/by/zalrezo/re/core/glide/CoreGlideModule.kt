/*
 * Registers this library with Glide's annotation processor as a Glide module.
 */
package by.zalrezo.re.core.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule

@GlideModule
class CoreGlideModule : LibraryGlideModule()
