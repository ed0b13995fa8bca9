package constant;

/** One bottom tab: its title and its normal and selected icons. */
public class TabItem {
    public String title;
    public int normalIcon;
    public int selectedIcon;

    public TabItem(String title, int normalIcon, int selectedIcon) {
        this.title = title;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
    }
}
