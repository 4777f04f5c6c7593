package se.alvotia.belarus.component;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The date dialog of SectionDatePicker: opens on the date passed as "date_of_birth" (millis), or
 * on today without it, and hands the picked day to the listener as a Calendar.
 */
public class SimpleDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /** Receives the picked day. */
    public interface OnDateSetListener {
        void onDateSet(Calendar dateCalendar);
    }

    private OnDateSetListener mListener;

    public void setOnDateSetListener(OnDateSetListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("date_of_birth")) {
            calendar.setTimeInMillis(arguments.getLong("date_of_birth"));
        }
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (mListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            mListener.onDateSet(calendar);
        }
    }
}
