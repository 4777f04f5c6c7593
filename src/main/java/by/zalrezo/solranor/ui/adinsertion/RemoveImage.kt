/*
 * Removes the image at a position from the form, if one exists.
 */
package by.zalrezo.solranor.ui.adinsertion

internal suspend fun removeImage(vm: AdvertInsertVM, position: Int) {
    vm.formUi()?.removeImageAt(position)
}
