package by.zalrezo.ribbons.usecase

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import app.device.LocaleSource
import app.resources.StringProvider
import app.ribbons.ui.RibbonUIModel

/**
 * Implementation of [GetRibbonUIModelUseCase]
 *
 * @param resourcesProvider Resources provider for getting localized string by id
 * @param ribbonsInteractor Interactor for getting ribbon data
 * @param appLocale Locale Source for getting current locale used by user
 *
 */
class GetRibbonUIModelUseCaseImpl(
    private val ribbonsInteractor: RibbonsInteractor,
    private val appLocale: LocaleSource,
    private val resourcesProvider: StringProvider,
) :
    GetRibbonUIModelUseCase {

    /**
     * Use this usecase to get Ribbon UI model by ribbon [type]
     * */
    override suspend fun invoke(type: String): RibbonUIModel? {
        // An unknown type yields null.
        val ribbon = ribbonsInteractor.getRibbons().get(type) ?: return null

        // The resource id is checked before the data label, which is the opposite order from
        // RibbonDecoratorImpl.
        val localizedString =
            ribbon.labelResId?.let(resourcesProvider::getString)
                ?: ribbon.label?.localizeString(appLocale)
        // A ribbon with no text from either source gives null rather than a model without a label.
        return localizedString?.let {
            RibbonUIModel(ribbon.color, it)
        }
    }
}
