package medical;

/** One entry of a pop-up menu (its position and title), the key-value record ({@link PropertyBag}) under the name the menu's listeners use. */
public class PopupMenuItem extends DataMap {
}
