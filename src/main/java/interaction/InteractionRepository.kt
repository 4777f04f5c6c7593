package interaction

/**
 * The user's interactions with adverts, provided by the app graph to the ad view's advert
 * repository. The ad view's graph only passes it on; it calls no member of it.
 */
interface InteractionRepository
