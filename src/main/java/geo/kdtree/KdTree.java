package geo.kdtree;

import java.util.ArrayDeque;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;

/**
 * An implementation of a 2-D KD-Tree. KD-trees provide fast range and
 * proximity searching.
 */
public class KdTree {

  public KdTree() {
    // Zero tolerance merges only points at distance zero, so only exact duplicates raise a node's
    // count.
    this(0.0);
  }
  public KdTree(double tolerance) {
    this.tolerance = tolerance;
  }

  public KdNode root    = null;
  public long   size;
  public double tolerance;
  
  /**
   * Searches for an already-inserted point which is the nearest to a given
   * query point, within the snapping tolerance distance.
   * 
   * @param queryPt the point to query
   * @return the nearest KdNode to the query location (or null)
   */
  public final KdNode findNearest(Coordinate queryPt)
  {
    NearestNodeVisitor visitor = new NearestNodeVisitor(queryPt, tolerance);
    // The box is the query point grown by the tolerance on every side. For (5,5) with tolerance 1
    // it is [4,6]x[4,6]. The visitor then drops corner hits farther than the tolerance.
    query(visitor.createSearchEnvelope(), visitor);
    return visitor.getNearest();
  }
  /**
   * Insert a point in the KD-tree, with no data.
   * 
   * @param p
   *          the point to insert
   * @return the inserted KdNode
   */
  public KdNode insert(Coordinate p) 
  {
    return insert(p, null);
  }

  /**
   * Insert a point into the tree, and associated data object.
   * If the point is already present in the tree, 
   * increments the tuple count (and does NOT insert the data).
   * 
   * @param p the point to insert
   * @param data the data associated with the point
   * @return the inserted KdNode, or the one already in the tree
   */
  public KdNode insert(Coordinate p, Object data) 
  {
    // The first point has nothing to match, so it becomes the root without a tolerance check.
    if (root == null) {
      root = new KdNode(p, data);
      return root;
    }

    // test if the node might exist in the tree
    // if this is being used
    if (tolerance > 0) {
      KdNode matchNode = findNearest(p);
      if (matchNode != null) {
        matchNode.incrementCount();
        return matchNode;
      }
    }
    // otherwise do a fast insertion
    return insertNode(p, data);
  }

  /*
   * Inserts without a nearest-neighbour search; only nodes met on the
   * descent path are matched within the tolerance
   */
  public final KdNode insertNode(Coordinate p, Object data) 
  {
    KdNode currentNode = root;
    KdNode leafNode    = root;

    // The root splits on x, and the levels alternate x, y, x, and so on.
    boolean isOddLevel = true;
    boolean isLessThan = true;

    // traverse the tree first cutting the plane left-right then top-bottom
    while (currentNode != null) {
      // test if point is already a node in the tree
      if (p.distance(currentNode.getPoint()) <= tolerance) {
        currentNode.incrementCount();
        return currentNode;
      }

      double ord;
      double splitVal;
      if (isOddLevel) {
        ord = p.x;
        splitVal = currentNode.getPoint().x;
      }
      else {
        ord = p.y;
        splitVal = currentNode.getPoint().y;
      }
      
      // Ties go right. query relies on this through extendsAbove using "<=".
      isLessThan = ord < splitVal;
      leafNode = currentNode;

      if (isLessThan) {
        currentNode = currentNode.getLeft();
      } 
      else {
        currentNode = currentNode.getRight();
      }

      isOddLevel = !isOddLevel;
    }
    // no node found, add new leaf node to tree
    size = size + 1;
    KdNode node = new KdNode(p, data);

    // isLessThan still holds the last comparison, made against leafNode, so it picks the empty
    // child slot the walk stopped at.
    if (isLessThan) {
      leafNode.setLeft(node);
    } else {
      leafNode.setRight(node);
    }
    return node;
  }


