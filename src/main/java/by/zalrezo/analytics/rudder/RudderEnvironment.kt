package by.zalrezo.analytics.rudder

import app.network2.ApiUrls

/**
 * The Rudder source an app build reports to: PRO for release builds, PRE for debug builds. The
 * data plane is a path under the backend base (ApiUrls), read when the client is built; the
 * deploy stage and tag are the ones the Pulse tracker reports for the same builds.
 */
enum class RudderEnvironment(
    val key: String,
    val deployStage: String,
    val deployTag: String,
) {
    PRO(key = "zalrezo-android-pro", deployStage = "pro", deployTag = "zalrezo-android-pro"),
    PRE(key = "zalrezo-android-pre", deployStage = "pre", deployTag = "zalrezo-android-pre");

    val url: String
        get() = ApiUrls.websiteUrl + "rudder/"
}
