package se.alvotia.belarus.multilang;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The older screens' language switch (MultiLangDialog, MultiLangSpinner, LanguageChooser,
 * MultilangInitializer), joined to the program's own {@link multilang.MultiLang}: it chooses and
 * stores the language; this class adds what the older API asked for — the supported locales in the
 * order of the string array given to {@link #init} and the selected one.
 */
public final class MultiLang {

    private static final MultiLang INSTANCE = new MultiLang();

    private List<Locale> availableLocales = Collections.emptyList();

    private MultiLang() {
    }

    public static MultiLang getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the program's MultiLang with the supported languages (a string array of language
     * codes) and keeps their locales for {@link #getAvailableLocales()}.
     */
    public static void init(Application app, int localesResId) {
        multilang.MultiLang.Companion.init(app, localesResId);
        List<Locale> locales = new ArrayList<>();
        for (String language : app.getResources().getStringArray(localesResId)) {
            locales.add(new Locale(language));
        }
        INSTANCE.availableLocales = Collections.unmodifiableList(locales);
    }

    /** The supported locales, in the order of the array given to init (empty before init). */
    public List<Locale> getAvailableLocales() {
        return availableLocales;
    }

    public Locale getSelectedLocale() {
        return multilang.MultiLang.Companion.getRequireInstance().getCurrentLocale();
    }

    /** Switches the app to this language (a language code such as "ru"). */
    public void setNewLanguage(Context context, String language) {
        multilang.MultiLang.Companion.getRequireInstance().setLanguage(context, language);
    }
}
