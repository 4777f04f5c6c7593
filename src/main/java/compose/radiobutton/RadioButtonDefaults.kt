/*
 * Builds RadioButtonColors from theme colors read during composition. colors() fills all six
 * slots, each defaulting to a theme value. fromToken, violetColors and blueColors all start from
 * colors() with its defaults and replace only the selected color through copy. Every function here
 * is composable because the defaults read the theme at the call site.
 */
package compose.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonColorsToken
import app.theme.tokens.ZalrezoTheme as AppTheme

public object RadioButtonDefaults {

    /**
     * Создает [RadioButtonColors], представляющий цвета, используемые [Radio] для
     * заданного токена цветовой схемы.
     */
    @Composable
    public fun fromToken(token: ZalrezoRadioButtonColorsToken): RadioButtonColors {
        // The when has no else branch, so a new token constant will not compile until it gets its
        // own branch here.
        return when (token) {
            ZalrezoRadioButtonColorsToken.PRIMARY -> colors()
            ZalrezoRadioButtonColorsToken.VIOLET -> violetColors()
            ZalrezoRadioButtonColorsToken.BLUE -> blueColors()
        }
    }

    /**
     * Создает [RadioButtonColors], представляющий цвета, используемые [Radio] для
     * [TintColors.Violet] цветовой схемы.
     */
    @Composable
    public fun violetColors(): RadioButtonColors {
        // copy keeps the error color and the other four colors from colors(). If the violet theme
        // value is Color.Unspecified, takeOrElse keeps the default selected color.
        return colors().copy(
            selectedColor = AppTheme.colors.icon.accent.violet.base
        )
    }

    /**
     * Создает [RadioButtonColors], представляющий цвета, используемые [Radio] для
     * [TintColors.Blue] цветовой схемы.
     */
    @Composable
    public fun blueColors(): RadioButtonColors {
        // Same as violetColors, with only the blue theme value replacing the selected color.
        return colors().copy(
            selectedColor = AppTheme.colors.icon.accent.blue.base
        )
    }

    /**
     * Создает [RadioButtonColors], представляющий цвета, используемые [Radio] для
     * заданных аргументов.
     */
    @Composable
    public fun colors(
        selectedColor: Color = AppTheme.colors.background.control.selected,
        unselectedColor: Color = AppTheme.colors.border.control.regular,
        disabledSelectedColor: Color = AppTheme.colors.border.control.regular,
        disabledUnselectedDotColor: Color = AppTheme.colors.border.neutral.tertiary,
        disabledUnselectedColor: Color = AppTheme.colors.border.control.regular,
        errorColor: Color = AppTheme.colors.icon.accent.red.base
    ): RadioButtonColors {
        // Named arguments matter here because the constructor takes disabledUnselectedColor before
        // disabledUnselectedDotColor, the reverse of this parameter list.
        return RadioButtonColors(
            selectedColor = selectedColor,
            unselectedColor = unselectedColor,
            disabledSelectedColor = disabledSelectedColor,
            disabledUnselectedDotColor = disabledUnselectedDotColor,
            disabledUnselectedColor = disabledUnselectedColor,
            errorColor = errorColor
        )
    }
}
