package struggle;

/** Told which button of the positions-on-chart dialog was pressed, by its view id ({@link ActionCallback}). */
public interface PositionActionCallback extends ActionCallback {
}
