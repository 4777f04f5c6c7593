/*
 * A selectable payment-type row: a radio button with an icon, a title and an expandable
 * description, filled from a PaymentTypeTO. Tapping the row or the radio marks it selected through
 * setCheckedRadioButton and reports mSectionID to the change listener. Selecting changes the
 * background and divider, and expands the description; deselecting collapses it.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SectionBaseBumpRadioButtonEx;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.utils.AnimationUtil;

public class SectionBumpRadioButtonEx extends SectionEx implements SectionBaseBumpRadioButtonEx {

    private RadioButton mRadioButton;
    private ImageView mArrowView;
    private ImageView mIconView;
    private ImageView mDelimeterView;
    private TextView mTextView;
    private LinearLayout mTopLayout;

    public SectionBumpRadioButtonEx(Context context) {
        super(context);
    }

    public SectionBumpRadioButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_bump_radio_button;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mRadioButton = (RadioButton) findViewById(R.id.radio_button);
        mIconView = (ImageView) findViewById(R.id.icon);
        mDelimeterView = (ImageView) findViewById(R.id.delimeter);
        mTopLayout = (LinearLayout) findViewById(R.id.top_layout);
        mArrowView = (ImageView) findViewById(R.id.arrow);
        mTextView = (TextView) findViewById(R.id.text);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The same listener is set on the row and on the radio button, so either one selects the
        // row. It always passes true, so this class clears a row only through a
        // setCheckedRadioButton(false) call.
        OnClickListener listener = new OnClickListener() {

            @Override
            public void onClick(View view) {

                setCheckedRadioButton(true);

                // notify about toggle through interface
                if (mChangeListener != null) {
                    mChangeListener.run(mSectionID);
                }
            }
        };

        setOnClickListener(listener);
        mRadioButton.setOnClickListener(listener);
    }

    @Override
    public Map<String, Object> getValues() {
        return null;
    }

    @Override
    public void showAdditionalInfo(boolean show) {

        // The arrow turns to 270 degrees when the text is open and 90 degrees when it is closed.
        mArrowView.setRotation(show ? 270.0f : 90.0f);

        // Opening animates the text and focuses it; closing hides it at once with no animation.
        if (show) {
            AnimationUtil.expandOrCollapseView(mTextView, true);
            mTextView.requestFocus();
        } else {
            mTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSectionValue(SectionData mData) {

        super.setSectionValue(mData);

        // The class is compared exactly, so a subclass of PaymentTypeTO fills nothing here.
        if (mData != null && mData.getValue() != null && mData.getValue().getClass() == PaymentTypeTO.class) {

            PaymentTypeTO mPaymentTypeTO = (PaymentTypeTO) mData.getValue();

            if (mPaymentTypeTO.getName() != null) {
                // Newlines become HTML break tags so that line breaks survive HTML rendering.
                setTitleText(mPaymentTypeTO.getName().replaceAll("\n", "<br></br>").trim());
            }
            if (mPaymentTypeTO.getText() != null) {
                mTextView.setText(Html.fromHtml(mPaymentTypeTO.getText().replaceAll("\n", "<br></br>").trim()));
            }
            if (mPaymentTypeTO.getImageUrl() != null) {
                // Glide loads the icon asynchronously into mIconView.
                Glide.with(mContext).load(mPaymentTypeTO.getImageUrl()).into(mIconView);
            }
        }
    }

    @Override
    public void setCheckedRadioButton(boolean selected) {
        mTopLayout.setBackgroundResource(selected ? R.color.light_blue : R.color.white);
        mRadioButton.setChecked(selected);
        mDelimeterView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The text opens only when the row is selected and the text is not already showing, so
        // selecting an open row again does not restart the animation; deselecting always hides it.
        showAdditionalInfo(selected && mTextView.getVisibility() != View.VISIBLE);
    }

    @Override
    public RadioButton getRadioButton() {
        return mRadioButton;
    }
}
