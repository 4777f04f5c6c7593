package targeting

/**
 * Ad targeting values (PUIDs) that the banner views put into each ad request: who the user is,
 * what the screen is about, and extra key/value parameters.
 */
interface ApplyButtonModelBase {

    fun userPuids(): UserPuids

    fun contextPuids(): ContextPuids

    /**
     * A fresh mutable map on every call: callers add their own keys to it before the request.
     */
    fun parameters(): MutableMap<String, String>

    /** Age and gender of the user; null when unknown, and then left out of the request. */
    interface UserPuids {
        val age: String?
        val gender: String?
    }

    /** The screen's search query (null when there is none) and its context tags. */
    interface ContextPuids {
        fun contextQuery(): String?
        fun contextTags(): List<String>
    }
}
