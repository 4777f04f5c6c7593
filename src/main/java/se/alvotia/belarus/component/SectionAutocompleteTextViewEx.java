/*
 * An autocomplete field that debounces filtering. Each edit reaches performFiltering, which checks
 * whether the meaningful characters changed and then posts a delayed message. The Handler runs the
 * base-class filtering only if no newer message replaced that one before the delay ran out.
 * Whether filtering runs at all is fixed once in the constructor from a shared preference.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import se.alvotia.belarus.utils.PreferencesUtils;

public class SectionAutocompleteTextViewEx extends AppCompatAutoCompleteTextView {

    private static final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * The delay is in milliseconds, as Handler.sendMessageDelayed expects.
     */
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 450;

    private int mAutoCompleteDelay = DEFAULT_AUTOCOMPLETE_DELAY;
    private boolean mIsEnabled;
    private String mOldValue;

    public SectionAutocompleteTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        mIsEnabled = PreferencesUtils.getBooleanFromSharedPreferences(
                "suggestion_geocoding"
        );
    }

    public void setAutoCompleteDelay(int mAutoCompleteDelay) {
        this.mAutoCompleteDelay = mAutoCompleteDelay;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (mIsEnabled) {
            String filterText = text.toString();
            // Text with fewer than three non-blank characters cancels any pending filter and
            // resets mOldValue, so the next qualifying text always triggers filtering.
            if (filterText.trim().length() >= 3) {
                if (mOldValue == null) {
                    mOldValue = filterText.replaceAll("\\W", "");
                    sendMessageDelayed(filterText);
                    return;
                }
                // \W also removes spaces and punctuation, so "Main St" and "Main St," both reduce
                // to "MainSt" and the second edit posts nothing.
                String mNewValue = filterText.replaceAll("\\W", "");
                if (!mNewValue.equals(mOldValue)) {
                    mOldValue = mNewValue;
                    sendMessageDelayed(filterText);
                }
            } else {
                mOldValue = null;
                mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
            }
        }
    }

    private void sendMessageDelayed(String filterText) {
        // Removing the earlier message first means only the latest text gets filtered once typing
        // pauses.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, filterText), mAutoCompleteDelay);
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This calls the superclass method directly so the override's debounce logic is not
            // entered again. arg1 is never set, so keyCode arrives as 0.
            SectionAutocompleteTextViewEx.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };
}
