/*
 * Shows a date in a read-only text view and opens a SimpleDatePickerFragment dialog when the view
 * is tapped. A picked or restored date goes through showDateInFormat. That method stores it in
 * mDate, reveals the title and writes a "dd MMMM yyyy" string whose month is swapped for a name
 * from the month_full resource array. getSectionValue wraps mDate as it stands. setSectionValue
 * either shows a Date value or clears the field and hides the title.
 */
package se.alvotia.belarus.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.AnimationUtil;

public class SectionDatePicker extends SectionParameterEx {
    private TextView mDateEditTextView;
    /**
     * Last date shown. It is null until a date is picked or restored, and null again after
     * setSectionValue gets anything other than an exact Date.
     */
    private Date mDate;

    public SectionDatePicker(Context context) {
        super(context);
    }

    public SectionDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mDateEditTextView is used as soon as super returns, so initComponents must already have
        // looked it up by then.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SectionDatePicker,
                0, 0);

        try {
            // index 1 is the title attribute, index 0 the hint attribute
            String attrTitle = attributes.getString(1);
            String hint = attributes.getString(0);
            if(attrTitle != null) setTitleText(attrTitle);
            if(hint != null) mDateEditTextView.setHint(hint);

            // With no key listener and no focus, the field takes no typed text, and taps reach the
            // click listener that opens the picker.
            mDateEditTextView.setKeyListener(null);
            mDateEditTextView.setFocusable(false);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mDateEditTextView = (TextView) findViewById(R.id.date_text);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mDateEditTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDatePickerFragment dialogFragment = new SimpleDatePickerFragment();
                dialogFragment.setOnDateSetListener(new SimpleDatePickerFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(Calendar dateCalendar) {
                        showDateInFormat(dateCalendar.getTime());
                    }
                });
                // The current date is passed as epoch milliseconds only when one exists; with no
                // date the fragment gets no arguments at all.
                if (mDate != null) {
                    Bundle arguments = new Bundle();
                    arguments.putLong("date_of_birth", mDate.getTime());
                    dialogFragment.setArguments(arguments);
                }
                // mContext must be an Activity here, or the cast throws ClassCastException.
                dialogFragment.show(((Activity) mContext).getFragmentManager(), "datePicker");
            }
        });
    }

    @Override
    public SectionData getSectionValue() {
        return new SectionData(mDate);
    }

    @Override
    public void setSectionValue(SectionData data) {
        // Only a value whose class is exactly Date is shown. A subclass of Date takes the clearing
        // branch, just as null does.
        if(data != null && data.getValue() != null && data.getValue().getClass() == Date.class) {
            Date date = (Date) data.getValue();
            showDateInFormat(date);
        } else {
            AnimationUtil.setShowTitle(false, this);
            mDate = null;
            mDateEditTextView.setText("");
        }
        // Both branches clear the error title, so restoring or clearing a value also removes a
        // shown error.
        clearErrorTitle();
    }

    private void showDateInFormat(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        // The Calendar and SimpleDateFormat both use the default time zone, so the month read here
        // agrees with the month in the formatted string.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        AnimationUtil.setShowTitle(true, this);
        mDate = date;
        String d = sdf.format(mDate);
        // The regex needs at least two spaces, and the greedy " .* " spans from the first space to
        // the last. For example, in an English locale 5 March 2021 formats as "05 March 2021" and
        // becomes "05 " + month_full[2] + " 2021", because Calendar.MONTH counts from 0.
        String tempResultDate = d;
        // replace the formatted month with the full month name from resources
        if(tempResultDate.matches(".* .* .*"))
            tempResultDate = tempResultDate.replaceAll(
                    " .* ",
                    " " + getFullMonth(calendar.get(Calendar.MONTH)) + " ");
        mDateEditTextView.setText(tempResultDate);
    }

    private String getFullMonth (int month) {
        // month comes from Calendar.MONTH and is zero-based, so the array needs an entry at each
        // index from 0 to 11.
        return MApplication.getInstance().getResources().getStringArray(R.array.month_full)[month];
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_date_picker;
    }

    @Override
    public void setParameter(SectionParameter parameter) {

    }
}
