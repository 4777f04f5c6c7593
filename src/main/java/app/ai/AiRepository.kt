package app.ai

/**
 * The AI service repository the app graph hands to the ad view (the VIN report screen reads it).
 * The ad view's graph only passes it on; it calls no member of it.
 */
interface AiRepository
