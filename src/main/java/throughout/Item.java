package throughout;

/**
 * 登记的条目
 */
public class Item {
}
