/*
 * Maps the repository's info-area stream to a nullable conversation item, localizing each text
 * field with the app locale; null stands for no info area.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.messaging.base.backend.entity.InfoAreaResponse
import by.zalrezo.messaging.base.data.InfoAreaRepository
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.device.LocaleSource

class GetInfoAreaUseCase(
    private val repository: InfoAreaRepository,
    private val appLocale: LocaleSource,
) {

    fun getInfoAreaFlow(): Flow<ConversationItem.InfoAreaItem?> = repository.getInfoAreaFlow()
        .onStart<InfoAreaResponse?> { emit(null) }
        .map { infoArea ->
            infoArea?.run {
                return@map ConversationItem.InfoAreaItem(
                    id = id.toString(),
                    header = header?.localizeString(appLocale),
                    text = infoMessage?.localizeString(appLocale),
                    subText = subText?.localizeString(appLocale),
                    buttonText = buttonText?.localizeString(appLocale),
                    link = link
                )
            }
            // Reached only for a null response, since a non-null one returns from the lambda
            // above.
            null
        }
        .distinctUntilChanged()
}
