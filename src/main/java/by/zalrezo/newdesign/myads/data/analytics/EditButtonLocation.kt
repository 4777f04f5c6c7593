/*
 * Declares the two places an edit button can sit: draft block or action menu.
 */
package by.zalrezo.newdesign.myads.data.analytics

enum class EditButtonLocation {
    DRAFT_BLOCK,
    ACTION_MENU
}
