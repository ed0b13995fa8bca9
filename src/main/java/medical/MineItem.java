package medical;

/** A menu entry of the me tab ({@link PropertyBag}): title, icon and the key of the page it opens. */
public class MineItem extends PropertyBag {
}
