package se.alvotia.belarus.presenters;

/**
 * Lifecycle contract every presenter implements.
 */
public abstract class Presenter {
    public Presenter() {
    }

    /**
     * Called to update {@link Presenter}.
     */
    abstract void update();

    /**
     * Called to terminate {@link Presenter}.
     */
    abstract void terminate();

    /**
     * Called to pause {@link Presenter}.
     */
    abstract void pause();
}
