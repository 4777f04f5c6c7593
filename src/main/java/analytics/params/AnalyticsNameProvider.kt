package analytics.params

/**
 * An event for Firebase Analytics: FirebaseAnalyticsImpl's eventClass is this type, so only events
 * that implement it are logged there under the name they give.
 */
interface AnalyticsNameProvider : ParamsProvider
