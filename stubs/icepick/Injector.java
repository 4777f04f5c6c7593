// Stand-in for the icepick library (not served by any registry): only the members this project calls, done for real but minimally.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** Base of the generated $$Icepick classes that save fields to, and restore them from, a Bundle. */
public class Injector {

    /** Saves and restores the fields of one class; the generated subclass adds its own fields. */
    public static class Object<T> {
        public void restore(T target, Bundle state) {}
        public void save(T target, Bundle state) {}
    }

    /** Reads and writes Bundle values under keys made of a class prefix and the field name. */
    public static class Helper {
        private final String prefix;

        public Helper(String prefix) { this.prefix = prefix; }

        public int getInt(Bundle state, String key) { return state.getInt(prefix + key); }
        public void putInt(Bundle state, String key, int value) { state.putInt(prefix + key, value); }
        public long getLong(Bundle state, String key) { return state.getLong(prefix + key); }
        public void putLong(Bundle state, String key, long value) { state.putLong(prefix + key, value); }
        public boolean getBoolean(Bundle state, String key) { return state.getBoolean(prefix + key); }
        public void putBoolean(Bundle state, String key, boolean value) { state.putBoolean(prefix + key, value); }
        public String getString(Bundle state, String key) { return state.getString(prefix + key); }
        public void putString(Bundle state, String key, String value) { state.putString(prefix + key, value); }
        @SuppressWarnings("deprecation")
        public Serializable getSerializable(Bundle state, String key) { return state.getSerializable(prefix + key); }
        public void putSerializable(Bundle state, String key, Serializable value) { state.putSerializable(prefix + key, value); }
        @SuppressWarnings({"deprecation", "unchecked"})
        public <P extends Parcelable> P getParcelable(Bundle state, String key) { return (P) state.getParcelable(prefix + key); }
        public void putParcelable(Bundle state, String key, Parcelable value) { state.putParcelable(prefix + key, value); }
    }
}
