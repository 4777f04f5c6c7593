/*
 * Three info bar kinds, plain constants with no data.
 */
package se.alvotia.belarus.models.enums;

public enum  InfoBarType {
    QUESTION_RATE,
    RATE,
    SUPPORT_RATE;
}
