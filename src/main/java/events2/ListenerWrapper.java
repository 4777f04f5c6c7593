package events2;

/**
 * A listener as {@link ListenerRegistry} keeps it: the wrapped listener, guarded by the registry it
 * was added to (the monitor its callbacks synchronize on). Two wrappers of the same listener are
 * equal, so removing a listener finds its wrapper.
 */
public class ListenerWrapper extends Listeners {
    public final Listeners listener;
    public final Object monitor;

    public ListenerWrapper(Listeners listener, Object monitor) {
        this.listener = listener;
        this.monitor = monitor;
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListenerWrapper)) {
            return false;
        }
        return listener.equals(((ListenerWrapper) other).listener);
    }

    @Override
    public String toString() {
        return listener.toString() + " (with synchronization wrapper)";
    }
}
