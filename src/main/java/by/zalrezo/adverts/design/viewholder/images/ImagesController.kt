/*
 * Builds one Epoxy image item per URL, and every item gets the same transformation, click listener
 * and background colour. setImageUrls stores all of these inputs and then requests a rebuild, so
 * buildModels reads a consistent set. Before the first call the list is empty, so a build adds
 * nothing and the lateinit fields are never read.
 */
package by.zalrezo.adverts.design.viewholder.images

import com.airbnb.epoxy.EpoxyController
import imaging.ImageTransformation

class ImagesController() : EpoxyController() {
	private var imageUrls: List<String?> = listOf()
	private lateinit var bitmapTransformation: ImageTransformation
	private var backgroundColor: Int? = null

	private lateinit var listener: ImageClickListener

	interface ImageClickListener : ImageEvents.Click

	override fun buildModels() {
		imageUrls.forEachIndexed { index, itemUrl ->
			add(
				ImageItemModel().apply {
					// Ids follow the position, so the item at a given index keeps its id across
					// rebuilds whatever its URL.
					id(index)
					imageUrl(itemUrl)
					listener(this@ImagesController.listener)
					bitmapTransformation(this@ImagesController.bitmapTransformation)
					backgroundColor(this@ImagesController.backgroundColor)
				}
			)
		}
	}

	fun setImageUrls(
		imageUrls: List<String>,
		bitmapTransformation: ImageTransformation,
		listener: ImageClickListener,
		backgroundColor: Int?
	) {
		// An empty list still shows a single item without an image url
		this.imageUrls = imageUrls.ifEmpty {
			// A single null entry yields one model, which is given a null image URL.
			listOf(null)
		}
		this.bitmapTransformation = bitmapTransformation
		this.listener = listener
		this.backgroundColor = backgroundColor
		requestModelBuild()
	}
}
