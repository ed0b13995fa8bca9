package struggle;

/** Told which title bar button was pressed, under the name the push settings screen uses; it is {@link BtnClickListener}. */
public interface TitleBtnClickListener extends BtnClickListener {
}
