package app.text.serialization

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.text.AnnotatedString

private const val SPAN_STYLE_TAG = "androidx.compose.text.SpanStyle"

fun AnnotatedString.toSpannable(): CharSequence {
    // Without span styles, the plain text comes back with no Spannable wrapper.
    if (spanStyles.isEmpty()) return text

    return SpannableString(text).apply {
        // One writer serves every style. reset() before each style keeps an annotation from
        // carrying earlier styles' bytes.
        val spanBuilder = ParcelWriter()
        spanStyles.forEach { style ->
            spanBuilder.reset()
            spanBuilder.writeSpanStyle(style.item)
            // The style is stored as base64 parcel bytes under a fixed key, so toAnnotatedString
            // can find it again by that key. Paragraph styles and string annotations are not
            // carried over.
            val spanAnnotation = Annotation(SPAN_STYLE_TAG, spanBuilder.toBase64())
            setSpan(
                /* what = */ spanAnnotation,
                /* start = */ style.start,
                /* end = */ style.end,
                /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Converts any char sequence, also, may be called with `null`.
 *
 * Note, non-null result is returned for any non-null receiver even if it does not contain any
 * span style annotations, so it may be used for [Spanned.toString] conversion.
 * @return text converted to [AnnotatedString], or `null` for a `null` receiver.
 */
fun CharSequence?.toAnnotatedString(): AnnotatedString? = when (this) {
    null -> null
    is Spanned -> {
        // Only Annotations keyed SPAN_STYLE_TAG are decoded; other spans are dropped from the
        // result.
        val annotationSpans = getSpans(0, this.length, Annotation::class.java)
            .filter { it.key == SPAN_STYLE_TAG }
            .map { annotation ->
                val start = getSpanStart(annotation)
                val end = getSpanEnd(annotation)
                val spanStyle = ParcelReader(annotation.value).readSpanStyle()
                AnnotatedString.Range(
                    item = spanStyle,
                    start = start,
                    end = end
                )
            }

        // Only span styles are restored; the text is always rebuilt from toString().
        AnnotatedString(
            text = toString(),
            spanStyles = annotationSpans
        )
    }
    else -> AnnotatedString(text = toString())
}

inline fun p0_2.isAlwaysTrue(): Boolean = true
inline fun p0_2.isAlwaysTrueAlt(): Boolean = true

suspend fun n0_2.getPlainString(): String = PlatformTextAdapter.readString(this)

suspend fun n0_2.getAnnotatedString(): AnnotatedString = PlatformTextAdapter.readAnnotatedString(this)

fun AnnotatedString.toTextFieldValue(): n0_2 = PlatformTextAdapter.fromAnnotatedString(this)
