package about;

public interface ValueSelectionListener {

    void onValueChanged(int initial, final String current);

    void onSelected(int i);

}
