package events2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A registry of event listeners.
 *
 */
public class ListenerRegistry {
    /**
     * All listeners registered to this registry.
     */
    public final List<Listeners> listeners = new CopyOnWriteArrayList<>();
    /**
     * If true, this registry is enabled.
     */
    public volatile boolean enabled = false;


    /**
     * Adds the specified listener to this registry.
     *
     * @param listener The listener to add.
     */
    public void addListener(Listeners listener) {
        // Rejected here so a null never reaches wrapListener, which calls getClass() on it.
        if (listener == null) {
            throw new NullPointerException("Cannot add a null listener");
        }
        // The list holds the wrapper, not the listener passed in, unless that listener's class
        // carries @NoWrap.
        listeners.add(wrapListener(listener));
    }

    /**
     * Wraps the specified listener unless it is annotated with
     * {@link Listeners.NoWrap}.
     * @param listener The listener to wrap
     * @return The wrapped listener
     */
    public Listeners wrapListener(Listeners listener) {
        // If annotated with @NoWrap, do not wrap.
        if (listener.getClass().isAnnotationPresent(Listeners.NoWrap.class)) {
            // NoWrap is not @Inherited, so a subclass of an annotated listener is still wrapped.
            return listener;
        }
        // Wrap in a ListenerWrapper.
        return new ListenerWrapper(listener, this);
    }
}
