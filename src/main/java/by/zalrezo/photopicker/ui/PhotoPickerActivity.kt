/*
 * Lets the user pick photos from the device gallery, or take one with the camera, and returns them
 * to the caller. onCreate builds the Gallery and the PhotoPickerVM, then shows either a
 * storage-permission prompt or, once access is granted, the picker grid. The view model owns the
 * selection and album state; the activity forwards taps, album choices and camera results to it
 * and renders its LiveData. The load button makes the view model publish the selected names, which
 * the activity turns into the result intent before finishing. TakePhoto's pending state is saved
 * and restored across recreation so that a camera result still lands.
 */
package by.zalrezo.photopicker.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.permissions.core.PermissionManager
import app.photopicker.PhotoPickerViewModelFactory
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.photopicker.R
import by.zalrezo.photopicker.gallery.Gallery
import by.zalrezo.photopicker.ui.adapter.viewholder.CameraPlaceholder
import by.zalrezo.photopicker.ui.adapter.viewholder.PhotoViewHolder
import by.zalrezo.photopicker.ui.adapter.viewholder.cameraPlaceholder
import by.zalrezo.photopicker.ui.adapter.viewholder.photoViewHolder
import by.zalrezo.photopicker.utils.TakePhoto
import com.airbnb.epoxy.EpoxyRecyclerView
import dependencies.DependencyLocator
import ixteria.di.IxteRiaFeatureDependencies
import javax.inject.Inject
import photo.Photo
import photo.PhotoAlbum

/**
 * Gallery grid for picking up to the requested number of photos (or taking one with the camera).
 * The picked photos come back as URIs, in pick order, through [getResult].
 */
class PhotoPickerActivity : BaseActivity(), CameraPlaceholder.Listener, PhotoViewHolder.Listener {

    /**
     * Read in onCreate, so it has to be set before then; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Set in onInject and passed to the view model factory in onCreate.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    private lateinit var gallery: Gallery

    private lateinit var viewModel: PhotoPickerVM

    /**
     * Albums currently in the spinner; spinner position p holds albums[p - 1], because position 0
     * is the all-photos entry.
     */
    private var albums: List<PhotoAlbum> = emptyList()

    override fun onInject() {
        super.onInject()
        // The plain cast throws if the locator has no entry of this type.
        val dependencies = DependencyLocator.locate(this)[IxteRiaFeatureDependencies::class.java] as IxteRiaFeatureDependencies
        PhotoPickerActivityMembersInjector.injectHelper(this, dependencies.provideService())
        PhotoPickerActivityMembersInjector.injectAppPreferences(this, dependencies.appPreferences)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens on every creation, before any permission check or request.
        permissionManager.register(this)
        // Only a recreated activity has saved state, so a photo started before recreation can
        // still be delivered to onActivityResult.
        savedInstanceState?.let { TakePhoto.onRestoreInstanceState(it) }

        // The source extra is null when createIntent was called without one.
        gallery = Gallery(this, true, intent.getParcelableExtra(EXTRA_SOURCE))
        // On recreation the provider returns the existing view model and does not call the factory
        // again.
        viewModel = ViewModelProvider(this, PhotoPickerViewModelFactory(gallery, appPreferences))[PhotoPickerVM::class.java]

        if (permissionManager.hasPermission(this, permissionManager.getStoragePermission())) {
            showPicker()
        } else {
            showPermissionRequest()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TakePhoto.onSavedInstanceState(outState)
    }

    override fun onDestroy() {
        // The guard avoids an UninitializedPropertyAccessException if the activity is destroyed
        // before onCreate assigned the gallery.
        if (::gallery.isInitialized) gallery.unregisterObserver()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TakePhoto reports whether the request was its own; a taken photo is selected by its URI
        // string, and any other result goes to the base class.
        val handled = TakePhoto.onActivityResult(this, requestCode, resultCode, data) { uri ->
            viewModel.selectPhotoByPath(uri.toString())
        }
        if (!handled) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCameraClick() {
        TakePhoto.takePhoto(this)
    }

    override fun onPhotoSelected(photo: Photo) {
        viewModel.togglePhoto(photo)
    }

    override fun onPhotoLongPress(position: Int, photo: Photo) {
        // Drag selection is not wired to the grid, so a long press selects nothing by itself.
    }

    private fun showPermissionRequest() {
        setContentView(R.layout.pp_activity_storage_permission)
        ActivityCompat.requireViewById<View>(this, R.id.allowAccess).setOnClickListener {
            // A denial leaves the permission screen in place so the user can tap again; a grant
            // swaps in the picker.
            permissionManager.requestStoragePermission(this, onSuccess = { showPicker() }, onDenied = {})
        }
    }

    private fun showPicker() {
        // Replaces the permission layout when called from the grant callback.
        setContentView(R.layout.pp_activity_picker)
        val photosView = ActivityCompat.requireViewById<EpoxyRecyclerView>(this, R.id.photos)
        val albumsView = ActivityCompat.requireViewById<Spinner>(this, R.id.photoAlbums)
        val progress = ActivityCompat.requireViewById<View>(this, R.id.progress)
        val loadButtonContainer = ActivityCompat.requireViewById<View>(this, R.id.loadButtonContainer)
        val checkedCount = ActivityCompat.requireViewById<TextView>(this, R.id.checkedCount)

        photosView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        // The result comes back through the selectedNames observer below.
        ActivityCompat.requireViewById<View>(this, R.id.loadbutton).setOnClickListener { viewModel.updateSelectedNames() }

        albumsView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is "all photos"; the albums follow in the order the view model gives.
                viewModel.selectAlbum(albums.getOrNull(position - 1))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        viewModel.uiState.observe(this) { state ->
            progress.visibility = if (state is PhotoPickerVM.UiState.Loading) View.VISIBLE else View.GONE
            // Only Data redraws the albums and photos; Loading just shows the progress view over
            // the last content.
            if (state is PhotoPickerVM.UiState.Data) {
                showAlbums(albumsView, state.albums, state.chosenAlbum)
                showPhotos(photosView, state.photos)
            }
        }
        viewModel.hasSelection.observe(this) { hasSelection ->
            loadButtonContainer.visibility = if (hasSelection) View.VISIBLE else View.GONE
        }
        viewModel.selectedCount.observe(this) { count -> checkedCount.text = count.toString() }
        // A null from getContentIfNotHandled ends the callback without setting a result.
        viewModel.selectedNames.observe(this) { resource ->
            val uris = resource.getContentIfNotHandled() ?: return@observe
            // URIs travel as strings; getResult parses them back in the same order.
            setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_PHOTOS, ArrayList(uris)))
            finish()
        }

        // Balanced by unregisterObserver in onDestroy.
        gallery.registerObserver()
        // An intent without the limit extra passes 0.
        viewModel.setSelectLimit(intent.getIntExtra(EXTRA_LIMIT, 0))
    }

