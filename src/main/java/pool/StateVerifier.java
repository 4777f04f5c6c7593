package pool;

import androidx.annotation.NonNull;

/**
 * Verifies the in use state is as expected.
 */
public abstract class StateVerifier {
    @NonNull
    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }

    public StateVerifier() {
    }

    /**
     * Asserts that the object is not currently in use.
     */
    public abstract void throwIfReleased();

    /**
     * Sets whether the object is currently in use.
     */
    public abstract void setInUse(boolean isInUse);

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * FactoryPool sets this true on release and false on acquire; volatile, so a release on
         * one thread is seen by checks on another.
         */
        public volatile boolean isInUse;

        @Override
        public void throwIfReleased() {
            if (isInUse) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setInUse(boolean isInUse) {
            this.isInUse = isInUse;
        }
    }
}
