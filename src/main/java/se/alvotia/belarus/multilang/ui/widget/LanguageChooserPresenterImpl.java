/*
 * Builds and styles one radio button per available locale, and turns a checked button into a
 * language change. initializeRadioButtons reads the theme colour, the locale list and the selected
 * locale from MultiLang. For each locale it builds a state-list background whose corner rounding
 * depends on the button's index and on the view's orientation. Each button carries its language
 * code as both text and tag, and onCheckChanged reads the tag back and passes it to MultiLang.
 * start() does nothing, so only initializeRadioButtons needs calling.
 */
package se.alvotia.belarus.multilang.ui.widget;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import se.alvotia.belarus.multilang.MultiLang;
import se.alvotia.belarus.multilang.R;
import se.alvotia.belarus.multilang.util.CalculationUtils;
import se.alvotia.belarus.multilang.util.IDUtils;

final class LanguageChooserPresenterImpl implements LanguageChooserContract.Presenter {

    private LanguageChooserContract.View languageChooserView;

    LanguageChooserPresenterImpl(LanguageChooserContract.View languageChooserView) {
        this.languageChooserView = languageChooserView;
    }

    @Override
    public void start() {

    }

    @Override
    public void initializeRadioButtons() {
        // The colour and paddings are computed once and shared by every button.
        final int themeColor = getThemeColor();
        final int padding = CalculationUtils.dpToPx(5);
        final int sidePadding = CalculationUtils.dpToPx(20);
        final List<Locale> availableLocales = MultiLang.getInstance().getAvailableLocales();
        final Locale selectedLocale = MultiLang.getInstance().getSelectedLocale();
        for (int i = 0, size = availableLocales.size(); i < size; i++) {
            Locale l = availableLocales.get(i);
            RadioButton rdbtn = new RadioButton(languageChooserView.provideContext());
            StateListDrawable drawable = getStateListDrawable(i, size);
            // SRC_IN paints the drawable's shape in the theme colour while keeping its alpha.
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            rdbtn.setBackground(drawable);
            // A transparent button drawable hides the radio circle, so only the background shows
            // the checked state.
            rdbtn.setButtonDrawable(android.R.color.transparent);
            // Generated ids let the group find the checked button through findViewById.
            rdbtn.setId(IDUtils.generateId());
            rdbtn.setText(l.getLanguage());
            rdbtn.setPadding(sidePadding, padding, sidePadding, padding);
            // The tag holds the language code that onCheckChanged passes on; the text shows the
            // same code.
            rdbtn.setTag(l.getLanguage());
            // Locale.equals compares language, country and variant, so a locale that differs only
            // in country is not checked.
            if (l.equals(selectedLocale)) {
                rdbtn.setChecked(true);
            }
            languageChooserView.addRadioButton(rdbtn);
        }
    }

    private StateListDrawable getStateListDrawable(int position, int total) {
        final GradientDrawable checkedDrawable = (GradientDrawable) ContextCompat.getDrawable(languageChooserView.provideContext(), R.drawable.language_button_state_checked);
        final GradientDrawable uncheckedDrawable = (GradientDrawable) ContextCompat.getDrawable(languageChooserView.provideContext(), R.drawable.language_button_state_unchecked);
        float[] radii = getCornerRadiiForPosition(position, total);
        // Mutating gives each drawable its own state, so setting corner radii does not change the
        // shared resource used by other buttons.
        checkedDrawable.mutate();
        checkedDrawable.setCornerRadii(radii);
        uncheckedDrawable.mutate();
        uncheckedDrawable.setCornerRadii(radii);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so checked or pressed buttons
        // show the checked shape; the empty set last is the fallback.
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed}, checkedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
        drawable.addState(new int[]{}, uncheckedDrawable);
        return drawable;
    }

    /**
     * Returns the eight x/y values setCornerRadii expects, in the order top-left, top-right,
     * bottom-right, bottom-left. For example, with three horizontal buttons index 0 rounds
     * top-left and bottom-left, index 2 rounds top-right and bottom-right, and index 1 keeps all
     * zeros, so the row reads as one rounded bar.
     */
    private float[] getCornerRadiiForPosition(int position, int total) {
        float radius = CalculationUtils.dpToPx(10);
        float[] radii = new float[8];
        // With zero or one button the array stays all zero, so a lone button has square corners.
        if (total <= 1) {
            return radii;
        }
        int orientation = languageChooserView.provideOrientation();
        switch (orientation) {
            case RadioGroup.HORIZONTAL:
                if (position == 0) {
                    // most-left button
                    radii[0] = radius;
                    radii[1] = radius;
                    radii[2] = 0.0f;
                    radii[3] = 0.0f;
                    radii[4] = 0.0f;
                    radii[5] = 0.0f;
                    radii[6] = radius;
                    radii[7] = radius;
                } else if (position == (total-1)) {
                    // most-right button
                    radii[0] = 0.0f;
                    radii[1] = 0.0f;
                    radii[2] = radius;
                    radii[3] = radius;
                    radii[4] = radius;
                    radii[5] = radius;
                    radii[6] = 0.0f;
                    radii[7] = 0.0f;
                }
                break;
            case RadioGroup.VERTICAL:
                if (position == 0) {
                    // most-top button
                    radii[0] = radius;
                    radii[1] = radius;
                    radii[2] = radius;
                    radii[3] = radius;
                    radii[4] = 0.0f;
                    radii[5] = 0.0f;
                    radii[6] = 0.0f;
                    radii[7] = 0.0f;
                } else if (position == (total-1)) {
                    // most-bottom button
                    radii[0] = 0.0f;
                    radii[1] = 0.0f;
                    radii[2] = 0.0f;
                    radii[3] = 0.0f;
                    radii[4] = radius;
                    radii[5] = radius;
                    radii[6] = radius;
                    radii[7] = radius;
                }
                break;
        }

        return radii;
    }

    /**
     * Reads colorPrimary from the theme, falling back to the library's default colour when the
     * theme does not define it. The TypedArray is recycled once the colour is read.
     */
    private int getThemeColor() {
        final TypedArray values = languageChooserView.provideContext().getTheme().obtainStyledAttributes(new int[]{
                R.attr.colorPrimary
        });
        final int color = values.getColor(0, ContextCompat.getColor(languageChooserView.provideContext(), R.color.default_language_chooser_compound_button_color));
        values.recycle();
        return color;
    }

    @Override
    public void onCheckChanged(RadioButton selectedButton) {
        // Only a button that ends up checked changes the language.
        if (selectedButton.isChecked()) {
            MultiLang.getInstance().setNewLanguage(languageChooserView.provideContext(), selectedButton.getTag().toString());
        }
    }
}
