/*
 * Read-only container of class-keyed instance and binding maps. They are copied at construction,
 * so later changes to the caller's maps are not seen.
 */
package app.params;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class ClassKeyedContainer implements Container {

    public final Map<Class, Object> instances;
    public final Map<Class, Object> bindings;

    public ClassKeyedContainer(Map<Class, Object> instances, Map<Class, Object> bindings) {
        // Identity lookup matches equals here because Class does not override equals. Any attempt
        // to mutate the wrapped map throws UnsupportedOperationException.
        this.instances = Collections.unmodifiableMap(new IdentityHashMap<>(instances));
        this.bindings = Collections.unmodifiableMap(new IdentityHashMap<>(bindings));
    }
}
