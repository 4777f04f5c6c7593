/*
 * Shows an ad-type parameter either as a grid of toggle buttons to choose from or as a read-only
 * line naming the current choice. setSectionValue stores the value in mValue, and setParameter
 * reads it to decide which button starts checked or which name to show. The grid is built only
 * when an action type other than EDIT_AD is set and there are at least two entries; a null action
 * type gives the read-only line. A click leaves only the clicked button checked, stores its tag in
 * mValue and notifies the change listener.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.enums.AdActionType;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;

public class SectionTypeViewEx extends SectionParameterEx {

    private List<SectionData> mSectionDataList;
    private TableLayout mTableLayout;
    private TextView mCheckedTitleView;
    private String mTitleText;
    /**
     * Shared by every row added to the table.
     */
    private ViewGroup.LayoutParams layoutParams;
    private AdActionType mActionType;
    private boolean mIsShowAllButton;
    private View.OnClickListener toggleButtonListener;
    /**
     * Every button a click must uncheck, including the optional all button whose tag is null.
     */
    private List<ToggleButton> toggleButtons;

    public SectionTypeViewEx(Context context, AdActionType actionType, boolean isShowAllBtn) {
        super(context);
        mActionType = actionType;
        mIsShowAllButton = isShowAllBtn;
    }

    public SectionTypeViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTableLayout = (TableLayout) findViewById(R.id.table_layout);
        mCheckedTitleView = (TextView) findViewById(R.id.checked_title);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toggleButtonListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click is a change when the button's tag differs from the current value,
                // compared null-safely; the first two clauses handle one side being null, so
                // equals runs only when both are set. Example: value "sell" and a click on the
                // "rent" button checks it, unchecks all others, stores "rent" and reports it.
                if (view.getTag() != null && mValue.getValue() == null
                        || view.getTag() == null && mValue.getValue() != null
                        || mValue.getValue() != null && !view.getTag().equals(mValue.getValue())){
                    ((ToggleButton) view).setChecked(true);
                    for (ToggleButton button : toggleButtons) {
                        if (!view.equals(button)){
                            button.setChecked(false);
                        }
                    }
                    mValue.setValue((String) view.getTag());
                    if (mChangeListener != null){
                        mChangeListener.run(view.getTag());
                    }
                }else {
                    ((ToggleButton) view).setChecked(true);
                }
            }
        };
    }

    @Override
    public void setParameter(SectionParameter param) {

        // Checked state comes from mValue as it is now; a later setSectionValue only replaces
        // mValue and does not update the buttons.
        mSectionDataList = param.getSectionDataList();
        mTitleText = param.getName();

        if (mActionType != null && !mActionType.equals(AdActionType.EDIT_AD)){
            if (mSectionDataList != null && mSectionDataList.size() > 1) {
                toggleButtons = new ArrayList<>();

                // Each row holds entries i and i+1, so five entries give three rows and the last
                // shows only its left button.
                for (int i = 0; i < mSectionDataList.size(); i += 2){

                    LayoutInflater inflater = (LayoutInflater) MApplication.getInstance().
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout row = (LinearLayout) inflater.inflate(R.layout.section_type_table_row, this, false);

                    // Rows after the first show a divider; only the first row can show the all
                    // button, whose null tag means no value and which starts checked when mValue
                    // is null.
                    if (i > 0){
                        View divider = row.findViewById(R.id.delimeter);
                        divider.setVisibility(VISIBLE);
                    }else if (mIsShowAllButton){
                        ToggleButton allButton = (ToggleButton) row.findViewById(R.id.all_button);
                        allButton.setVisibility(VISIBLE);
                        allButton.setTag(null);
                        if (mValue.getValue() == null){
                            allButton.setChecked(true);
                        }
                        toggleButtons.add(allButton);
                    }
                    toggleButtons.add(initButton((ToggleButton) row.findViewById(R.id.left_button), mSectionDataList.get(i), mValue.getValue() != null ? (String) mValue.getValue() : ""));
                    if (i+1 < mSectionDataList.size()){
                        ToggleButton rightButton = (ToggleButton) row.findViewById(R.id.right_button);
                        initButton(rightButton, mSectionDataList.get(i + 1), mValue.getValue() != null ? (String) mValue.getValue() : "");
                        rightButton.setVisibility(VISIBLE);
                        toggleButtons.add(rightButton);
                    }
                    mTableLayout.addView(row, layoutParams);
                }

                //Set background
                mTableLayout.setBackgroundResource(R.drawable.shape_rectangle_gray_fill_in_white);


                setTitleText(mTitleText);

                for (ToggleButton button : toggleButtons){
                    button.setOnClickListener(toggleButtonListener);
                }
                // Returning skips the hiding below, which every other path reaches.
                return;
            }
        }else {

            // Read-only path: shows the name of the entry whose value equals mValue, prefixed by
            // the title when there is one, so title "Type" and name "Sell" give "Type Sell".
            if (mSectionDataList != null) {
                for (SectionData data : mSectionDataList) {
                    if (data.getValue() != null && mValue != null && mValue.getValue() != null
                            && data.getValue().equals(mValue.getValue())
                            && data.getName() != null){
                        String checkedTitle = mTitleText != null ? mTitleText + " " + data.getName() : data.getName();
                        mCheckedTitleView.setText(checkedTitle);
                        break;
                    }
                }
            }
            mCheckedTitleView.setVisibility(VISIBLE);
        }

        // Reached in read-only mode and also in choice mode with fewer than two entries, which
        // then shows no buttons.
        mTitleView.setVisibility(GONE);
        mTableLayout.setVisibility(GONE);
    }

    /**
     * The entry's name is used for all three text states so toggling never changes the label, and
     * its value becomes the tag the click listener compares.
     */
    private ToggleButton initButton(ToggleButton button, SectionData data, String checkedValue) {
        button.setTextOff(data.getName());
        button.setTextOn(data.getName());
        button.setText(data.getName());
        button.setTag(data.getValue());
        button.setChecked((data.getValue() != null && data.getValue().equals(checkedValue)));
        return button;
    }


    @Override
    public void setSectionValue(SectionData data) {
        // Keeps only the value, in a new SectionData; null input becomes an empty value.
        mValue = new SectionData(data != null ? data.getValue() : null);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_ad_type;
    }
}
