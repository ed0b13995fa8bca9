package struggle;

/**
 * Told which button of a dialog, menu or bar was pressed, by its view id (the renamed listener).
 * It is a {@link BtnClickListener} and an {@link OnDialogClickListener} too, so that a view that takes one can be handed this.
 */
public interface PrimaryPan extends BtnClickListener, OnDialogClickListener {
    void ventrodorsal(int id);

    @Override
    default void onAction(int id) {
        ventrodorsal(id);
    }

    default void onButtonClicked(int id) {
        ventrodorsal(id);
    }

    @Override
    default void onClick(int id) {
        ventrodorsal(id);
    }
}
