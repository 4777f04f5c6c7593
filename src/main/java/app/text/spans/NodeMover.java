/*
 * Relocates the siblings that follow a commonmark node under a new parent node.
 */
package app.text.spans;

import androidx.annotation.NonNull;

import org.commonmark.node.Node;

public abstract class NodeMover {

    // Appends every node that follows source to destination
    public static void moveAllNodes(@NonNull Node destination, @NonNull Node source) {
        Node viewNode = source.getNext();

        while (viewNode != null) {
            // Next is read before appendChild, which detaches the node from its old siblings.
            Node next = viewNode.getNext();
            destination.appendChild(viewNode);
            viewNode = next;
        }
    }
}
