package se.alvotia.belarus.multilang.ui;

/** The language widgets' presenters: start() is called once the view has set its presenter. */
public interface BasePresenter {
    void start();
}
