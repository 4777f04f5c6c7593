/*
 * Mutable point of two public doubles, x and y, both 0.0 until set.
 */
package app.geo;

public class Position2D {
    public double x;
    public double y;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
