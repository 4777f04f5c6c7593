/*
 * Pairs a required span text with optional span content for extra info.
 */
package spantext

import by.zalrezo.sharedmodels.entity.SpanContent

class SpanContentPair(val text: SpanContent, val info: SpanContent?)
