package app.network2

/**
 * Fixed client settings the app hands to its backend and to the SDKs it starts: the app's package
 * name, the app_id sent with authorised requests, and the keys of the outside services. The keys
 * are placeholders to be filled in for a real deployment; the URLs come from [ApiUrls].
 */
object ApiConfig {

    /**
     * The application id, sent as client_id of the Apple sign-in page.
     */
    const val packageName: String = "se.alvotia.belarus"

    /**
     * The app_id query parameter of requests signed with the session hash.
     */
    const val platform: String = "android"

    /**
     * The AppMetrica API key.
     */
    const val clientUuid: String = "<appmetrica-api-key>"

    /**
     * The Huawei AppGallery app id push tokens are requested for.
     */
    const val ALTERNATIVE_APP_ID: String = "<huawei-app-id>"

    /**
     * The Mindbox endpoint the SDK reports to.
     */
    const val userAgentName: String = "<mindbox-endpoint-id>"

    /**
     * The two keys the image uploader takes with a token upload.
     */
    const val firstKey: String = "<image-uploader-first-key>"
    const val secondKey: String = "<image-uploader-second-key>"

    /**
     * The bapi service, base of the regions tree.
     */
    val bapiUrl: String
        get() = ApiUrls.bapiApiUrl
}
