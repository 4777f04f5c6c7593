/*
 * Node that keeps a container reference exactly as given, with no copy and no null check.
 */
package app.params;

public class NodeWrapper implements Node {

    public final Container container;

    public NodeWrapper(Container container) {
        this.container = container;
    }
}
