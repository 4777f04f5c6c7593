/*
 * Shows one VIP payment option as a radio-style section. Its title describes the duration, view
 * count and price of the PaymentTypeTO passed in as its value. Tapping the section or its radio
 * button marks it checked and reports mSectionID to the change listener. setCheckedRadioButton
 * also sets the background and the divider.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SectionBasePaymentRadioButtonEx;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.PaymentTypeTO;

public class SectionVipPaymentRadioButtonEx extends SectionEx implements SectionBasePaymentRadioButtonEx {

    private RadioButton mRadioButton;
    private ImageView mDelimeterView;
    private LinearLayout mTopLayout;


    public SectionVipPaymentRadioButtonEx(Context context) {
        super(context);
    }

    public SectionVipPaymentRadioButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mRadioButton = (RadioButton) findViewById(R.id.radio_button);
        mDelimeterView = (ImageView) findViewById(R.id.delimeter);
        mTopLayout = (LinearLayout) findViewById(R.id.top_layout);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {

                setCheckedRadioButton(true);
                if (mChangeListener != null){
                    mChangeListener.run(mSectionID);
                }
            }
        };
        // One listener serves both the whole section and the radio button, so both tap targets
        // behave alike.
        setOnClickListener(clickListener);
        mRadioButton.setOnClickListener(clickListener);
    }

    @Override
    public void setSectionValue(SectionData data) {
        super.setSectionValue(data);
        // Only an exact PaymentTypeTO with price text changes the title; subclasses, other values
        // and a missing price leave the title as it was.
        if (data != null && data.getValue() != null && data.getValue().getClass() == PaymentTypeTO.class){
            PaymentTypeTO paymentTypeTO = (PaymentTypeTO) data.getValue();
            String itemTitle;
            if (paymentTypeTO.getPriceText() != null){
                itemTitle = getItemTitle(paymentTypeTO.getType(), paymentTypeTO.getPriceText());
                setTitleText(itemTitle.trim());
            }
        }
    }

    private String getItemTitle(String paymentType, String price){
        StringBuilder itemTitle = new StringBuilder();
        String length, viewsAmount;
        // "polepos_day" uses the first length string with 7 views; every other type falls to
        // default and uses the third length string with 20 views.
        switch (paymentType){
            case "polepos_day":
                length = getContext().getString(R.string.polepos_length_1);
                viewsAmount = getContext().getString(R.string.polepos_views_amount, 7);
                break;

            default:
                length = getContext().getString(R.string.polepos_length_3);
                viewsAmount =  getContext().getString(R.string.polepos_views_amount, 20);
        }

        // The title is HTML markup: the bold length, the grey view count and the bold price on
        // separate lines.
        itemTitle = itemTitle
                .append("<b>")
                .append(length)
                .append("</b>")
                .append(" <br></br><font color='#545454'>")
                .append(viewsAmount)
                .append("</font>")
                .append("<br></br> <b>")
                .append(price)
                .append("</b>");

        return itemTitle.toString();
    }

    @Override
    public void setCheckedRadioButton(boolean isChecked) {
        // The checked state drives three views together: a light blue background, the checked
        // radio button and a visible divider; unchecked gives a white background and hides the
        // divider.
        mTopLayout.setBackgroundResource(isChecked ? R.color.light_blue : R.color.white);
        mRadioButton.setChecked(isChecked);
        mDelimeterView.setVisibility(isChecked ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_vip_radio_button;
    }
}
