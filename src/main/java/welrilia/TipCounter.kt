package welrilia

/**
 * One bar of a tip's influence chart: how many times more (messages, views or calls) a listing
 * gets, and the ready-made caption shown under the bar.
 */
data class TipCounter(val count: Float, val label: String)
