/*
 * A section field that acts like a button: tapping it notifies the change listener, and the chosen
 * text is shown beneath the title. The constructor reads the title and initial text from XML
 * attributes and enables the button. The value goes in and out as the displayed String. disable
 * switches the click handler, focusability, arrow and background together.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.AnimationUtil;

public class SectionChooserButtonEx extends SectionParameterEx {

    private LinearLayout mButtonLayout;
    private IconTextView mArrowView;
    private TextView mTextView;

    private View.OnClickListener mOnClickListener;

    public SectionChooserButtonEx(Context context) {
        super(context);
    }

    public SectionChooserButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by their position in the styleable array, here indexes 2 and 0, so
        // these must follow the declared attribute order.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SectionChooserButtonEx,
                0, 0
        );

        // The disable(false) call inside this block puts mOnClickListener back, so it must run
        // after initListeners has assigned that listener; otherwise the button would have no click
        // handler.
        try {
            String mTitle = a.getString(
                    2
            );

            String mTextValue = a.getString(
                    0
            );

            // enable button at start
            disable(false);

            if (mTitle != null) {
                setTitleText(mTitle);
            }

            if (mTextValue != null) {
                mTextView.setText(mTextValue);
            }

        } finally {
            a.recycle();
        }
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mTextView = (TextView) findViewById(R.id.text);
        mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
        mArrowView = (IconTextView) findViewById(R.id.arrow);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported with null, so the listener learns only that the chooser was
                // pressed and gets no value.
                if (mChangeListener != null) {
                    mChangeListener.run(null);
                }
            }
        };
        setOnClickListener(mOnClickListener);
    }

    @Override
    public SectionData getSectionValue() {
        // The value is whatever text is shown right now, including an empty string.
        return new SectionData(mTextView.getText().toString());
    }

    @Override
    public void setSectionValue(SectionData mData) {
        // The value is cast to String, so a non-null value must be a String. Null data, a null
        // value or an empty string all lead to the cleared branch.
        String mStringValue = (mData != null && mData.getValue() != null && ((String)mData.getValue()).length() > 0)
                ? ((String) mData.getValue()) : "";

        if (mStringValue.length() > 0) {
            // The title display is switched by whether a non-empty value is present.
            AnimationUtil.setShowTitle(true, this);
            mTextView.setText((String) mData.getValue());
        } else {
            AnimationUtil.setShowTitle(false, this);
            mTextView.setText("");
        }

        // Each call clears the error, including calls that clear the value.
        clearErrorTitle();
    }

    public void disable(boolean disable) {
        // Disabling removes the click handler, focus and clickability, hides the arrow and uses
        // the gray color; enabling restores each of these.
        setOnClickListener(disable ? null : mOnClickListener);
        setFocusable(!disable);
        setClickable(!disable);
        mArrowView.setVisibility(disable ? View.GONE : View.VISIBLE);

        // View.setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mButtonLayout.setBackground(MApplication.getInstance().getResources().getDrawable(
                    disable ? R.color.gray_goose : R.drawable.selector_button_green
            ));
        } else {
            mButtonLayout.setBackgroundDrawable(MApplication.getInstance().getResources().getDrawable(
                    disable ? R.color.gray_goose : R.drawable.selector_button_green
            ));
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_chooser_button;
    }

    /**
     * The parameter is ignored; the title comes only from attributes or setTitleText.
     */
    @Override
    public void setParameter(SectionParameter mParameter) {
        // unnecessary
    }
}
