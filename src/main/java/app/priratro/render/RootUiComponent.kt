/*
 * Sets up the context for rendering a server-driven component tree. Each root composable publishes
 * a locale source, metadata and an event callback through composition locals, then renders beneath
 * them, so nested render calls can read these without parameters. Outside a root the defaults
 * apply: a default locale provider, null metadata, a new factory registry and a handler that
 * ignores every event. UiComponentLocal is not provided in this file, so its default registry
 * stays in effect.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import app.device.LocaleSource
import by.zalrezo.adview.sdui.ui.ktx.render
import by.zalrezo.adview.sdui.data.Metadata
import by.zalrezo.adview.sdui.data.UiComponent

internal val AppLocaleLocal = compositionLocalOf { createDefaultAppLocale() }
internal val MetadataLocal = compositionLocalOf { createDefaultMetadata() }
internal val UiComponentLocal = compositionLocalOf { createDefaultUiComponent() }
internal val UiEventLocal = compositionLocalOf { createDefaultUiEvent() }

internal fun createDefaultAppLocale(): LocaleSource {
    return DefaultLocaleProvider()
}

internal fun createDefaultMetadata(): Metadata? {
    return null
}

internal fun createDefaultUiComponent(): ComponentFactoryRegistry {
    return ComponentFactoryRegistry()
}

internal fun createDefaultUiEvent(): EventHandler {
    return EventHandler { ignoreUiEvent(it) }
}

internal fun ignoreUiEvent(it: UiEvent) {
    // Do nothing by default
}

@Composable
internal fun ModalRootUiComponent(
    appLocale: LocaleSource,
    uiComponent: UiComponent,
    metadata: Metadata,
    onUiEvent: (UiEvent) -> Unit,
) {
    // A root with null or empty children composes nothing, not even the locals.
    if (uiComponent.children.isNullOrEmpty()) return
    CompositionLocalProvider(
        AppLocaleLocal provides appLocale,
        MetadataLocal provides metadata,
        UiEventLocal provides EventHandler(onUiEvent),
    ) {
        // Children are laid out in a scrollable column
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Each child renders itself, and the root component's own render is skipped in this
            // modal variant.
            uiComponent.children.forEach {
                it.render()
            }
        }
    }
}

@Composable
internal fun RootUiComponent(
    appLocale: LocaleSource,
    uiComponent: UiComponent,
    metadata: Metadata,
    onUiEvent: (UiEvent) -> Unit,
) {
    if (uiComponent.children.isNullOrEmpty()) return
    CompositionLocalProvider(
        AppLocaleLocal provides appLocale,
        MetadataLocal provides metadata,
        UiEventLocal provides EventHandler(onUiEvent),
    ) {
        // Unlike the modal variant, the root component renders itself, so its children's layout is
        // left to that render.
        uiComponent.render()
    }
}
