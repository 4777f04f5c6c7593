/*
 * A spinner listener that also listens for touches. A touch sets a flag, and the next selection
 * callback clears it and forwards the position to the subclass. Selections made in code with no
 * touch before them are dropped.
 */
package se.alvotia.belarus.multilang.ui.spinner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a selection only when it follows a touch by the user.
 */
abstract class SafeSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private boolean touchedByUser = false;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        touchedByUser = true;
        // Returning false lets the spinner still handle the touch and open its list.
        return false;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The flag is cleared on use, so one touch forwards at most one selection.
        if (touchedByUser) {
            touchedByUser = false;
            onItemSelected(position);
        }
    }

    abstract void onItemSelected(int position);

    @SuppressWarnings("EmptyMethod")
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
