/*
 * Picks the widget kind for a form field from its type string, its group string and a
 * single-choice flag. getSectionTypeByType checks the type against fixed literals in order. For
 * select-like, range, checkboxlist and radiobutton types, the group then refines the choice. Null
 * or unknown types give EDIT_TEXT_VIEW_EX_TEXT, and matching is exact and case-sensitive.
 */
package se.alvotia.belarus.models.enums;

public enum SectionType {
    SPINNER_VIEW_EX,
    SPINNER_GROUP_VIEW_EX,
    CHECKBOX_VIEW_EX,
    EDIT_TEXT_VIEW_EX_TEXT,
    EDIT_TEXT_VIEW_EX_NUMBER,
    EDIT_TEXT_VIEW_EX_FLOAT,
    PRICE_VIEW_EX,
    TYPE_VIEW_EX,
    AD_TYPE_VIEW_EX,
    SLIDER_VIEW_EX,
    SPINNER_ICON_MULTIPLE_VIEW_EX,
    SPINNER_COLOR_MULTIPLE_VIEW_EX,
    SPINNER_ICON_SINGLE_VIEW_EX,
    SPINNER_COLOR_SINGLE_VIEW_EX,
    HALVA_WIDGET;

    public static SectionType getSectionTypeByType(String value, String group, boolean isSingle) {
        if (value != null) {
            if (value.equals("select")
                    || value.equals("linkshelf")
                    || value.equals("multiple_dropdownlist")) {

                // The grouped spinner needs both a multi-choice field and the group "group". For
                // example, ("select", "group", true) returns SPINNER_VIEW_EX.
                if (!isSingle && group != null && group.equals("group")) {
                    return SPINNER_GROUP_VIEW_EX;
                }

                return SPINNER_VIEW_EX;
            }

            if (value.equals("checkbox")) {
                return CHECKBOX_VIEW_EX;
            }
            if (value.equals("number")) {
                return EDIT_TEXT_VIEW_EX_NUMBER;
            }
            if (value.equals("float")) {
                return EDIT_TEXT_VIEW_EX_FLOAT;
            }
            if (value.equals("textfield")) {
                return EDIT_TEXT_VIEW_EX_TEXT;
            }
            // "numericfield" gives the same number input as "number".
            if (value.equals("numericfield")) {
                return EDIT_TEXT_VIEW_EX_NUMBER;
            }

            if (value.equals("slider")) {
                return SLIDER_VIEW_EX;
            }
            if (value.equals("range")) {

                // A range whose group is "select" becomes a spinner; every other range, including
                // a null group, becomes a slider.
                if (group != null && group.equals("select")) {
                    return SPINNER_VIEW_EX;
                }

                return SLIDER_VIEW_EX;
            }
            // The group "color" gives the color picker. "icon", "format", any other group or null
            // all give the icon picker.
            if (value.equals("checkboxlist")) {
                if (group != null) {
                    if (group.equals("color")) {
                        return SPINNER_COLOR_MULTIPLE_VIEW_EX;
                    }

                    if (group.equals("icon") || group.equals("format")) {
                        return SPINNER_ICON_MULTIPLE_VIEW_EX;
                    }

                }

                return SPINNER_ICON_MULTIPLE_VIEW_EX;
            }
            // This mirrors checkboxlist but uses the single-choice variants.
            if (value.equals("radiobutton")) {
                if (group != null) {
                    if (group.equals("color")) {
                        return SPINNER_COLOR_SINGLE_VIEW_EX;
                    }

                    if (group.equals("icon") || group.equals("format")) {
                        return SPINNER_ICON_SINGLE_VIEW_EX;
                    }

                }

                return SPINNER_ICON_SINGLE_VIEW_EX;
            }
            if (value.equals("halva")) {
                return HALVA_WIDGET;
            }
        }

        // A null or unrecognized type, such as "date", falls back to a plain text input.
        return EDIT_TEXT_VIEW_EX_TEXT;
    }
}
