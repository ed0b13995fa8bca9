package shape.fighter.demonstrate.pound;

/** A marker chart's draw listener, as the marker chart keeps it. */
public interface DrawListener {
}
