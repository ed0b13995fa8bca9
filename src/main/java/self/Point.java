/*
 * Holds a mutable pair of double coordinates and renders both values joined by decoder strings.
 */
package self;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return patient.StringDecoder.decode("", "") + x + patient.StringDecoder.decode("", "") + y;
    }
}
