package model

/**
 * An advert model the ad view's repository stores when a source emits one. No member of it is
 * read anywhere in the code, so it carries none.
 */
class AdModel
