package enhance;

/** The drag callback ({@link JetSelf}) under the name the home shortcuts editor uses. */
public class DragCallback extends JetSelf {
}
