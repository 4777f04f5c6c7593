/*
 * Exposes a ribbon decorator to whoever implements this contract.
 */
package ribbons

import by.zalrezo.ribbons.ui.RibbonDecorator

interface RibbonsUiProvider {

    val ribbonsUi: RibbonDecorator
}
