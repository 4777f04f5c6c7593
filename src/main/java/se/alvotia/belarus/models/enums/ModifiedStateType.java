/*
 * Five state kinds. Lang refers to the four language-specific ones.
 */
package se.alvotia.belarus.models.enums;

public enum  ModifiedStateType {
    MY_ADS,
    CATEGORIES_RU,
    CATEGORIES_BY,
    REGIONS_RU,
    REGIONS_BY;
}