    private fun showAlbums(albumsView: Spinner, albums: List<PhotoAlbum>, chosenAlbum: PhotoAlbum?) {
        // Lists compare element by element, so re-emitting equal albums keeps the existing
        // adapter.
        if (albums != this.albums) {
            this.albums = albums
            val names = listOf(getString(R.string.pp_all_photos)) + albums.map { it.name.orEmpty() }
            albumsView.adapter = ArrayAdapter(this, R.layout.pp_album_spinner_item, R.id.spinnerItem, names)
        }
        // indexOf gives -1 for a null or unknown album, so the selection falls to 0, the
        // all-photos entry; an album at index 2 selects position 3.
        albumsView.setSelection(albums.indexOf(chosenAlbum) + 1)
    }

    private fun showPhotos(photosView: EpoxyRecyclerView, photos: List<Photo>) {
        // All models are rebuilt on each call; stable ids ("camera", photo.id) let Epoxy diff them
        // and keep the unchanged cells.
        photosView.withModels {
            cameraPlaceholder {
                id("camera")
                listener(this@PhotoPickerActivity)
            }
            photos.forEachIndexed { index, photo ->
                photoViewHolder {
                    id(photo.id)
                    photo(photo)
                    // The index counts photos only; the camera cell is first, so photo 0 sits at
                    // adapter position 1.
                    position(index)
                    listener(this@PhotoPickerActivity)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_LIMIT = "EXTRA_LIMIT"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"
        /**
         * Key of the URI-string list returned to the caller; getResult reads the same key.
         */
        private const val EXTRA_PHOTOS = "EXTRA_PHOTOS"
        private const val SPAN_COUNT = 3

        /**
         * [limit] is the most photos that can be picked; [source] tells the gallery which formats
         * the calling screen accepts.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, limit: Int, source: ComesFrom? = null): Intent =
            Intent(context, PhotoPickerActivity::class.java)
                .putExtra(EXTRA_LIMIT, limit)
                .putExtra(EXTRA_SOURCE, source)

        /**
         * The picked photos in pick order; empty when the result holds none.
         */
        @JvmStatic
        fun getResult(intent: Intent): List<Uri> =
            intent.getStringArrayListExtra(EXTRA_PHOTOS)?.map { Uri.parse(it) } ?: emptyList()
    }
}
