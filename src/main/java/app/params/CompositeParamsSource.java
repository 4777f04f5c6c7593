/*
 * Read-only snapshot of several parameter sources; the copy keeps their iteration order and any
 * duplicates.
 */
package app.params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class CompositeParamsSource implements ParamsSource {

    public final Collection<ParamsSource> sources;

    public CompositeParamsSource(Collection<ParamsSource> sources) {
        this.sources = Collections.unmodifiableList(new ArrayList<>(sources));
    }
}
