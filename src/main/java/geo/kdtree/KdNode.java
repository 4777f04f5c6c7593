package geo.kdtree;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;

/**
 * Each node holds one distinct point. It splits on x or y depending on its depth, which the tree
 * tracks and the node does not.
 */
public class KdNode 
{
  public Coordinate p = null; 
  public KdNode left, right;  // children
  public int count;
  public Object data;


  public KdNode(Coordinate p, Object data)
  {
    // The point is copied, so later changes to the caller's Coordinate cannot move a node already
    // placed in the tree.
    this.p = new Coordinate(p);
    left = null;
    right = null;
    // Starts at one. Later inserts that land within tolerance raise this instead of adding a node.
    count = 1;
    this.data = data;
  }
  
  /**
   * @return the point of this node
   */
  public Coordinate getPoint() {
    return p;
  }

  /**
   * @return data item
   */
  public Object getData() {
    return data;
  }
    
  /**
   * Return left node
   * @return return left node
   */
  public KdNode getLeft() {
    return left;
  }

  /**
   * Return right node
   * @return return right node
   */
  public KdNode getRight() {
    return right;
  }

  public void incrementCount() {
    count += 1;
  }
  
  public boolean isLessOnAxis(boolean compareOnX, Coordinate p) {
    double val = compareOnX ? p.x : p.y;
    return val < getAxisValue(compareOnX);
  }

  /**
   * Strict "<" because points equal to the split value are stored right. A range starting exactly
   * on it needs no left search.
   */
  public boolean extendsBelow(boolean compareOnX, Envelope queryEnv) {
    double minval = compareOnX ? queryEnv.getMinX() : queryEnv.getMinY();
    return minval < getAxisValue(compareOnX);
  }

  /**
   * "<=" because ties go right. A range ending exactly on the split value must still search the
   * right branch.
   */
  public boolean extendsAbove(boolean compareOnX, Envelope queryEnv) {
    double maxval = compareOnX ? queryEnv.getMaxX() : queryEnv.getMaxY();
    return getAxisValue(compareOnX) <= maxval;
  }


  public void setLeft(KdNode left) {
    this.left = left;
  }

  public void setRight(KdNode right) {
    this.right = right;
  }

  // splitting value of this node on the x or y axis
  public double getAxisValue(boolean findX) 
  {
    if (findX) return p.getX();
    return p.getY();
  }
   

}
