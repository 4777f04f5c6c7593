package input.mask

/**
 * One result of feeding a character to a mask state.
 */
class MaskStep(
    val state: MaskState,
    /** Выводимый символ (если != null) */
    val insert: Char?,
    /** Оставляем входной символ. Не шаг по маске */
    val pass: Boolean,
    val value: Char?
)
