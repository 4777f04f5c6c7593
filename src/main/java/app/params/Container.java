/*
 * Type for class-keyed containers. Its builder exposes public maps that callers fill before build
 * copies them into a ClassKeyedContainer.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public interface Container {

    final class Builder {

        public final Map<Class, Object> instances = new HashMap<>();
        public final Map<Class, Object> bindings = new HashMap<>();

        public Container build() {
            return new ClassKeyedContainer(instances, bindings);
        }
    }
}
