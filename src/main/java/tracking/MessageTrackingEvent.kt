package tracking

/**
 * A tracking event about a single message of a conversation (sent, system message shown or clicked).
 */
interface MessageTrackingEvent : TrackingEvent
