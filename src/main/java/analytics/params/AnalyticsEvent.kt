package analytics.params

/**
 * An event for the app-wide trackers (AppMetrica, Airbridge): their eventClass is this type, so
 * only events that implement it reach them.
 */
interface AnalyticsEvent : ParamsProvider
