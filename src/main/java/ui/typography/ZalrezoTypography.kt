package ui.typography

import androidx.compose.ui.text.font.FontFamily

/**
 * Full style set; every style except fontFamily must be passed, since only fontFamily has a
 * default.
 */
data class ZalrezoTypography(
    val fontFamily: FontFamily = FontFamily.Default,
    val RatingsScore: ZalrezoTextStyle,
    val VasDiscount: ZalrezoTextStyle,
    val Counters: CountersTextStyles,
    val H1: ZalrezoTextStyle,
    val H2: ZalrezoTextStyle,
    val H3: ZalrezoTextStyle,
    val H4: ZalrezoTextStyle,
    val H5: H5,
    val H6: H6,
    val H7: ZalrezoTextStyle,
    val B1: ZalrezoTextStyle,
    val B2: ZalrezoTextStyle,
    val B3: ZalrezoTextStyle,
    val C1: ZalrezoTextStyle,
    val C2: ZalrezoTextStyle,
    val C3: ZalrezoTextStyle

) {
    /** Body text: B1, 16 on 24. */
    val body: ZalrezoTextStyle get() = B1

    /** Captions and hints: C2, 12 on 16. */
    val caption: ZalrezoTextStyle get() = C2

    /** Small notes and tags under a line of text: the caption size C2, 12 on 16. */
    val footnote: ZalrezoTextStyle get() = C2

    /** Titles of screens, cards and sheets: H3, 18 on 22. */
    val title: ZalrezoTextStyle get() = H3

    /** Subtitles under a title: H4, 16 on 20. */
    val subtitle: ZalrezoTextStyle get() = H4

    /** Labels of controls such as segmented buttons and chips: C1, 14 on 18. */
    val label: ZalrezoTextStyle get() = C1

    /** Headlines of empty, error and success screens: H2, 20 on 24 (callers add the weight). */
    val headline: ZalrezoTextStyle get() = H2

    /** Body text with the tighter line: B2, 16 on 20. */
    val bodyMedium: ZalrezoTextStyle get() = B2

    /** Smaller body text for notes and descriptions: B3, 14 on 20. */
    val bodySmall: ZalrezoTextStyle get() = B3

    /** Headings of empty states, dialogs and sections: H2, 20 on 24 (callers add the weight). */
    val heading: ZalrezoTextStyle get() = H2

    /** Body text in its largest size: B1, 16 on 24. */
    val bodyLarge: ZalrezoTextStyle get() = B1

    /** Titles of blocks inside a screen: H3, 18 on 22. */
    val blockTitle: ZalrezoTextStyle get() = H3

    /** Medium titles such as the one of a sort sheet: H4, 16 on 20. */
    val titleMedium: ZalrezoTextStyle get() = H4

    /** The plain text style, where a caller sets no particular role: the body style B1. */
    val textStyle: ZalrezoTextStyle get() = B1
}
