/*
 * Turns Metadata and UiComponent values into JSON strings on the IO dispatcher, using one Moshi
 * instance that is built on first use and then shared. The builder registers a polymorphic
 * adapter, so UiAction values carry an "action" discriminator naming their subtype.
 */
package by.zalrezo.adview.sdui.ui.ktx

import by.zalrezo.adview.sdui.data.Metadata
import by.zalrezo.adview.sdui.data.UiAction
import by.zalrezo.adview.sdui.data.UiComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default lazy mode is synchronized, so concurrent first calls still build a single Moshi.
 */
private val moshiLazy = lazy {
    buildMoshi()
}

// Resolves UiAction subtypes by the "action" field of the JSON object.
internal fun Moshi.Builder.addUiActionAdapter(): Moshi.Builder =
    add(
        PolymorphicJsonAdapterFactory.of(UiAction::class.java, "action")
            .withSubtype(UiAction.OpenModal::class.java, UiAction.Type.OPEN_MODAL.value)
    )

private fun requireMoshi(): Moshi = moshiLazy.value

private fun buildMoshi(): Moshi {
    return Moshi.Builder()
        .addUiActionAdapter()
        .build()
}

/**
 * The caller suspends while serialization runs on an IO thread, keeping JSON work off the calling
 * thread.
 */
suspend fun Metadata.toJson(): String = withContext(Dispatchers.IO) {
    requireMoshi().adapter(Metadata::class.java).toJson(this@toJson)
}

suspend fun UiComponent.toJson(): String = withContext(Dispatchers.IO) {
    requireMoshi().adapter(UiComponent::class.java).toJson(this@toJson)
}
