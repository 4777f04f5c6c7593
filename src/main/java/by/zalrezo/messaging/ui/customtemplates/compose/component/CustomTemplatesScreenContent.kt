package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.fadeIn
import by.zalrezo.compose.designsystem.animation.fadeOut
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.compose.designsystem.animation.shrinkOutTowards as shrinkTowards
import by.zalrezo.compose.designsystem.animation.slideInFromRight
import by.zalrezo.compose.designsystem.animation.slideOutToRight
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import app.templates.actions.CustomTemplatesState
import app.templates.actions.TemplateAction
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun CustomTemplatesScreenContent(
    state: CustomTemplatesState,
    handleAction: (TemplateAction) -> Unit
) {
    // Set by the input content and passed to the content shown above it
    var padding by remember {
        mutableStateOf(0.dp)
    }
    Column(
        modifier = Modifier
            .animateContentSize()
            .safeDrawingPadding()
            .zalrezoBackground(
                color = KufarTheme.colors.background.surface.primary,
                shape = KufarTheme.shapes.big.squareBottom()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomTemplatesToolbarContent(
                state.inputLoading,
                state.searchMode,
                state.editMode,
                state.templates.isEmpty()
            )
            Box(modifier = Modifier.fillMaxSize()) {
                // The empty view is hidden while loading or after a load error, so it never
                // flashes before data arrives.
                animatedVisibility(
                    visible = state.templates.isEmpty()
                            && !state.loading
                            && !state.loadError
                ) {
                    // Its first flag is true when the input is hidden, and it is padded by the
                    // input height so the input does not cover it.
                    CustomTemplatesEmptyContent(
                        state.inputVisible.not(),
                        padding,
                        handleAction
                    )
                }
                // The list is hidden in edit mode, where EditContent takes its place, and it
                // slides in from the right over a 100 ms tween.
                animatedVisibility(
                    visible = state.templates.isNotEmpty()
                            && !state.loading
                            && !state.editMode
                            && !state.loadError,
                    enterTransition = slideInFromRight + expandVertically(tween(100)) + fadeIn,
                    exitTransition = slideOutToRight + fadeOut + shrinkTowards(Alignment.Top, false)
                ) {
                    // The last Boolean is true only while the input is not loading.
                    CustomTemplatesListContent(
                        state.templates,
                        state.searchTemplates,
                        state.searchMode,
                        padding,
                        !state.inputLoading,
                        handleAction
                    )
                }
                // Edit mode without a selected template draws neither the list nor the editor.
                if (state.editMode && state.selectedTemplate != null) {
                    CustomTemplatesEditContent(
                        state.selectedTemplate,
                        padding,
                        handleAction
                    )
                }
                // Drawn after the content views so that within the Box it sits above them.
                CustomTemplatesPopup(
                    state.createError,
                    state.editError,
                    state.removeError,
                    state.duplicateError,
                    state.editSuccess
                )
                // Drawn last so it stacks on top; it gets the limit and the current count, so a
                // count of 3 against a limit of 5 leaves room for 2 more.
                CustomTemplatesInputContent(
                    state.input,
                    state.inputVerified,
                    state.inputVisible,
                    state.templates.isNotEmpty(),
                    state.templatesLimit,
                    state.templates.size,
                    state.searchMode,
                    state.editMode,
                    state.inputLoading,
                    handleAction,
                    updateDp = { padding = it }
                )
            }
        }
        // The loading indicator sits outside the inner Column, so it spans the full width without
        // the 16 dp side padding.
        animatedVisibility(
            visible = state.loading,
            enterTransition = fadeIn + expandIn,
            exitTransition = fadeOut + shrinkOut,
            content = CustomTemplatesSingletons.contentLambda
        )
        // The error screen is given a new exception rather than the real cause; its retry sends
        // Load.
        if (state.loadError) {
            ZalrezoErrorScreenContent(
                throwable = ZalrezoBackendException(),
                fillUp = true
            ) {
                handleAction(TemplateAction.Load)
            }
        }
    }
}
