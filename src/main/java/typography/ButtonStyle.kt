package typography

import ui.typography.ZalrezoTextStyle
import ui.typography.semiBold

/** The style of a text button's label: the given style in the semi-bold weight buttons use. */
fun buttonStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.semiBold()
