/*
 * Builds the photo strip of the advert form from a list of upload states, turning add and
 * placeholder entries into Compose views and uploaded photos into photo models. The caller passes
 * data, limits and callbacks through setImages, which stores them and schedules buildModels; that
 * build reads the stored state and calls onModelsBuilt when it finishes.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter

import gallery.InterstitialTarget
import solranor.gallery.MaxCountListener
import solranor.gallery.PhotoEpoxyModel
import pellemex.MediaUploadState
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.remember
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.solranor.ui.adinsertion.compose.ImageAdd
import by.zalrezo.solranor.ui.adinsertion.compose.ImageMainPlaceholder
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController

class ImagesController : EpoxyController() {

  interface ImagesListener : PhotoEpoxyModel.PhotoListener, MaxCountListener

  /**
   * Assigned only in setImages and read during builds that contain items, so setImages must run
   * before such a build.
   */
  private lateinit var listener: ImagesListener
  private var totalImageCount: Int = 0
  private var onModelsBuilt: () -> Unit = {}
  private var images: List<MediaUploadState> = emptyList()
  private var _limit = 0
  val limit: Int get() = _limit

  /**
   * All fields are stored before requestModelBuild, so the scheduled build sees the new images,
   * limit and listener together.
   */
  fun setImages(maxCount: Int, totalImageCount: Int, images: List<MediaUploadState>, listener: ImagesListener, onModelsBuilt: () -> Unit) {
    this.images = images
    this.listener = listener
    _limit = maxCount
    this.onModelsBuilt = onModelsBuilt
    this.totalImageCount = totalImageCount

    requestModelBuild()
  }

  /**
   * Gives each item 2dp on both sides and 4dp below, leaving the top offset unchanged.
   */
  class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      outRect.left = Android.dpToPxInt(2)
      outRect.right = Android.dpToPxInt(2)
      outRect.bottom = Android.dpToPxInt(4)
    }
  }

  override fun buildModels() {
    // Counts only uploaded or uploading photos, e.g. [MainPlaceholder, Upload, Upload, AddItem]
    // gives 2.
    val visibleImagesCount = images.count { it is MediaUploadState.UploadItem }
    images.forEachIndexed { index, item ->
      when (item) {
        is MediaUploadState.AddItem ->
          zalrezoComposableInterop("add") {
            // Keyed on the controller, so the callback is kept across recompositions; it reads
            // _limit when clicked, so it reports the latest limit.
            ImageAdd(remember(this@ImagesController) {
              { listener.onMaxCountChanged(_limit) }
            })
          }
        is MediaUploadState.MainPlaceholder ->
          zalrezoComposableInterop("main_placeholder") {
            ImageMainPlaceholder(remember(this@ImagesController) {
              { listener.onMaxCountChanged(_limit) }
            })
          }
        is MediaUploadState.UploadItem -> {
          InterstitialTarget().apply {
            // The id comes from the image URI hash, so the same photo keeps its id across
            // rebuilds.
            id(item.uriHashCode)
            listener(this@ImagesController.listener)
            visiblePhotosCount(visibleImagesCount)
            totalPhotosCount(totalImageCount)
            // Successfully uploaded images carry their position in the list
            image(item.copy(
              state = when (val status = item.state) {
                is MediaUploadState.UploadItem.UploadStatus.SuccessStatus ->
                  status.copy(index = index)
                else -> item.state
              }
            ))
          }.also(::add)
        }
      }
    }
    // Runs after every model of this build has been added.
    onModelsBuilt.invoke()
  }
}
