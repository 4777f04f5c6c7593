/*
 * A drop-down of locales that hands its logic to a presenter. Construction creates
 * MultiLangSpinnerPresenterImpl, whose start() builds a LocalesAdapter and passes it back through
 * setAdapter. The default item text, taken from the XML attribute or an empty string, is then
 * forwarded to that adapter. Selections reach the presenter only when they follow a touch, and
 * attaching to a window resets the selection to the first item. In the layout editor no presenter
 * is created.
 */
package se.alvotia.belarus.multilang.ui.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import se.alvotia.belarus.multilang.R;

public final class MultiLangSpinner extends AppCompatSpinner implements MultiLangSpinnerContract.View {

    private MultiLangSpinnerContract.Presenter presenter;

    public MultiLangSpinner(Context context) {
        super(context);
        init("");
    }

    public MultiLangSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(obtainDefaultItemText(attrs));
    }

    @Override
    public Context provideContext() {
        return getContext().getApplicationContext();
    }

    @Override
    public void setPresenter(MultiLangSpinnerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every adapter set here also installs a touch-gated listener, so the setSelection(0) made in
     * code on attach is not reported as a language choice.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        final SafeSpinnerItemSelectedListener safeItemSelectedListener
                = new SafeSpinnerItemSelectedListener() {
            @Override
            void onItemSelected(int position) {
                presenter.onItemClick(position);
            }
        };
        setOnTouchListener(safeItemSelectedListener);
        setOnItemSelectedListener(safeItemSelectedListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onAttachedToWindow();
    }

    /**
     * Reads the defaultItemName attribute, which is null when the layout does not set it. The
     * TypedArray is recycled even if the read throws.
     */
    private String obtainDefaultItemText(AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.MultiLangSpinner,
                0,
                0
        );
        try {
            return attributes.getString(R.styleable.MultiLangSpinner_defaultItemName);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Sets the text of the spinner's default item.
     *
     * @param defaultItemText Value of the text.
     */
    public void setDefaultItemText(String defaultItemText) {
        presenter.setDefaultItemText(defaultItemText);
    }

    /**
     * Order matters: the presenter must be set and started before setDefaultItemText, because
     * start() creates the adapter that receives the text.
     */
    private void init(String defaultItemText) {
        if (isInEditMode()) {
            return;
        }
        setPresenter(new MultiLangSpinnerPresenterImpl(this));
        presenter.start();
        presenter.setDefaultItemText(defaultItemText);
    }
}
