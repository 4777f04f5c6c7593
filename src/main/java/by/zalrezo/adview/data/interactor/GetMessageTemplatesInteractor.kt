/*
 * Loads chat message templates for an advert and maps each one to a TextEntry; null means there is
 * nothing to show.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.data.MessageTemplatesRepository
import adview.model.TextEntry

class GetMessageTemplatesInteractor(
    private val messageTemplatesRepository: MessageTemplatesRepository
) {

    suspend fun loadTemplates(advert: AdvertAV): TemplatesResult? {
        if (!advert.isShowChat) return null

        // A failed repository call is turned into null, the same result as chat being off or the
        // list being empty.
        val templates = messageTemplatesRepository.getMessageTemplates(advert.id).getOrNull() ?: return null

        if (templates.isEmpty()) return null

        return TemplatesResult(templates.map { TextEntry(id = it.id, text = it.text) })
    }

    class TemplatesResult(val templates: List<TextEntry>)
}
