package se.alvotia.belarus.multilang.ui;

import android.content.Context;

/** The language widgets' views: they take their presenter and give it their context. */
public interface BaseView<T> {
    void setPresenter(T presenter);

    Context provideContext();
}
