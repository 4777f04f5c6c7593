/*
 * Wraps one SharedPreferences store with typed getters and setters for string, long and boolean
 * values under fixed keys. Each setter writes with apply, so the change is saved in the
 * background, while clear uses commit. A listener registered at construction forwards every
 * changed key name to a relay, and callers observe that relay through subscribeOnChanges. Nullable
 * longs and booleans are mapped to sentinel values on write and back on read.
 */
package by.zalrezo.re.core.prefs

import android.content.Context
import android.content.SharedPreferences
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

open class AppPreferences(private val prefs: SharedPreferences) {

    /**
     * Publishes without replay, so subscribers receive only the keys changed after they subscribe.
     */
    private val subjectChanges: Relay<String> = PublishRelay.create<String>()

    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly; a local object
     * could be collected and stop delivering changes.
     */
    private val onSharedPreferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
            // A null key is dropped, so the relay only ever emits key names.
            key?.let { subjectChanges.accept(it) }
        }
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    fun setDisplayView(value: String?) {
        prefs.edit().putString(ADVERTS_DISPLAY_VIEW, value).apply()
    }

    fun getDisplayView(defaultValue: String?): String? {
        return prefs.getString(ADVERTS_DISPLAY_VIEW, defaultValue)
    }

    fun setRegion(region: String?) {
        prefs.edit().putString(REGION, region).apply()
    }

    fun getRegion(): String? = prefs.getString(REGION, null)

    fun setRegionName(region: String?) {
        prefs.edit().putString(REGION_NAME, region).apply()
    }

    fun getRegionName(): String? = prefs.getString(REGION_NAME, null)

    fun setParent(parentId: Long?) {
        // Null is stored as -1, and -1 is read back as null, so setParent(-1) followed by
        // getParent() yields null.
        prefs.edit().putLong(PARENT_ID, parentId ?: -1L).apply()
    }

    fun getParent(): Long? {
        val value = prefs.getLong(PARENT_ID, -1L)
        return if (value == -1L) null
        else value
    }

    fun setCategory(categoryId: Long?) {
        prefs.edit().putLong(CATEGORY_ID, categoryId ?: -1L).apply()
    }

    fun getCategory(): Long? {
        val value = prefs.getLong(CATEGORY_ID, -1L)
        return if (value == -1L) null
        else value
    }

    fun setArea(area: String?) {
        prefs.edit().putString(AREA, area).apply()
    }

    fun getArea(): String? = prefs.getString(AREA, null)

    fun setAreaName(area: String?) {
        prefs.edit().putString(AREA_NAME, area).apply()
    }

    fun getAreaName(): String? = prefs.getString(AREA_NAME, null)

    fun setAreas(areas: List<String>) {
        // Items are joined with commas, so listOf("a", "b") is saved as "a,b" and read back as two
        // items; an item containing a comma comes back split.
        prefs.edit().putString(AREAS, areas.joinToString(",")).apply()
    }

    fun getAreas(): List<String> {
        // A missing key gives an empty list, but a saved empty list is stored as "" and reads back
        // as a list holding one empty string.
        return prefs.getString(AREAS, null)?.split(",") ?: listOf()
    }

    fun setAllAreas(regionId: String?) {
        prefs.edit().putString(ALL_AREAS, regionId).apply()
    }

    fun getAllAreas(): String? = prefs.getString(ALL_AREAS, null)

    fun setAreasName(name: String?) {
        prefs.edit().putString(AREAS_NAME, name).apply()
    }

    fun getAreasName(): String? = prefs.getString(AREAS_NAME, null)

    fun getYamsUploader(): Boolean = prefs.getBoolean(YAMS, false)

    fun setYamsUploader(yams: Boolean?) {
        // Null is saved as false, which matches the default used on read.
        prefs.edit().putBoolean(YAMS, yams ?: false).apply()
    }

    open fun getStoriesFetchUrl(): String? = prefs.getString(STORIES_FETCH_URL, null)

    fun setStoriesFetchUrl(storiesFetchUrl: String?) {
        prefs.edit().putString(STORIES_FETCH_URL, storiesFetchUrl).apply()
    }

    open fun setFollowingInfoShowed(showed: Boolean) {
        prefs.edit().putBoolean(IS_FOLLOWING_INFO_SHOWED, showed).apply()
    }

    open fun isFollowingInfoShowed() = prefs.getBoolean(IS_FOLLOWING_INFO_SHOWED, false)

    fun getDeliveryDataFetchUrl(): String? = prefs.getString(DELIVERY_DATA_FETCH_URL, null)

    fun setDeliveryDataFetchUrl(storiesFetchUrl: String?) {
        prefs.edit().putString(DELIVERY_DATA_FETCH_URL, storiesFetchUrl).apply()
    }

    fun getLastNotifiedUpdate(): ZonedDateTime? = try {
        val str = prefs.getString(NOTIFIED_ABOUT_UPDATE, null)
        // A missing or empty value gives null; unparsable text is logged and also gives null.
        if (!str.isNullOrEmpty()) ZonedDateTime.parse(str)
        else null
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    fun setLastNotifiedUpdate(dateTime: ZonedDateTime?) {
        // ZonedDateTime.toString writes the ISO form that ZonedDateTime.parse reads back; for
        // SharedPreferences, putString with null is the same as removing the key.
        prefs.edit().putString(NOTIFIED_ABOUT_UPDATE, dateTime?.toString()).apply()
    }

    fun isShownBottomMenuTutorial(): Boolean = prefs.getBoolean(IS_SHOWN_BOTTOM_MENU_TUTORIAL, false)

    fun setShownBottomMenuTutorial(isShown: Boolean) = prefs.edit().putBoolean(IS_SHOWN_BOTTOM_MENU_TUTORIAL, isShown).apply()

    fun subscribeOnChanges(): Observable<String> = subjectChanges

    fun clear() {
        // commit writes synchronously, so the store is empty once this returns.
        prefs.edit().clear().commit()
    }

    companion object {

        private const val NAME = "app_prefs"

        const val ADVERTS_DISPLAY_VIEW = "ADVERTS_DISPLAY_VIEW"
        const val REGION = "REGION"
        const val REGION_NAME = "REGION_NAME"
        const val PARENT_ID = "PARENT_ID"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val AREA = "AREA"
        const val AREA_NAME = "AREA_NAME"
        const val ALL_AREAS = "ALL_AREAS"
        const val AREAS = "AREAS"
        const val AREAS_NAME = "AREAS_NAME"
        const val YAMS = "YAMS"
        const val STORIES_FETCH_URL = "STORIES_FETCH_URL"
        const val NOTIFIED_ABOUT_UPDATE = "NOTIFIED_ABOUT_UPDATE"
        /**
         * The stored key string differs from the constant's name; changing the string would leave
         * values saved earlier unread.
         */
        const val IS_FOLLOWING_INFO_SHOWED = "FOLLOWING_INFO"
        const val IS_SHOWN_BOTTOM_MENU_TUTORIAL = "IS_SHOWN_BOTTOM_MENU_TUTORIAL"
        const val DELIVERY_DATA_FETCH_URL = "DELIVERY_DATA_FETCH_URL"

        fun getInstance(context: Context): AppPreferences {
            // Each call makes a new wrapper with its own listener and relay on the same
            // "app_prefs" file.
            val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            return AppPreferences(prefs)
        }

    }
}
