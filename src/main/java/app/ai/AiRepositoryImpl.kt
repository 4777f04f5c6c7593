package app.ai

/**
 * The app graph's AiRepository. The interface declares no members and its one holder
 * (vin.VinRepository) calls none, so there is nothing to implement.
 */
class AiRepositoryImpl : AiRepository
