/*
 * Half-edge structure for a planar graph whose edges around a shared origin are kept in angular
 * order. Each edge knows its origin, its reverse twin sym, and next; oNext reads sym.next to reach
 * the following edge around the same origin, so the edges leaving one vertex form a ring. connect
 * pairs two new edges, insert places a further edge into an origin's ring at the position findEdge
 * locates, and compareAngle supplies the ordering.
 */
package geom.halfedge;

import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.util.Assert;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Quadrant;

public class HalfEdge {

  public Coordinate orig;

  public HalfEdge sym;

  public HalfEdge next;

  public HalfEdge(Coordinate orig) {
      this.orig = orig;
  }

  /**
   * Orders edges by the direction from origin to destination: first by JTS quadrant,
   * counter-clockwise from the positive x-axis, then by orientation within a quadrant. Example:
   * direction (1,1) against (1,0) gives Orientation.index = 1, so this sorts after e.
   */
  public int compareAngle(HalfEdge e) {
    double comp0 = dx();
    double comp1 = dy();
    double comp2 = e.dx();
    double comp3 = e.dy();
    if(comp0 == comp2 && comp1 == comp3) {
      return 0;
    }

    int quadrant0 = Quadrant.quadrant(comp0, comp1);
    int quadrant1 = Quadrant.quadrant(comp2, comp3);
    if(quadrant0 > quadrant1){
      return 1;
    }
    if(quadrant0 < quadrant1) {
      return - 1;
    }
    Coordinate p0 = destinationPoint();
    Coordinate p1 = e.destinationPoint();

    // Measured from e's origin, so both edges are expected to share one.
    return Orientation.index(e.orig, p1, p0);
  }

  public int compareTo(Object o) {
      HalfEdge e = (HalfEdge) o;
      return compareAngle(e);
  }

  public int degree() {
      int degree = 0;
      HalfEdge e = this;
      do {
          degree++;
          e = e.oNext();
      } while (e != this);

      return degree;
  }

  public Coordinate destination() {
      return sym.orig;
  }

  public Coordinate destinationPoint() {
      return destination();
  }

  public double dx() {
      Coordinate destination = destinationPoint();
      return destination.getX() - orig.getX();
  }

  public double dy() {
      Coordinate destination = destinationPoint();
      return destination.getY() - orig.getY();
  }

  public void insert(HalfEdge eAdd) {
      // An edge fresh from connect is its own oNext, so there is nothing to order against.
      if (oNext() == this) {
          splice(eAdd);
          return;
      }

      HalfEdge ePrev = findEdge(eAdd);

      ePrev.splice(eAdd);
  }

  public final void splice(HalfEdge eAdd) {
      Assert.equals(orig, eAdd.getOrigin());

      // The old successor must be read before sym.next is overwritten; eAdd then points on to it.
      HalfEdge e0 = oNext();
      sym.setNext(eAdd);
      eAdd.getSym().setNext(e0);
  }

  public final HalfEdge findEdge(HalfEdge e) {
      HalfEdge curr = this;
      while (true) {
          HalfEdge pNext = curr.oNext();
          // First case: e lies between curr and a later pNext. Second: the ring wraps from its
          // largest angle back to its smallest here, and e fits before pNext or after curr.
          if ((pNext.compareTo(curr) > 0
                  && e.compareTo(curr) >= 0
                  && e.compareTo(pNext) <= 0)
                  || (pNext.compareTo(curr) <= 0
                          && (e.compareTo(pNext) <= 0
                                  || e.compareTo(curr) >= 0))) {
              return curr;
          }

          if (pNext == this) {
              break;
          }

          curr = pNext;
      }

      // Reached only after a full turn of the ring finds no slot; the JTS assertion throws here.
      Assert.shouldNeverReachHere();
      return null;
  }

  public HalfEdge oNext() {
      return sym.next;
  }

  public Coordinate getOrigin() {
      return orig;
  }

  public final void setNext(HalfEdge next) {
      this.next = next;
  }

  public final void setSym(HalfEdge sym) {
      this.sym = sym;
  }

  public HalfEdge getSym() {
      return sym;
  }

  /**
   * Each edge becomes the other's next, so each alone forms its own origin's ring.
   */
  public void connect(HalfEdge e) {
      setSym(e);
      e.setSym(this);

      setNext(e);
      e.setNext(this);
  }

  @Override
  public String toString() {
      return "HE(" + orig.x + " " + orig.y + ", " + sym.orig.x + " " + sym.orig.y + ")";
  }
}
