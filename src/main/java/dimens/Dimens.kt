package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Предопределенные размеры компонентов.
 * */
public object Dimens {

    /**
     * Минимальная рекомендованная сторона для интерактивных элементов.
     */
    public val sizeTouch: Dp = 48.dp

    /**
     * Маленький размер иконок.
     */
    public val sizeSmall: Dp = 24.dp

    /**
     * Средний размер кнопок и контролов.
     */
    public val sizeMedium: Dp = 48.dp

    /**
     * Большой размер иконок и контролов.
     */
    public val sizeLarge: Dp = 64.dp
}
