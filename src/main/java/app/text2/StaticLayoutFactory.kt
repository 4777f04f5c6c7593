/*
 * Builds StaticLayout instances from TextLayoutParams. Every builder setting that all supported
 * versions share is applied first, and each newer option only on the API level that introduced it.
 * The version-gated setters go through small helper objects such as JustificationHelper.
 * shouldUseFallbackLineSpacing reports the fallback line-spacing flag.
 */
package app.text2

import android.os.Build
import android.text.StaticLayout

internal class StaticLayoutFactory : TextLayoutFactory {

    override fun create(params: TextLayoutParams): StaticLayout {
        val builder = StaticLayout.Builder.obtain(
            params.text,
            params.start,
            params.end,
            params.paint,
            params.width,
        ).setTextDirection(params.textDirection)
            .setAlignment(params.alignment)
            .setMaxLines(params.maxLines)
            .setEllipsize(params.ellipsize)
            .setEllipsizedWidth(params.ellipsizedWidth)
            .setLineSpacing(params.lineSpacingAdd, params.lineSpacingMultiplier)
            .setIncludePad(params.includePadding)
            .setBreakStrategy(params.breakStrategy)
            .setHyphenationFrequency(params.hyphenationFrequency)
            .setIndents(params.leftIndent, params.rightIndent)
        // Each check is independent, with thresholds of 26 for justification, 28 for fallback line
        // spacing, 33 for line-break config and 35 for bounds-for-width. A device on API 30, for
        // example, gets only the first two.
        val apiLevel = Build.VERSION.SDK_INT
        if (apiLevel >= 26) {
            JustificationHelper.applyJustificationMode(builder, params.justificationMode)
        }

        if (apiLevel >= 28) {
            FallbackLineSpacingHelper.setUseLineSpacingFromFallbacks(builder, params.useLineSpacingFromFallbacks)
        }

        if (apiLevel >= 33) {
            LineBreakConfigHelper.setLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle)
        }
        if (apiLevel >= 35) {
            // No value from params is passed here, so the helper alone decides the setting.
            BoundsForWidthHelper.setUseBoundsForWidth(builder)
        }
        return builder.build()
    }

    override fun shouldUseFallbackLineSpacing(
        layout: StaticLayout,
        useFallbackLineSpacing: Boolean,
    ): Boolean = if (Build.VERSION.SDK_INT >= 33) {
        // On API 33+ the flag is read back from the built layout and the useFallbackLineSpacing
        // argument is ignored. Older versions return the argument unchanged.
        LineBreakConfigHelper.isFallbackLineSpacingEnabled(layout)
    } else {
        useFallbackLineSpacing
    }
}
