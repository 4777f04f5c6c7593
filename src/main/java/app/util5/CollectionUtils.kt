/*
 * List helpers that drop nulls and join elements into text with an optional item limit, plus
 * helpers that throw; join creates a StringBuilder and passes it to joinTo, which writes each
 * element through appendElement.
 */
package app.util5

import java.util.NoSuchElementException

internal fun <T : Any> List<T?>.filterNotNullElements(): List<T> {
    // Capacity is the full list size, so the list never has to grow, even when no element is null.
    val destination = ArrayList<T>(size)
    for (index in indices) {
        val element = get(index)
        if (element != null) destination.add(element)
    }
    return destination
}

internal fun <T, A : Appendable> List<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (index in 0..size - 1) {
        val element = get(index)
        count++
        if (count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

internal fun <T> List<T>.join(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(
        StringBuilder(), separator,
        prefix, postfix, limit, truncated, transform
    ).toString()
}

internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform.invoke(element))
        // A null element also matches CharSequence? and goes to Appendable.append, which writes
        // the text null.
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

internal fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

internal fun throwUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
