/*
 * Creates only PhotoPickerVM, built from the gallery and preferences given here. Any other class
 * makes error throw an IllegalStateException naming it, and since the classes are compared
 * exactly, subclasses of PhotoPickerVM are refused too.
 */
package by.zalrezo.photopicker.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.photopicker.ui.PhotoPickerVM
import by.zalrezo.photopicker.gallery.Gallery
import by.zalrezo.core.android.prefs.AppPreferences

class ViewModelFactory(
        private val gallery: Gallery,
        private val appPreferences: AppPreferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            PhotoPickerVM::class.java -> PhotoPickerVM(gallery, appPreferences) as T
            else -> error("Undefined class for ViewModel: ${modelClass.name}")
        }
    }
}
