package se.alvotia.belarus.mediator

import android.content.Context
import android.content.Intent

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.mediator.api.EntryFeatureApi


/**
 * Реализация интерфейса EntryFeatureApi. Собирает intent на вход в приложение:
 * листинг из main-модуля или MainActivity со списком объявлений
 */
class EntryFeatureApiImpl : EntryFeatureApi {
    /**
     * Returns the main-module listing when the bottom menu toggle is on; otherwise MainActivity
     * opened on the ads list with the task cleared.
     */
    override fun intent(context: Context): Intent =
            if (FeatureToggles.BOTTOM_MENU.isEnabled) {
                MediatorZalrezo.main().listing(context)
            } else {
                MediatorZalrezo.main().listing(context).apply {
                    // Clearing the task and top makes this the only activity on the back stack, so
                    // back leaves the app.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
}
