package by.zalrezo.ribbons.usecase

import app.ribbons.ui.RibbonUIModel

/**
 * Use Case for getting Ribbon UI model by ribbon type.
 */
interface GetRibbonUIModelUseCase {

    /**
     * Use this usecase to get Ribbon UI model by ribbon [type]
     * */
    suspend fun invoke(type: String): RibbonUIModel?
}
