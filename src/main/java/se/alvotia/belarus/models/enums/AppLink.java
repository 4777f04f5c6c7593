/*
 * Names link targets, with _BEGIN and _END as range markers and DEFAULT as the fallback result.
 */
package se.alvotia.belarus.models.enums;

public enum AppLink {

    LINK_CREATE_ACCOUNT,
    LINK_LOST_PASSWORD,
    LINK_ACTIVATE,
    LINK_FEEDBACK,
    LINK_PRIVACY_POLICY,
    LINK_USER_AGREEMENT,

    // Range
    _BEGIN,
    _END,

    DEFAULT;

    /**
     * Compares text with each link name stripped of underscores, case-sensitively: "LINKFEEDBACK"
     * gives LINK_FEEDBACK, while "link_feedback" or null gives DEFAULT. replaceAll and replace act
     * the same here because an underscore has no regex meaning; _BEGIN and _END are never
     * returned.
     */
    public static AppLink getLinkByText(String text) {
        if (LINK_CREATE_ACCOUNT.name().replaceAll("_", "").equals(text))
            return LINK_CREATE_ACCOUNT;
        else if (LINK_LOST_PASSWORD.name().replaceAll("_", "").equals(text))
            return LINK_LOST_PASSWORD;
        else if (LINK_ACTIVATE.name().replaceAll("_", "").equals(text))
            return LINK_ACTIVATE;
        else if (LINK_FEEDBACK.name().replace("_", "").equals(text))
            return LINK_FEEDBACK;
        else if (LINK_PRIVACY_POLICY.name().replace("_", "").equals(text))
            return LINK_PRIVACY_POLICY;
        else if (LINK_USER_AGREEMENT.name().replace("_", "").equals(text))
            return LINK_USER_AGREEMENT;

        return DEFAULT;
    }

}
