package se.alvotia.belarus.models.other;

import java.io.Serializable;

/**
 * What MDialogFragment shows: an icon-font glyph, a title and a text, each either a string
 * resource (0 = not set) or a ready string (title and text are rendered as HTML), and an optional
 * label for the confirm button. Serializable because the dialog keeps it in its arguments.
 * {@link #empty()} is the "nothing to show" value.
 */
public class DataForShowDialog implements Serializable {

    private int iconID;
    private int titleID;
    private int textID;
    private String title;
    private String text;
    private int confirmButtonResId;

    private DataForShowDialog() {
    }

    public DataForShowDialog(int iconID, int titleID, int textID) {
        this.iconID = iconID;
        this.titleID = titleID;
        this.textID = textID;
    }

    public DataForShowDialog(int iconID, int titleID, int textID, int confirmButtonResId) {
        this(iconID, titleID, textID);
        this.confirmButtonResId = confirmButtonResId;
    }

    public DataForShowDialog(int iconID, int titleID, String text) {
        this.iconID = iconID;
        this.titleID = titleID;
        this.text = text;
    }

    public DataForShowDialog(int iconID, String title, String text) {
        this.iconID = iconID;
        this.title = title;
        this.text = text;
    }

    /** A value with nothing set; {@link #isEmpty()} is true for it. */
    public static DataForShowDialog empty() {
        return new DataForShowDialog();
    }

    /** True when neither an icon, a title nor a text is set. */
    public boolean isEmpty() {
        return iconID == 0 && titleID == 0 && textID == 0 && title == null && text == null;
    }

    public int getIconID() {
        return iconID;
    }

    public int getTitleID() {
        return titleID;
    }

    public int getTextID() {
        return textID;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getConfirmButtonResId() {
        return confirmButtonResId;
    }
}
