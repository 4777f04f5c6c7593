/*
 * Subclass of the platform date picker dialog that replaces the month names shown in the picker
 * with the app's R.array.month strings by using reflection on private framework fields. The
 * constructor first copies the superclass's private mDatePicker reference. initPicker then
 * searches the picker, or its mDelegate object when one is present, for the short-month array and
 * the month spinner field, sets them, and calls the private updateSpinners so the new names
 * appear. A reflection failure is only logged, and the default month names remain.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.DatePicker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;

public class DatePickerDialog extends android.app.DatePickerDialog{
    private static final String TAG = DatePickerDialog.class.getSimpleName();
    protected DatePicker mDatePicker;

    public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, theme, listener, year, month, dayOfMonth);
        // Order matters: initPicker dereferences mDatePicker, which stays null if this lookup
        // fails, and the resulting exception is caught and logged in initPicker.
        pullDatePickerRefFromSuper();
        initPicker();
    }

    private void initPicker(){
        String[] months = MApplication.getInstance().getResources().getStringArray(R.array.month);

        // The month spinner field has a different name below API 14 and from API 14 on.
        String monthName = "mMonthPicker";
        if(Build.VERSION.SDK_INT >= 14) {
            monthName = "mMonthSpinner";
        }

        try {
            Field[] pickerFields = mDatePicker.getClass().getDeclaredFields();
            for (Field f : pickerFields) {
                // When the picker has a delegate, the month fields are handled on the delegate and
                // the loop returns. Fields listed before mDelegate were already passed to setMonth
                // on the picker itself.
                if (f.getName().equals("mDelegate")) {
                    f.setAccessible(true);
                    Object datePickerCalendarDelegate = f.get(mDatePicker);
                    Field[] delegateFields = datePickerCalendarDelegate.getClass().getDeclaredFields();
                    for(Field monthF:delegateFields){
                        setMonth(monthF, datePickerCalendarDelegate, monthName, months);
                    }
                    // force to re-enter the pickner with the new values.
                    updateSpinners(datePickerCalendarDelegate);
                    return;
                }
                setMonth(f, mDatePicker, monthName, months);
            }
            // force to re-enter the pickner with the new values.
            updateSpinners(mDatePicker);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Acts on two field names only: the short-month array is replaced directly, and the month
     * spinner receives the names through setDisplayedValues on API 14 and above, or setRange(1,
     * 12, months) below it.
     */
    private void setMonth(Field f, Object o, String monthName, String[] months) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        if (f.getName().equals("mShortMonths")) {
            f.setAccessible(true);
            f.set(o, months);
        }
        if (f.getName().equals(monthName )) {
            f.setAccessible(true);
            Object picker = f.get(o);
            if(Build.VERSION.SDK_INT >= 14) {
                Method setValues = picker.getClass().getDeclaredMethod("setDisplayedValues", String[].class);
                setValues.setAccessible(true);
                setValues.invoke(picker, new Object[]{months});
            } else {
                Method setValues = picker.getClass().getDeclaredMethod("setRange", int.class, int.class, String[].class);
                setValues.setAccessible(true);
                setValues.invoke(picker, 1, 12, months);
            }
        }
    }

    // force to re-enter the pickner with the new values.
    private void updateSpinners(Object o) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method method = o.getClass().getDeclaredMethod("updateSpinners");
        method.setAccessible(true);
        method.invoke(o);
        method.setAccessible(false);
    }

    /**
     * Stops at the first mDatePicker field; if reading it throws, the error is logged and the scan
     * continues.
     */
    private void pullDatePickerRefFromSuper(){
        for(Field f : DatePickerDialog.class.getSuperclass().getDeclaredFields()) {
            if (f.getName().equals("mDatePicker")) {
                f.setAccessible(true);
                try {
                    mDatePicker = (DatePicker) f.get(this);
                    return;
                }catch(Exception e){
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }
}
