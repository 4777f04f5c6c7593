package glyphs

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.basic.CloseBold
import icons.IconHolderB
import icons.ZalrezoIcons

/** The bold close cross of the basic set, under the ZalrezoIcons holder. */
public val ZalrezoIcons.closeBold: ImageVector
    get() = IconHolderB.CloseBold
