/*
 * Ten named ad statuses; the models here keep status as a plain String.
 */
package by.zalrezo.myadsapi.backend.model

enum class MyAdStatus {
    PENDING_REVIEW,
    DEACTIVATED,
    INACTIVE,
    PENDING_SLOT,
    REFUSED,
    ACTIVE,
    PENDING_REVIEW_AFTER_EDIT,
    PENDING_REVIEW_AFTER_ACTIVATION,
    DELETED,
    HIDDEN
}
