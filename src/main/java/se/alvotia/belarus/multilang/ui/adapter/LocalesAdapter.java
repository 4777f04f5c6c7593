/*
 * Builds its rows from the locale list MultiLang holds when the adapter is constructed, so an
 * adapter made before MultiLang.init has no languages and shows at most the default row. getView
 * picks a spinner or a single-choice list layout by mode, while getDropDownView always uses the
 * spinner dropdown layout; both go through bind, which sets each row's text from getTitle.
 */
package se.alvotia.belarus.multilang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import se.alvotia.belarus.multilang.MultiLang;

/**
 * The supported languages as list rows (MultiLangDialog) or spinner rows (MultiLangSpinner), each
 * named in its own language ("русский", "беларуская"). The spinner form has a first row with the
 * spinner's default text (setDefaultItemText) whose item is null, so picking it changes nothing.
 */
public class LocalesAdapter extends BaseAdapter {

    private final Context context;
    private final boolean withDefaultItem;
    private final List<Locale> locales;
    private String defaultItemText = "";

    public LocalesAdapter(Context context, boolean withDefaultItem) {
        this.context = context;
        this.withDefaultItem = withDefaultItem;
        this.locales = MultiLang.getInstance().getAvailableLocales();
    }

    public void setDefaultItemText(String defaultItemText) {
        // Null becomes an empty string so getTitle never gives null text, and notifyDataSetChanged
        // redraws the default row with the new text.
        this.defaultItemText = defaultItemText != null ? defaultItemText : "";
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return locales.size() + (withDefaultItem ? 1 : 0);
    }

    /** The locale of a row; null for the spinner's default row. */
    @Override
    public Locale getItem(int position) {
        // With the default row, positions shift by one: with two locales the count is 3, position
        // 0 gives index -1 and so null, and position 1 gives the first locale. Positions past the
        // end also give null.
        int index = withDefaultItem ? position - 1 : position;
        return index >= 0 && index < locales.size() ? locales.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = withDefaultItem ? android.R.layout.simple_spinner_item
                : android.R.layout.simple_list_item_single_choice;
        return bind(position, convertView, parent, layout);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused only when its tag holds the same layout id, because getView
        // and getDropDownView inflate different layouts; otherwise a fresh row is inflated and
        // then tagged with its layout.
        View view = convertView != null && convertView.getTag() != null && convertView.getTag().equals(layout)
                ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false);
        view.setTag(layout);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getTitle(position));
        return view;
    }

    private String getTitle(int position) {
        Locale locale = getItem(position);
        if (locale == null) {
            return defaultItemText;
        }
        String name = locale.getDisplayLanguage(locale);
        // Capitalises the first letter by the locale's own rules, so "русский" becomes "Русский";
        // an empty name is returned as is because substring(0, 1) would throw on it.
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
