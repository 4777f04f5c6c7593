/*
 * Shows a full-screen dialog fragment that hosts a Material 3 modal bottom sheet built from two
 * JSON strings passed as arguments. newInstance stores the strings in the arguments bundle. The
 * component tree and metadata are parsed with Moshi lazily, on first use during composition. The
 * locale is injected in onCreate, before onCreateView builds the Compose content. The sheet shows
 * a header titled from the root's first child, then the child of type "modal_content". If any
 * required piece is missing, nothing is drawn inside the theme.
 */
package s9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.di4.fragmentDependencies
import app.priratro.render.ModalRootUiComponent
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.device.LocaleSource
import adview.injection.AdViewDependencies
import adview.injection.DaggerAdViewComponent
import by.zalrezo.adview.sdui.data.Metadata
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.addUiActionAdapter
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import com.squareup.moshi.Moshi
import javax.inject.Inject

class ModalDialogBottomSheetFragment : AppCompatDialogFragment() {

    companion object {
        private const val KEY_UI_COMPONENT_JSON = "KEY_UI_COMPONENT_JSON"
        private const val KEY_METADATA_JSON = "KEY_METADATA_JSON"
        private const val MODAL_CONTENT = "modal_content"

        /**
         * This is the only shown path that fills the arguments; without it, both read functions
         * throw when parsing starts.
         */
        fun newInstance(
            uiComponentRawJson: String,
            metadataRawJson: String,
        ) = ModalDialogBottomSheetFragment().apply {
            arguments = bundleOf(
                KEY_UI_COMPONENT_JSON to uiComponentRawJson,
                KEY_METADATA_JSON to metadataRawJson,
            )
        }

        /**
         * Builds a new Moshi instance on each call; it runs once per fragment through the lazy
         * property. Malformed JSON makes fromJson throw, while a JSON null gives a null Metadata.
         */
        private fun parseMetadata(fragment: ModalDialogBottomSheetFragment): Metadata? = Moshi.Builder()
            .build()
            .adapter(Metadata::class.java)
            .fromJson(fragment.readMetadataJson())

        /**
         * Unlike the metadata parser, this registers addUiActionAdapter on the builder before
         * creating the UiComponent adapter.
         */
        private fun parseUiComponent(fragment: ModalDialogBottomSheetFragment): UiComponent? = Moshi.Builder()
            .addUiActionAdapter()
            .build()
            .adapter(UiComponent::class.java)
            .fromJson(fragment.readUiComponentJson())
    }

    /**
     * Lazy, so the JSON is read only when composition first needs it, by which point the arguments
     * are set.
     */
    private val uiComponent: UiComponent? by lazy { parseUiComponent(this) }

    private val metadata: Metadata? by lazy { parseMetadata(this) }

    private val rootComponent get() = uiComponent

    /**
     * Picks the first child whose type matches; for children typed [header, modal_content,
     * modal_content] the second entry wins. Yields null when there are no children or no match.
     */
    private val modalContent: UiComponent?
        get() = rootComponent?.children?.firstOrNull { it.uiComponentType == MODAL_CONTENT }

    /**
     * Follows root → first child → first text → label, giving null at any missing step. It uses
     * appLocale, so it must only be read after injection.
     */
    private val title: String?
        get() = rootComponent
            ?.children
            ?.firstOrNull()
            ?.params
            ?.text
            ?.firstOrNull()
            ?.label
            ?.localizeString(appLocale)

    @Inject
    lateinit var appLocale: LocaleSource

    override fun getTheme(): Int = R.style.Widget_Zalrezo_AlertDialog_FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, because onCreateView and the title getter read appLocale, a
        // lateinit property.
        DaggerAdViewComponent.builderFactory()
            .create(fragmentDependencies()[AdViewDependencies::class.java] as AdViewDependencies)
            .injectModalDialog(this)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = composeView {
        KufarTheme {
            // Each early return leaves the theme empty, so the dialog opens with no sheet.
            val metadata = metadata ?: return@KufarTheme
            val uiComponent = modalContent ?: return@KufarTheme
            rootComponent ?: return@KufarTheme
            // With skipPartiallyExpanded false, the sheet may rest half-open.
            val modalSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = false,
            )
            // Both a swipe-away and the header close button call dismiss(), which closes the whole
            // fragment.
            ModalBottomSheet(
                onDismissRequest = { dismiss() },
                sheetState = modalSheetState,
                shape = KufarTheme.shapes.large.squareBottom().shape,
                containerColor = KufarTheme.colors.background.primary,
                contentColor = KufarTheme.colors.background.primary,
                dragHandle = null,
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    bottomSheetHeader(
                        title = title,
                        onClose = { dismiss() },
                    )
                    KufarBackgroundSpacer(
                        height = 16.dp,
                    )
                    Surface {
                        ModalRootUiComponent(
                            appLocale = appLocale,
                            uiComponent = uiComponent,
                            metadata = metadata,
                            onUiEvent = { },
                        )
                    }
                }
            }
        }
    }

    /**
     * error() throws IllegalStateException when the arguments or the key are absent.
     */
    private fun readMetadataJson(): String = arguments?.getString(KEY_METADATA_JSON)
        ?: error("ModalDialogBottomSheetFragment must be initialized with metadataRawJson")

    private fun readUiComponentJson(): String = arguments?.getString(KEY_UI_COMPONENT_JSON)
        ?: error("ModalDialogBottomSheetFragment must be initialized with uiComponentRawJson")
}
