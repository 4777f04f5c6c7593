package extensions

/**
 * True when the value is not null and has at least one character.
 */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * True when the value is not null and has at least one character.
 */
fun CharSequence?.hasContent(): Boolean = !this.isNullOrEmpty()
