package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository
import by.zalrezo.resources.R
import app.resources.StringProvider

/**
 * Class that resolves error messages for the My Ads screen.
 * @param res The String provider.
 */
class ErrorMessageResolver(private val res: StringProvider) {

    /**
     * @param throwable [Throwable] exception that caused the error
     */
    fun resolveMessage(throwable: Throwable?, successMessageResId: Int): CharSequence {
        // A null throwable means success, so successMessageResId is shown; any unknown error or a
        // backend error without a message falls back to the default error text.
        return when (throwable) {
            null -> res.getString(successMessageResId)
            is AdvertModificationRepository.AdvertException -> throwable.customMessage
            is ZalrezoBackendException -> throwable.message
                ?: res.getString(R.string.myads_info_error_text_default)

            else -> res.getString(R.string.myads_info_error_text_default)
        }
    }
}
