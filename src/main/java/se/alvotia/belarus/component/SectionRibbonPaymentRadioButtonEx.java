/*
 * Payment option row with a radio button, a price text and a ribbon label that RibbonDecorator
 * styles from the payment type. A click on the row or on the radio button checks it and passes
 * mSectionID to mChangeListener. setCheckedRadioButton switches the background, the radio state
 * and the delimiter together. Price and ribbon are filled by setSectionValue when the value is a
 * PaymentTypeTO.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import by.zalrezo.ribbons.ui.RibbonDecorator;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SectionBasePaymentRadioButtonEx;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.PaymentTypeTO;

public class SectionRibbonPaymentRadioButtonEx extends SectionEx implements SectionBasePaymentRadioButtonEx {

    private LinearLayout mTopLayout;
    private RadioButton mRadioButton;
    private ImageView mDelimeterView;
    private TextView price;
    private TextView ribbon;

    private RibbonDecorator ribbonDecorator;

    public SectionRibbonPaymentRadioButtonEx(Context context) {
        super(context);
    }

    public SectionRibbonPaymentRadioButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initComponents() {
        mRadioButton = findViewById(R.id.radio_button);
        mDelimeterView = findViewById(R.id.delimeter);
        mTopLayout = findViewById(R.id.top_layout);
        ribbon = findViewById(R.id.ribbon);
        price = findViewById(R.id.price);
        // The application graph's ribbon decorator (the program's; RibbonDecorator is an interface now).
        ribbonDecorator = app.di2.AppComponent.ComponentHolder.get(se.alvotia.belarus.app.MApplication.getInstance()).getRibbons();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // One listener serves both the row and the radio button, so both behave the same. The row
        // is checked before the callback runs; unchecking other rows is left to the callback's
        // receiver.
        View.OnClickListener onClickListener = v -> {
            setCheckedRadioButton(true);
            if (mChangeListener != null) {
                mChangeListener.run(mSectionID);
            }
        };
        setOnClickListener(onClickListener);
        mRadioButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setSectionValue(SectionData sectionData) {
        super.setSectionValue(sectionData);
        // The class must match PaymentTypeTO exactly (getClass() ==), so a subclass instance is
        // ignored. Price and ribbon change only when the price text is non-null; otherwise they
        // keep their previous content.
        if (sectionData != null && sectionData.getValue() != null && sectionData.getValue().getClass() == PaymentTypeTO.class) {
            PaymentTypeTO paymentType = (PaymentTypeTO) sectionData.getValue();
            if (paymentType.getPriceText() != null) {
                price.setText(paymentType.getPriceText());
                ribbonDecorator.decorateRibbon(paymentType.getType(), ribbon, false);
            }
        }
    }

    @Override
    public void setCheckedRadioButton(boolean checked) {
        // Checked gives a light blue background and a visible delimiter. Unchecked gives white and
        // removes the delimiter from the layout.
        mTopLayout.setBackgroundResource(checked ? R.color.light_blue : R.color.white);
        mRadioButton.setChecked(checked);
        mDelimeterView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_ribbon_radio_button;
    }
}
