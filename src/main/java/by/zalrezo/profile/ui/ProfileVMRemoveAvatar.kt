/*
 * Removes the avatar after posting progress, mapping the response the same way as an upload, or
 * handles the failure.
 */
package by.zalrezo.profile.ui

import by.zalrezo.re.core.utils.fold

internal suspend fun ProfileVM.removeAvatarData() {
    state.postValue(ProfileVM.State.Progress)
    profileRepository.removeAvatar().fold({
        state.postValue(ProfileVM.State.Data(profileFormUiMapper.handleImageUploadResponse(it)))
    }, {
        handleException(it)
    })
}
