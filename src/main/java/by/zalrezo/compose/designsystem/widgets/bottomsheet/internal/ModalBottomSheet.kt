package by.zalrezo.compose.designsystem.widgets.bottomsheet.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Window and back-press behaviour of a modal sheet (Material 3's sheet properties). */
@OptIn(ExperimentalMaterial3Api::class)
typealias BottomSheetProperties = ModalBottomSheetProperties

/**
 * Material 3's modal bottom sheet; windowInsets are the insets its content is padded by.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: BottomSheetState = rememberModalBottomSheetState(),
    containerColor: Color,
    windowInsets: @Composable () -> WindowInsets = { ModalBottomSheetDefaults.windowInsets },
    properties: BottomSheetProperties = BottomSheetDefaults.properties(),
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        contentWindowInsets = windowInsets,
        properties = properties,
        content = content,
    )
}

object ModalBottomSheetDefaults {
    /** The insets Material 3 gives a bottom sheet's content. */
    val windowInsets: WindowInsets
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable get() = androidx.compose.material3.BottomSheetDefaults.windowInsets
}

object BottomSheetDefaults {
    /** Material 3's default modal sheet properties. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun properties(): BottomSheetProperties = ModalBottomSheetProperties()
}
