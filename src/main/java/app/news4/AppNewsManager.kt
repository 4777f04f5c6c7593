/*
 * Chooses one in-app news item to show and records its display. A main news item from a feature
 * toggle wins while it is due. Otherwise the first configured list entry that passes the
 * show-count, expiry, location, category and account filters is used. markNewsShown re-runs that
 * choice, so call it before preferences or toggles change. Main-news displays are counted per id
 * in AppPreferences. List displays go to the visit store, keyed by id and expiry string, and to an
 * in-memory set.
 */
package app.news4

import app.account.AccountInfo
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.appnews.AppNews
import java.time.Clock
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import welcome.ScreenVisitStore

open class AppNewsManager(
    private val appPreferences: AppPreferences,
    private val accountInfo: AccountInfo,
    private val targetAppNewsPrefs: ScreenVisitStore,
    private val clock: Clock
) : AppNewsProvider {

    /**
     * Set once main news is marked shown; after that it stays hidden for this instance, even if
     * its count allows more displays.
     */
    private var wasShown = false
    /**
     * Ids recorded here are skipped by findNewsToShow for this instance, whatever their stored
     * visit count.
     */
    private val shownNewsIds = mutableSetOf<String>()

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    override fun getNewsToShow(): AppNews? {
        if (shouldShowMainNews()) return getMainNews()
        
        return findNewsToShow()
    }
    
    override fun hasNewsToShow(): Boolean {
        return shouldShowMainNews() || findNewsToShow() != null
    }
    
    override fun markNewsShown() {
        val mainNewsId = getMainNews()?.id
        if (mainNewsId != null && shouldShowMainNews()) {
            markMainNewsShown(mainNewsId)
            return
        }
        
        recordNewsShown()
    }

    fun getMainNews(): AppNews? {
        return FeatureToggles.APP_NEWS_NEW.value
    }

    fun findNewsToShow(): AppNews? {
        val accountType = accountInfo.accountType
        val currentConfig = FeatureToggles.APP_NEWS_CONFIG.value ?: return null
        val now = ZonedDateTime.now(clock)
        
        val currentRegion = appPreferences.region
        val currentArea = appPreferences.area
        val currentAreas = appPreferences.getAreas()
        val currentCategoryId = appPreferences.categoryId
        val currentParentId = appPreferences.parentId
        
        // List order is priority: the first matching entry wins and the rest are not checked.
        return currentConfig.firstOrNull { news ->
            val newsId = news.id ?: return@firstOrNull false
            val expireDateStr = news.expireDate ?: return@firstOrNull false
            
            if (shownNewsIds.contains(newsId)) return@firstOrNull false
            
            // A missing count means one display per id and expiry; e.g. count 3 with 2 recorded
            // visits passes, but with 3 visits the entry is skipped.
            val showCount = news.appNewsShowCount ?: 1L
            val visitCount = targetAppNewsPrefs.getVisitCount(newsId, expireDateStr)
            if (visitCount >= showCount) return@firstOrNull false
            
            // An unparsable expiry string skips only that entry and does not fail the whole
            // search.
            val expireDateTime = try {
                LocalDate.parse(expireDateStr, dateFormatter).atStartOfDay(clock.zone)
            } catch (e: Exception) {
                return@firstOrNull false
            }
            // News expires at the start of its expiry date
            if (expireDateTime.isBefore(now) || expireDateTime.isEqual(now)) return@firstOrNull false
            
            val params = news.params
            val accountParams = news.accountParams
            
            val newsRegion = params?.region
            val newsArea = params?.area
            
            // Null params or a null field is a wildcard; area may also match any of the saved
            // areas. Ids are compared as strings, so an unset current category or parent never
            // matches a set one.
            val regionMatches = params == null || newsRegion == null || newsRegion == currentRegion
            val areaMatches = params == null || newsArea == null || newsArea == currentArea || newsArea in currentAreas
            val categoryMatches = params == null || params.category == null || params.category == (currentCategoryId?.toString())
            val parentMatches = params == null || params.parent == null || params.parent == currentParentId?.toString()
            
            // Any account passes when accountParams is null or all its flags are null; otherwise a
            // flag must be true for the user's type, so flags that are only false match nobody.
            val isPrivateMatches = accountParams == null || 
                (accountParams.isPrivate == true && accountType.isPrivate()) ||
                (accountParams.isFreePro == true && accountType.isFreePro()) ||
                (accountParams.isPaidPro == true && accountType.isPaidPro()) ||
                (accountParams.isPrivate == null && accountParams.isFreePro == null && accountParams.isPaidPro == null)
            
            regionMatches && areaMatches && categoryMatches && parentMatches && isPrivateMatches
        }
    }


    fun markMainNewsShown(mainAppNewsId: String) {
        val lastAppNewsId = appPreferences.appNewsId
        appPreferences.setAppNewsId(mainAppNewsId)
        // A new id restarts the counter at 1 and the same id adds one: a stored A with count 2
        // becomes 3 when marking A, and 1 when marking B.
        if (lastAppNewsId != mainAppNewsId) {
            appPreferences.appNewsShowCount = 1
        } else {
            appPreferences.appNewsShowCount = 1 + appPreferences.appNewsShowCount
        }
        wasShown = true
    }
    
    fun recordNewsShown() {
        // Main news is not due on this path, so this picks the list entry that is due now.
        val news = getNewsToShow()
        val newsId = news?.id
        val expireDate = news?.expireDate
        
        if (newsId.isNullOrEmpty() || (expireDate == null)) return
        
        targetAppNewsPrefs.recordVisit(newsId, expireDate)
        shownNewsIds.add(newsId)
    }
    
    fun shouldShowMainNews(): Boolean {
    	if (wasShown) return false
    	
        val mainNewsId = getMainNews()?.id.takeUnless { it.isNullOrEmpty() } ?: return false
        val mainNewsShowCount = getMainNews()?.appNewsShowCount ?: return false
        
        val lastAppNewsId = appPreferences.appNewsId
        val lastAppNewsShownCount = appPreferences.appNewsShowCount
        val isSameNews = mainNewsId == lastAppNewsId
        
        // A different stored id shows the news for any non-zero count; with the same id, toggle
        // count 2 shows it after 1 display but not after 2.
        if (isSameNews.not() && mainNewsShowCount != 0L) return true
        if (mainNewsShowCount > lastAppNewsShownCount) return true
        return false
    }
}
