/*
 * Public entry point that passes every argument straight to VasNavigation, which drives the screen
 * flow; no state or logic is added here. Three parameters are renamed on the way: adId becomes
 * parameterId, categoryId becomes firstCategoryId, and showConfirmButton becomes isPost.
 */
package by.zalrezo.vas.ui.screen.vas.base.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import app.vas2.VasEvent
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.sharedmodels.entity.vas.VasType
import io.MediatorState
import vas.navigation.VasNavigation
import viewmodel.HistoryViewModelFactoryState

/**
 * Suppresses the lint check for an unused Material Scaffold padding parameter, although this
 * function itself builds no Scaffold.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun VasWidget(
    viewModelProviderState: HistoryViewModelFactoryState,
    mediatorState: MediatorState,
    from: ComesFrom?,
    type: VasType?,
    adId: Long?,
    categoryId: Long?,
    info: VasInfo?,
    showConfirmButton: Boolean,
    additionalContent: @Composable (() -> Unit),
    bottomAdditionalContent: @Composable (() -> Unit),
    onEvent: (VasEvent) -> Unit,
) {
    VasNavigation(
        from = from,
        type = type,
        parameterId = adId,
        firstCategoryId = categoryId,
        vasInfo = info,
        isPost = showConfirmButton,
        viewModelProviderState = viewModelProviderState,
        mediatorState = mediatorState,
        additionalContent = additionalContent,
        bottomAdditionalContent = bottomAdditionalContent,
        onEvent = onEvent,
    )
}
