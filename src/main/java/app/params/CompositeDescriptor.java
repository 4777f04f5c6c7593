/*
 * Node holding a read-only snapshot of child nodes; the copy keeps the source's iteration order
 * and any duplicates.
 */
package app.params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class CompositeDescriptor implements Node {

    public final Collection<Node> nodes;

    public CompositeDescriptor(Collection<Node> nodes) {
        this.nodes = Collections.unmodifiableList(new ArrayList<>(nodes));
    }
}
