/*
 * Source of string parameters. Its builder collects them in a synchronized map, and build copies
 * them into an immutable MapParams.
 */
package app.params;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public interface ParamsSource {

    final class Builder {

        public final Map<String, String> params = Collections.synchronizedMap(new HashMap<>());

        public ParamsSource build() {
            return new MapParams(params);
        }
    }
}
