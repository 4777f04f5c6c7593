/*
 * Gathers the profile screen's account, region, session and avatar operations in one open class
 * whose methods can be overridden. Account and region lookups pass straight through to the two
 * interactors. Logout and avatar removal and upload call the HTTP services inside result on the IO
 * dispatcher and return a ResultState. Logout also resets process-wide session state: auth,
 * session and account storage, plus an event on the auth bus.
 */
package by.zalrezo.profile.data

import android.app.Application
import android.net.Uri

import by.zalrezo.account.http.ModifyAccountResponse
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.account.model.Account
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.profile.backend.ImageUploaderApi
import by.zalrezo.profile.backend.entity.ImageUploaderResponse
import by.zalrezo.profile.interactors.RegionsInteractor
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.auth.session.event.AuthEvent
import by.zalrezo.re.auth.session.event.AuthEventsBus
import by.zalrezo.re.auth.storage.AuthPreferences
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ImageCompressor
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

open class ProfileRepository(
        private val accountInteractor: AccountInteractor,
        private val regionsInteractor: RegionsInteractor,
        private val imageUploaderApi: ImageUploaderApi,
        private val authorizationApi: AuthHttpService,
        private val dispatchers: DispatchersProvider,
        private val imageCompressor: ImageCompressor,
        private val app: Application,
        private val mediator: Mediator
) {

    open suspend fun getAccount(): ResultState<Account> = accountInteractor.getRemoteAccount()

    open suspend fun getAreaById(areaId: String?): ResultState<AreaEntity?> = regionsInteractor.getAreaById(areaId)

    open suspend fun getLocalAccount(): Account = accountInteractor.getLocalAccount()

    open suspend fun getRegionById(regionId: String?): ResultState<RegionEntity?> = regionsInteractor.getRegionById(regionId)

    open suspend fun getRegions(): ResultState<List<RegionEntity>> = regionsInteractor.getRegions()

    // Local session data is cleared whether or not the server logout succeeded.
    open suspend fun logout(): ResultState<Response<Unit>> = result(dispatchers.io) {
        // The token and session id are read here, before the apply block below clears
        // DefaultSessionImpl, so the request still carries the current session.
        authorizationApi.accountLogOut(DefaultSessionImpl.token, DefaultSessionImpl.sessionID)
    }.apply {
        // Only the legacy feature's own logout depends on server success; the clearing steps after
        // it always run.
        if (isSuccess) mediator.legacyFeatureApi().logout()
        AuthPreferences.clear()
        DefaultSessionImpl.clear()
        AccountPreferencesAndroid.clear()
        // LOGOUT is sent only after all three stores have been cleared.
        AuthEventsBus.provideBus().accept(AuthEvent.LOGOUT)
    }

    open suspend fun modifyAccount(account: Account): ResultState<ModifyAccountResponse> =
            accountInteractor.modifyAccount(account)

    open suspend fun removeAvatar(): ResultState<ImageUploaderResponse> = result(dispatchers.io) {
        // The request carries no image id or other argument.
        imageUploaderApi.removeImage()
    }

    /**
     * Compression finishes through blockingGet on the caller's thread before the switch to
     * dispatchers.io, so it blocks the calling coroutine. Its result, bound to it, becomes the
     * body of the upload part.
     */
    open suspend fun uploadAvatar(uri: Uri): ResultState<ImageUploaderResponse> = imageCompressor.compressImage(app, uri).blockingGet().let {
        result(dispatchers.io) {
            // The image goes in the form field named image, with the last path segment of the uri
            // as the filename and a content type parsed from the string given here.
            val part = MultipartBody.Part.createFormData(
                    "image", uri.lastPathSegment, RequestBody.create("images/jpeg".toMediaTypeOrNull(), it))
            imageUploaderApi.uploadImage(part)
        }
    }
}
