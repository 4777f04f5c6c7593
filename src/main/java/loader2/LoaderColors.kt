/*
 * Converts a design-system loader colour token into its matching LoaderColors set, with one branch
 * for each token.
 */
package loader2

import androidx.compose.runtime.Composable

import by.zalrezo.compose.designsystem.widgets.loader.model.ZalrezoLoaderColorToken

import loader.colors.LoaderColors
import loader.colors.blackLoaderColors
import loader.colors.blueLoaderColors
import loader.colors.greenLoaderColors
import loader.colors.inverseLoaderColors
import loader.colors.orangeLoaderColors
import loader.colors.redLoaderColors
import loader.colors.salmonLoaderColors
import loader.colors.violetLoaderColors

@Composable
public fun ZalrezoLoaderColorToken.toColor(): LoaderColors {
	// The when is an expression with no else branch, so it must cover every token, and a new token
	// fails compilation until a branch is added here.
	return when(this) {
		ZalrezoLoaderColorToken.BLUE -> blueLoaderColors()
		ZalrezoLoaderColorToken.GREEN -> greenLoaderColors()
		ZalrezoLoaderColorToken.ORANGE -> orangeLoaderColors()
		ZalrezoLoaderColorToken.RED -> redLoaderColors()
		ZalrezoLoaderColorToken.VIOLET -> violetLoaderColors()
		ZalrezoLoaderColorToken.SALMON -> salmonLoaderColors()
		ZalrezoLoaderColorToken.INVERSE -> inverseLoaderColors()
		ZalrezoLoaderColorToken.BLACK -> blackLoaderColors()
	}
}
