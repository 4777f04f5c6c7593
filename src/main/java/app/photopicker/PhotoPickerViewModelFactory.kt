/*
 * Builds PhotoPickerVM from the Gallery and AppPreferences it was given, and rejects every other
 * requested ViewModel class.
 */
package app.photopicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.photopicker.gallery.Gallery
import by.zalrezo.photopicker.ui.PhotoPickerVM

class PhotoPickerViewModelFactory(
	private val gallery: Gallery,
	private val preferences: AppPreferences,
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Matching is on the exact Class object, so a subclass of PhotoPickerVM falls to the else
		// branch and error() throws IllegalStateException.
		return when (modelClass) {
			PhotoPickerVM::class.java -> {
				PhotoPickerVM(gallery, preferences) as T
			}
			else -> {
				error("Undefined class for ViewModel: ${modelClass.name}")
			}
		}
	}
}
