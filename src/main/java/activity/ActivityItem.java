/*
 * Plain data holder pairing a text label with two integer values.
 */
package activity;

public class ActivityItem {
   public String text;
    public int code;
    public int value;
}
