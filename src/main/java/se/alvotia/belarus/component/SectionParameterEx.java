/*
 * Base for parameter sections that have an error line below the field. setErrorText shows the text
 * as HTML, expands the error view and requests focus. Null or empty text collapses and clears it.
 * getValues returns null unless a subclass overrides it.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SectionBaseParameterEx;
import se.alvotia.belarus.utils.AnimationUtil;

public abstract class SectionParameterEx extends SectionEx implements SectionBaseParameterEx {

    protected TextView mErrorTitle;

    public SectionParameterEx(Context context) {
        super(context);
    }

    public SectionParameterEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        mErrorTitle = findViewById(R.id.error_title);
    }

    @Override
    public void setErrorText(String errorText) {
        // The text is read as HTML, so markup such as <b> is rendered; null shows an empty line.
        mErrorTitle.setText(errorText != null ? Html.fromHtml(errorText) : "");
        if (errorText != null && errorText.length() > 0) {
            AnimationUtil.expandView(mErrorTitle);
            // Requests focus so that the section showing the error receives it.
            requestFocus();
        } else {
            clearErrorTitle();
        }
    }

    @Override
    public void setSubErrorText(String errorText, String subErrorText) {}

    /**
     * Collapses the view first and then empties it. Subclasses call it to hide the error once the
     * user edits the field.
     */
    public void clearErrorTitle() {
        AnimationUtil.collapseView(mErrorTitle);
        mErrorTitle.setText("");
    }

    @Override
    public Map<String, Object> getValues() {
        return null;
    }

}
