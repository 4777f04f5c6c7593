/*
 * Describes one page hit as a set of optional attributes around a required page name. Nested enums
 * map each choice to the numeric or short code held in their value. Key lists the custom criteria
 * slots, which setCustomCriteria in the extensions passes on by their value strings.
 */
package by.zalrezo.analytics.xiti

/**
 * Every field except pageName defaults to null, so callers name only the fields that apply to the
 * page.
 */
data class XitiTag(
        val implicationDegree: Int? = null,
        val pageName: String,
        val regionId: Long? = null,
        val searchTerm: String? = null,
        val parentId: Long? = null,
        val categoryId: Long? = null,
        val advertSource: AdvertSource? = null, // private or pro
        val advertId: String? = null,
        val advertType: AdvertType? = null, // sell or let
        val pageType: PageType? = null, // list, home or ad view
        val advertTitle: String? = null,
        val isEmptyResult: Boolean? = null,
        val xitiPage: Page? = null,
        val areaId: Long? = null,
        val totalCount: Long? = null,
        val accountId: Long? = null,
        val accountType: AccountType? = null
) {

    /**
     * Codes the site sections as 1 to 15 in declaration order.
     */
    enum class Level2(val value: Int) {
        HOME_PAGE(1),
        ALL_CATEGORIES(2),
        REAL_ESTATE(3),
        VIHICLES(4),
        HOME_AND_PERSONAL_ITEMS(5),
        LEISURE_SPORTS_HOBBY(6),
        ELECTRONICS(7),
        JOBS_SERVICES(8),
        OTHERS(9),
        AD_INSERTION(10),
        AD_REPLY(11),
        MY_ACCOUNT(12),
        ERROR_PAGES(13),
        OPTION_PAGES(14),
        PREMIUM_PRODUCTS(15)
    }

    /**
     * Page is the type of xitiPage and codes the page kind as 1 to 4.
     */
    enum class Page(val value: Int) {
        AD_VIEW(1),
        LIST(2),
        AD_INSERTION_FORM(3),
        AD_REPLY(4)
    }

    enum class PageName(val value: String) {
        LIST("list"),
        SAVED_SEARCHES("my_account_saved_search"),
        SAVED_SEARCHES_LISTING("my_account_saved_search_listing")
    }

    /**
     * AccountType and AdvertSource use the same codes: "1" for private and "2" for pro.
     */
    enum class AccountType(val value: String) {
        PRIVATE("1"),
        PRO("2")
    }

    enum class AdvertType(val value: String) {
        SELL("s"),
        LET("u")
    }

    enum class AdvertSource(val value: String) {
        PRIVATE("1"),
        PRO("2")
    }

    enum class PageType(name: String) {
        HOME("Home"),
        LIST("List"),
        ADVERT_VIEW("AdView")
    }

    enum class Key(val value: String) {
        REGION ("1"),
        SEARCH_TERM ("2"),
        PARENT ("3"),
        ADVERT_SOURCE("4"),
        ADVERT_ID ("5"),
        ADVERT_TYPE ("6"),
        CATEGORY ("7"),
        PAGE_TYPE ("8"),
        NEW_VISITORS ("7"),
        ADVERT_REPLY_TYPE ("8"),
        ADVERT_TITLE ("11"),
        ZERO_RESULT_SEARCH ("12"),
        VERTICALS("13")
    }
}
