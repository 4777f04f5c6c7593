/*
 * Wraps a single TextView from the tv_address layout as a section whose text is set directly
 * through setText. setParameter and setSectionValue ignore their arguments, so the label changes
 * only when code calls setText.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;

public class SectionLabelEx extends SectionParameterEx {
    private TextView tvLabel;

    public SectionLabelEx(Context context) {
        super(context);
    }

    public SectionLabelEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        tvLabel = (TextView) findViewById(R.id.label);
    }

    /**
     * tvLabel is assigned in initComponents, so this works only after that lookup has run.
     */
    public void setText(String text) {
        tvLabel.setText(text);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.tv_address;
    }

    @Override
    public void setParameter(SectionParameter parameter) {

    }

    @Override
    public void setSectionValue(SectionData data) {

    }
}
