/*
 * Wraps one EditText in a framed box with an optional title above, a description or error text
 * below, and a typed-length counter. The constructor reads the styled attributes first, then
 * inflates the frame, whose children at 0, 1 and 2 are taken as title, box and description. When
 * an EditText is added, for example as a child declared in XML, addView moves it into the box and
 * finishes its setup, including counter and lock state. setError swaps the box background and the
 * description's color and text.
 */
package com.oblera.android.rocket.northstarui.components.textinput;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.oblera.android.rocket.northstarui.R;

import java.util.Locale;

public class TextInputField extends LinearLayout {
    /**
     * Counter format of typed length then maximum, so 12 and 40 give "12/40".
     */
    private static final String CHAR_COUNT_PLACEHOLDER = "%1$d/%2$d";
    private ViewGroup vgTextSection;
    private EditText etTextMain;
    private TextView tvCharCount;
    private TextView tvTitle;
    private TextView tvDescription;
    private Drawable mBackgroundNormal;
    private Drawable mBackgroundError;
    private int mAdditionalTextColor;
    private int mErrorTextColor;
    /**
     * From the stacked attribute; when true the bottom padding becomes 0.
     */
    private boolean stacked;
    /**
     * Max number of chars allowed. Set it to 0 to disable counter
     */
    private int mMaxTextLength;
    private String mTitle;
    private String mDescription;
    /**
     * The EditText's own right-hand compound drawable, kept so unlocking can put it back after the
     * lock icon replaced it.
     */
    private Drawable originalEditTextRightDrawable;
    private boolean locked;
    /**
     * Drawable resource shown on the right while locked; ic_lock when the attribute is absent.
     */
    private int lockedDrawableResource;
    private TextWatcher mCharCounter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCharCounter(s.length());
            // Over the limit the counter turns the error color, e.g. 41 chars with a max of 40; at
            // exactly 40 it stays black.
            if (s.length() > mMaxTextLength) {
                tvCharCount.setTextColor(ContextCompat.getColor(getContext(), R.color.errorVibrant));
            } else {
                tvCharCount.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public TextInputField(Context context) {
        this(context, null);
    }

    public TextInputField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before init, because init uses stacked, title and description.
        initAttributes(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // An EditText goes into the box at index 0, ahead of the counter, and gets its setup; any
        // other view, such as the inflated frame's own children, is added normally.
        if (child instanceof EditText) {
            child.setPadding(0, 0, 0, 0);
            int minHeight =
                    (int) getContext().getResources().getDimension(R.dimen.northstar_padding_medium);
            ((EditText) child).setMinHeight(minHeight);
            vgTextSection.addView(child, 0, params);
            // The box takes the EditText's layout params, so its size follows what was declared
            // for the EditText.
            vgTextSection.setLayoutParams(params);
            addEditText((EditText) child);
            return;
        }
        super.addView(child, index, params);
    }

    public int getMaxTextLength() {
        return mMaxTextLength;
    }

    public void setMaxTextLength(int maxTextLength) {
        this.mMaxTextLength = maxTextLength;
        // Turns the counter on or off right away; this uses the EditText, so one must have been
        // added.
        updateCharCounterState();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        updateVisibilityAndText(tvTitle, title);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
        updateVisibilityAndText(tvDescription, mDescription);
    }

    public void setError(String error) {
        // Null or empty clears the error and shows the saved description again; other text
        // replaces the description view's text.
        if (TextUtils.isEmpty(error)) {
            exitErrorMode();
        } else {
            enterErrorMode(error);
        }
    }

    public EditText getEditText() {
        return etTextMain;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputField, defStyleAttr,
                0);
        mMaxTextLength = a.getInt(R.styleable.TextInputField_maxLength, 0);
        mTitle = a.getString(R.styleable.TextInputField_title);
        mDescription = a.getString(R.styleable.TextInputField_description);
        stacked = a.getBoolean(R.styleable.TextInputField_stacked, false);
        locked = a.getBoolean(R.styleable.TextInputField_locked, false);
        lockedDrawableResource = a.getResourceId(R.styleable.TextInputField_lockedDrawable,
                R.drawable.ic_lock);
        a.recycle();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Animates changes among this layout's own children, such as the title or description
        // showing or hiding.
        setLayoutTransition(new LayoutTransition());
        mBackgroundNormal =
                ContextCompat.getDrawable(getContext(), R.drawable.text_input_outline_normal);
        mBackgroundError =
                ContextCompat.getDrawable(getContext(), R.drawable.text_input_outline_error);
        mAdditionalTextColor = ContextCompat.getColor(getContext(), R.color.secondaryText);
        mErrorTextColor = ContextCompat.getColor(getContext(), R.color.errorVibrant);
        int defaultPadding =
                (int) getContext().getResources().getDimension(R.dimen.northstar_padding_default);
        if (stacked) {
            setPadding(defaultPadding, defaultPadding, defaultPadding, 0);
        } else {
            setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        }
        // The lines below rely on this child order: title at 0, box at 1, description at 2.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_text_input, this, true);
        tvTitle = (TextView) getChildAt(0);
        updateVisibilityAndText(tvTitle, mTitle);
        tvDescription = (TextView) getChildAt(2);
        updateVisibilityAndText(tvDescription, mDescription);

        vgTextSection = (ViewGroup) getChildAt(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vgTextSection.setBackground(mBackgroundNormal);
        } else {
            vgTextSection.setBackgroundDrawable(mBackgroundNormal);
        }
        // Tapping anywhere in the box focuses the EditText and asks for the keyboard.
        vgTextSection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainTextInputFocus();
            }
        });
        // The counter is the box's first child until an EditText is inserted before it.
        tvCharCount = (TextView) vgTextSection.getChildAt(0);
    }


    private void addEditText(EditText editText) {
        etTextMain = editText;
        etTextMain.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        etTextMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                .getDimension(R.dimen.text_size_normal));
        etTextMain.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                vgTextSection.setSelected(hasFocus);
            }
        });
        // Index 2 of the compound drawables (left, top, right, bottom) is the right-hand one.
        originalEditTextRightDrawable = etTextMain.getCompoundDrawables()[2];
        updateCharCounterState();
        // Applies the lock state read from attributes, now that there is an EditText to disable.
        setLocked(locked);
    }

    private void updateCharCounterState() {
        // Any positive limit shows the counter; 0 or a negative value hides it and stops
        // listening.
        if (mMaxTextLength > 0) {
            addCharCounter();
        } else {
            removeCharCounter();
        }
    }

    private void addCharCounter() {
        tvCharCount.setVisibility(VISIBLE);
        // Shows 0 of max, then right away the current length, e.g. prefilled "abc" with max 10
        // shows 3/10.
        tvCharCount.setText(
                String.format(Locale.getDefault(), CHAR_COUNT_PLACEHOLDER, 0, mMaxTextLength));
        etTextMain.addTextChangedListener(mCharCounter);
        updateCharCounter(etTextMain.getText().length());
    }

    private void removeCharCounter() {
        tvCharCount.setVisibility(GONE);
        etTextMain.removeTextChangedListener(mCharCounter);
    }

    /**
     * The error reuses the description view in the error color; mDescription is left as it was, so
     * exitErrorMode can restore it.
     */
    private void enterErrorMode(String error) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vgTextSection.setBackground(mBackgroundError);
        } else {
            vgTextSection.setBackgroundDrawable(mBackgroundError);
        }
        tvDescription.setTextColor(mErrorTextColor);
        updateVisibilityAndText(tvDescription, error);
    }

    private void exitErrorMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vgTextSection.setBackground(mBackgroundNormal);
        } else {
            vgTextSection.setBackgroundDrawable(mBackgroundNormal);
        }
        tvDescription.setTextColor(mAdditionalTextColor);
        updateVisibilityAndText(tvDescription, mDescription);
    }

    private void updateCharCounter(int length) {
        tvCharCount.setText(
                String.format(Locale.getDefault(), CHAR_COUNT_PLACEHOLDER, length, mMaxTextLength));
    }

    private void obtainTextInputFocus() {
        // Posted so focus and keyboard requests run from the view's message queue after the
        // current click is handled.
        etTextMain.post(new Runnable() {
            @Override
            public void run() {
                etTextMain.requestFocus();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etTextMain, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void updateVisibilityAndText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Needs an EditText to have been added. Locking shows the lock drawable at its intrinsic size;
     * unlocking restores the saved right-hand drawable. The box is disabled too, so its click no
     * longer focuses the field.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        this.etTextMain.setEnabled(!locked);
        Drawable drawable = locked ? ContextCompat.getDrawable(getContext(), lockedDrawableResource) :
                originalEditTextRightDrawable;
        this.etTextMain.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        this.vgTextSection.setEnabled(!locked);
    }
}
