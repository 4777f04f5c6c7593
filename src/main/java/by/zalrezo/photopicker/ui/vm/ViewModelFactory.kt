package by.zalrezo.photopicker.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.photopicker.ui.PhotoPickerVM
import hi.Gallery

class ViewModelFactory(
        private val gallery: Gallery
) : ViewModelProvider.Factory {
    /**
     * Only PhotoPickerVM is supported; any other class fails fast naming the requested class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            PhotoPickerVM::class.java -> PhotoPickerVM(gallery) as T
            else -> error("Undefined class for ViewModel: ${modelClass.name}")
        }
    }
}
