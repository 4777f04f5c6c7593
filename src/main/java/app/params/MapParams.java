/*
 * Read-only snapshot of string parameters; copying into a HashMap detaches it from the caller's
 * map and drops any key order.
 */
package app.params;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapParams implements ParamsSource {

    public final Map<String, String> params;

    public MapParams(Map<String, String> params) {
        this.params = Collections.unmodifiableMap(new HashMap<>(params));
    }
}
