/*
 * A chooser between a private person and a company, built from two toggles that are kept mutually
 * exclusive. isCompany is the single source of truth. Each change goes through setIsCompany, which
 * checks one toggle, unchecks the other and reports the new value to the change listener. The
 * choice is saved and restored in a Bundle under "company_ad" and exported by getAllData.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.R;

public class SectionChooserPersonTypeViewEx extends SectionEx {

    private ToggleButton mPersonToggle;
    private ToggleButton mCompanyToggle;
    /**
     * The default is false, meaning person.
     */
    private Boolean isCompany = false;

    public SectionChooserPersonTypeViewEx(Context context) {
        super(context);
    }

    public SectionChooserPersonTypeViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_person_type;
    }

    public Boolean getIsCompany() {
        return isCompany;
    }

    /**
     * The listener is notified on every call, including restores and repeats of the same value.
     */
    public void setIsCompany(Boolean isCompany) {
        this.isCompany = isCompany;
        mPersonToggle.setChecked(!isCompany);
        mCompanyToggle.setChecked(isCompany);
        if (mChangeListener != null) {
            mChangeListener.run(isCompany);
        }
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        mPersonToggle = (ToggleButton) findViewById(R.id.person_toggle);
        mCompanyToggle = (ToggleButton) findViewById(R.id.company_toggle);

        setSubTitleText(getResources().getString(R.string.choose_account_type));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        OnClickListener onToggleClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToggleButton mToggle = (ToggleButton) view;

                // A tag of "0" means person and any other tag means company. Tapping an
                // already-checked toggle unchecks it by default, so it is forced back on, and one
                // toggle always stays checked.
                if (mToggle.isChecked()) {
                    setIsCompany(!view.getTag().equals("0"));
                } else {
                    mToggle.setChecked(true);
                }
            }
        };

        mPersonToggle.setOnClickListener(onToggleClickListener);
        mCompanyToggle.setOnClickListener(onToggleClickListener);
    }

    public void onViewStateRestored(Bundle savedInstance) {
        // A missing key reads as false (person), and restoring also fires the change listener.
        setIsCompany(savedInstance.getBoolean("company_ad"));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("company_ad", isCompany);
    }

    /**
     * A new map is built on each call, so changing it does not affect this view.
     */
    public HashMap<String, Object> getAllData() {
        HashMap<String, Object> mData = new HashMap<String, Object>();

        mData.put("company_ad", isCompany);

        return mData;
    }

    @Override
    public Map<String, Object> getValues() {
        return null;
    }
}
