/*
 * Uploads an avatar from a URI: posts progress, then form data built from the upload response, or
 * handles the failure.
 */
package by.zalrezo.profile.ui

import android.net.Uri
import by.zalrezo.re.core.utils.fold

internal suspend fun ProfileVM.uploadImage(uri: Uri) {
    state.postValue(ProfileVM.State.Progress)
    profileRepository.uploadAvatar(uri).fold({
        state.postValue(ProfileVM.State.Data(profileFormUiMapper.handleImageUploadResponse(it)))
    }, {
        handleException(it)
    })
}
