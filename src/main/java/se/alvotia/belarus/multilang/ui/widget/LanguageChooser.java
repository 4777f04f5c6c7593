/*
 * A radio group of language buttons built by LanguageChooserPresenterImpl. init creates the
 * presenter, fixes horizontal orientation and left-to-right layout, and then asks the presenter to
 * add one button per locale. The check listener exists only while the view is attached to a
 * window, and it hands the checked button to the presenter, which switches the language. Nothing
 * is set up in the layout editor.
 */
package se.alvotia.belarus.multilang.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class LanguageChooser extends RadioGroup implements LanguageChooserContract.View {

    private LanguageChooserContract.Presenter presenter;

    public LanguageChooser(Context context) {
        super(context);
        init();
    }

    public LanguageChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added here, after init has built the buttons and possibly checked one,
        // so that initial check does not trigger a language change.
        setCheckListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener on detach stops check events from reaching the presenter while the
        // view is off window.
        clearCheckListener();
    }

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public void addRadioButton(RadioButton radioButton) {
        addView(radioButton);
    }

    @Override
    public void setPresenter(LanguageChooserContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int provideOrientation() {
        return getOrientation();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        setPresenter(new LanguageChooserPresenterImpl(this));
        // Orientation is set before the buttons are built, because the presenter reads it to pick
        // which corners to round.
        initRadioGroup();
        presenter.start();
        presenter.initializeRadioButtons();
    }

    private void setCheckListener() {
        this.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids come from the presenter, which gives each button a generated id.
                RadioButton selectedButton = (RadioButton) group.findViewById(checkedId);
                presenter.onCheckChanged(selectedButton);
            }
        });
    }

    private void clearCheckListener() {
        this.setOnCheckedChangeListener(null);
    }

    private void initRadioGroup() {
        setOrientation(HORIZONTAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setLayoutDirection exists only from API 17. Forcing left-to-right keeps index 0 on
            // the left, so the rounded corners land on the outer ends.
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }
}
