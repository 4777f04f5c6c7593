/*
 * A plain CheckBox that implements the section-parameter interface so it can stand among other
 * section views. Its value is a boolean wrapped in SectionData, and the parameter name becomes the
 * checkbox label. The error, subtitle and change-listener hooks do nothing. It builds itself in
 * code instead of inflating a layout, which is why its layout id is 0.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.SectionBaseParameterEx;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.Controller;

public class SectionCheckBoxEx extends CheckBox implements SectionBaseParameterEx {

    protected String mSectionID;

    public SectionCheckBoxEx(Context context) {
        super(context);
        initSection();
    }

    public SectionCheckBoxEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSection();
    }

    /**
     * Both constructors apply full-width, wrap-content layout params with 10dp left, top and right
     * margins and no bottom margin, converting dp to pixels with truncation.
     */
    private void initSection() {
        setButtonDrawable(R.drawable.selector_checkbox);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        layoutParams.setMargins(
                (int) Controller.convertDpToPixels(10),
                (int) Controller.convertDpToPixels(10),
                (int) Controller.convertDpToPixels(10),
                0
        );
        setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public Map<String, Object> getValues() {
        // This returns no map; the state is exposed through getSectionValue instead.
        return null;
    }

    @Override
    public void setSectionID(String mSectionID) {
        this.mSectionID = mSectionID;
    }

    @Override
    public String getSectionID() {
        return mSectionID;
    }

    @Override
    public SectionData getSectionValue() {
        return new SectionData(isChecked());
    }

    @Override
    public void setSectionValue(SectionData mData) {
        // Null data leaves the state as it is, and data with a null value unchecks. A Boolean is
        // used as is, and only the String "1" counts as checked. Any other value unchecks, for
        // example "true", "0" or Integer 1, since Integer 1 does not equal "1".
        if (mData != null) {
            boolean isChecked = false;

            if (mData.getValue() != null) {
                if (mData.getValue().getClass() == Boolean.class) {
                    isChecked = (boolean) mData.getValue();
                } else if (mData.getValue().equals("1")) {
                    isChecked = true;
                }
            }
            setChecked(isChecked);
        }
    }

    @Override
    public void setErrorText(String errorText) {
        // unnecessary
    }

    @Override
    public void setChangeListener(SCallback mChangeListener) {
        // unnecessary
    }

    @Override
    public boolean isGroupSection() {
        return false;
    }

    @Override
    public void setTitleText(String titleText) {
        setText(titleText);
    }

    @Override
    public void setSubTitleText(String subTitleText) {
        // unnecessary
    }

    @Override
    public void setParameter(SectionParameter mParameter) {
        // mParameter must not be null; its name becomes the checkbox label.
        setTitleText(mParameter.getName());
    }

    @Override
    public void setSubErrorText(String titleError, String subTitleError) {
        // unnecessary
    }

    /**
     * The checkbox is its own view, so this returns this.
     */
    @Override
    public View getView() {
        return this;
    }
}
