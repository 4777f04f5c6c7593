package geo.kdtree;

/**
 * An interface for classes which process the nodes in a {@link KdTree}.
 * 
 */
public interface KdNodeVisitor {

  /**
   * Called once for each node whose point lies inside the query envelope.
   */
  void visit(KdNode node);


}
