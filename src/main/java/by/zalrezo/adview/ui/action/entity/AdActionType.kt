package by.zalrezo.adview.ui.action.entity

/**
 * Which sheet an ad action was chosen from: the management actions or the paid promotion ones.
 * Passed between screens by name.
 */
enum class AdActionType {
    MANAGE,
    PROMOTION
}
