/*
 * Builds the form UI objects for advert insertion, seeding each with an image uploader that
 * already holds the form's images and pricing tier. A UI for a new advert is cached in the
 * companion object, so every repository instance shares it. An auth event or a call to
 * clearCachedInstance drops the cached UI, and the next call builds a fresh one.
 */
package by.zalrezo.solranor.ui.adinsertion.data

import pellemex.PelleMexItem
import by.zalrezo.solranor.ImageUploadInteractor
import by.zalrezo.solranor.backend.AdvertInsertImagesUploader
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.core.common.AuthEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.device.LocaleSource
import app.resources.StringProvider

class AdvertInsertionFormUiRepository(
    private val converter: PelleMexItem.PelleMexItemMapper,
    private val appLocale: LocaleSource,
    private val resources: StringProvider,
    private val imageUploaderInteractor: ImageUploadInteractor,
    private val authEvents: AuthEvents
) {

    fun createUi(advertInsertionForm: AdvertInsertionForm): AdvertInsertionFormUi {
        return AdvertInsertionFormUi(advertInsertionForm, converter, appLocale, resources,
            AdvertInsertImagesUploader(advertInsertionForm.getPricingTier(), imageUploaderInteractor).apply {
                addImages(advertInsertionForm.images)
            })
    }

    // A new advert reuses the cached form UI; an existing advert always gets a fresh one
    fun getOrCreateUi(advertInsertionForm: AdvertInsertionForm, scope: CoroutineScope): AdvertInsertionFormUi {
        // A non-null advertId builds a UI that is never cached.
        return advertInsertionForm.advertId?.let { createUi(advertInsertionForm) } ?: cachedInstance.let { ui ->
            (ui ?: createUi(advertInsertionForm)).also { cachedInstance = it }
        }.also {
            // Each call launches another collector in the given scope.
            setUpAuthorizationEvents(scope)
        }
    }

    fun setUpAuthorizationEvents(scope: CoroutineScope) {
        // Runs until the scope is cancelled.
        authEvents.getEvents().onEach { cachedInstance = null }.launchIn(scope)
    }

    companion object {
        fun clearCachedInstance() {
            cachedInstance = null
        }

        private var cachedInstance: AdvertInsertionFormUi? = null
    }
}
