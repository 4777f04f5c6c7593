/*
 * Holds the title and description of a deal tip as SpanContent values.
 */
package ui.span

import by.zalrezo.sharedmodels.entity.SpanContent

class DealTipData(
    val title: SpanContent,
    val description: SpanContent,
)
