/*
 * Storage contract for per-slider item view and click counts, and for recording clicks.
 */
package slider

interface SliderPreferences {
    fun getViews(sliderId: String, itemId: String): Int

    fun getClicks(sliderId: String, itemId: String): Int

    fun recordClick(sliderId: String, itemId: String)
}