  /**
   * Finds a subnode with an exact match to a point
   * 
   * @param p a point
   * @return the node found, or null if not present
   */
  public KdNode find(Coordinate p) 
  {
    KdNode currentNode = root;
    boolean isOddLevel = true;

    while (currentNode != null) {
      // test if point is already a node in the tree
      if (currentNode.getPoint().equals2D(p)) {
        return currentNode;
      }

      // search left or right of tree as appropriate
      boolean searchLeft = currentNode.isLessOnAxis(isOddLevel, p);
      if (searchLeft) {
        currentNode = currentNode.getLeft();
      } 
      else {
        currentNode = currentNode.getRight();
      }

      isOddLevel = !isOddLevel;
    }
    //  no node found
    return null;
  }

  /**
   * Performs a range search of the points in the index.
   * @param queryEnv the range to search
   * @param visitor the visitor called for each point found
   * 
   */
  public void query(Envelope queryEnv, KdNodeVisitor visitor)
  {
    // non-recursive in-order traversal, keeping the axis of each stacked node
    ArrayDeque<StackEntry> stack = new ArrayDeque<>();
    KdNode currentNode = root;
    boolean isOddLevel = true;

    while (true) {
      if (currentNode != null) {
        // The node is stacked with its own axis, so when it is popped the right-branch test uses
        // the axis it splits on.
        stack.push(new StackEntry(currentNode, isOddLevel));

        // Test if query range extends below the cutting plane,
        // and if so search the left branch
        if (currentNode.extendsBelow(isOddLevel, queryEnv)) {
          currentNode = currentNode.getLeft();
          if (currentNode != null) {
            // The axis flips only when stepping into a real child. A null child leads to a pop,
            // which restores the axis from the stack.
            isOddLevel = !isOddLevel;
          }
          continue;
        }
      }
      else {
        if (stack.isEmpty()) {
          return;
        }
        StackEntry entry = stack.pop();
        KdNode node = entry.getNode();
        isOddLevel = entry.getAxis();

        // test to see if current Node should be returned
        if (queryEnv.contains(node.getPoint())) {
          visitor.visit(node);
        }

        // Test if query range extends above the cutting plane,
        // and if so search the right branch
        if (node.extendsAbove(isOddLevel, queryEnv)) {
          currentNode = node.getRight();
          if (currentNode != null) {
            isOddLevel = !isOddLevel;
          }
          continue;
        }
      }
      // Neither branch needs searching, so this forces the next pass to pop.
      currentNode = null;
    }
  }

  /**
   * Keeps the closest node within distanceTolerance. It stays null if none qualifies.
   */
  public static class NearestNodeVisitor
    implements KdNodeVisitor {

    public KdNode nearest = null;
    public double nearestDist = 0.0;
    public Coordinate queryPt;
    public double distanceTolerance;

    public NearestNodeVisitor(Coordinate queryPt, double tolerance)
    {
      this.queryPt = queryPt;
      distanceTolerance = tolerance;
    }

    public void visit(KdNode node)
    {
      double dist = queryPt.distance(node.getPoint());
      if (dist <= distanceTolerance) {
        // Among equidistant points, the one lower by compareTo wins, so the result does not depend
        // on visit order.
        if ( (nearest == null)
            || (dist < nearestDist)
            || ((nearest != null) 
                && (dist == nearestDist) 
                && (node.getPoint().compareTo(nearest.getPoint()) < 1))
           ) {
          nearest     = node;
          nearestDist = dist;
        }
      }
    }

    public KdNode getNearest()
    {
      return nearest;
    }

    public Envelope createSearchEnvelope()
    {
      Envelope queryEnv  = new Envelope(queryPt);
      queryEnv.expandBy(distanceTolerance);
      return queryEnv;
    }
  }
  
  
  /**
   * Pairs a stacked node with the axis it splits on; true means x.
   */
  public static class StackEntry
  {
    public KdNode node;
    public boolean axis;
    
    public StackEntry(KdNode node, boolean axis) {
      this.node = node;
      this.axis = axis;
    }
    
    public KdNode getNode() { return node; }

    public boolean getAxis() { return axis; }
  }
  


}
