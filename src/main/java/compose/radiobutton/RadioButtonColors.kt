package compose.radiobutton

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Предоставляет цвета радиокнопки для различных состояний, используемых функцией [Radio].
 *
 * @param selectedColor цвет, который следует использовать, когда радиокнопка выбрана.
 * @param unselectedColor цвет, который следует использовать, когда радиокнопка не отмечена.
 * @param disabledSelectedColor цвет, который следует использовать, когда радиокнопка отключена и
 * выбрана.
 * @param disabledUnselectedColor цвет, который следует использовать, когда радиокнопка отключена и
 * не выбрана.
 */
@Immutable
public class RadioButtonColors(
    public val selectedColor: Color,
    public val unselectedColor: Color,
    public val disabledSelectedColor: Color,
    public val disabledUnselectedColor: Color,
    public val disabledUnselectedDotColor: Color,
    public val errorColor: Color,
) {
    /**
     * Создает копию с заданными цветами; [Color.Unspecified] сохраняет текущее значение.
     * Цвет ошибки переносится без изменений.
     */
    public fun copy(
        selectedColor: Color = this.selectedColor,
        unselectedColor: Color = this.unselectedColor,
        disabledSelectedColor: Color = this.disabledSelectedColor,
        disabledUnselectedColor: Color = this.disabledUnselectedColor,
        disabledUnselectedDotColor: Color = this.disabledUnselectedDotColor,
    ): RadioButtonColors = RadioButtonColors(
        selectedColor.takeOrElse { this.selectedColor },
        unselectedColor.takeOrElse { this.unselectedColor },
        disabledSelectedColor.takeOrElse { this.disabledSelectedColor },
        disabledUnselectedColor.takeOrElse { this.disabledUnselectedColor },
        disabledUnselectedDotColor.takeOrElse { this.disabledUnselectedDotColor },
        errorColor,
    )

    /**
     * Создает [State] который представляет цвет, используемый радиокнопкой для заданных
     * параметров.
     *
     * @param enabled флаг, указывающий включена ли радиокнопка.
     * @param selected флаг, указывающий выбрана ли радиокнопка.
     * @param isError флаг, указывающий находится ли радиокнопка в состоянии ошибки.
     * @return [State] цвета радиокнопки для заданных параметров.
     */
    @Composable
    public fun radioColor(enabled: Boolean, selected: Boolean, isError: Boolean): State<Color> {
        // Error is checked first, so an error state shows errorColor whether the button is enabled
        // or not.
        val color = when {
            isError -> errorColor
            enabled && selected -> selectedColor
            enabled && !selected -> unselectedColor
            !enabled && selected -> disabledSelectedColor
            else -> disabledUnselectedColor
        }
        // Only enabled buttons animate colour changes, each over 100 ms. Disabled buttons switch
        // to the new colour at once.
        return if (enabled) {
            animateColorAsState(color, animationSpec = tween(100))
        } else {
            // Keeps the State object stable across recompositions while its value follows the
            // latest colour.
            rememberUpdatedState(color)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonColors) return false

        if (selectedColor != other.selectedColor) return false
        if (unselectedColor != other.unselectedColor) return false
        if (disabledSelectedColor != other.disabledSelectedColor) return false
        if (disabledUnselectedColor != other.disabledUnselectedColor) return false
        if (disabledUnselectedDotColor != other.disabledUnselectedDotColor) return false
        if (errorColor != other.errorColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedColor.hashCode()
        result = 31 * result + unselectedColor.hashCode()
        result = 31 * result + disabledSelectedColor.hashCode()
        result = 31 * result + disabledUnselectedColor.hashCode()
        return result
    }
}
