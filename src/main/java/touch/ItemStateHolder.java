package touch;

/** A view holder told when it is picked up for a drag and when it is let go ({@link communication.DragStateHolder}). */
public interface ItemStateHolder extends communication.DragStateHolder {
}
