package loader2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Represents a size of loader.
 */
public sealed class LoaderSize(public val size: Dp, public val stroke: Dp) {

	/**
	 * Small loader.
	 */
	public data object Small : LoaderSize(size = 20.dp, stroke = 2.dp)

	/**
	 * Medium loader.
	 */
	public data object Medium : LoaderSize(size = 24.dp, stroke = 2.dp)

	/**
	 * Large loader.
	 */
	public data object Large : LoaderSize(size = 32.dp, stroke = 3.dp)

	/**
	 * Extra large loader.
	 */
	public data object ExtraLarge : LoaderSize(size = 72.dp, stroke = 6.dp)
}
