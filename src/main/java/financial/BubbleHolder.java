/*
 * A Callback that also supplies a vacation.BubbleData through getBubbleData.
 */
package financial;

public interface BubbleHolder extends enterprise.Callback {

    vacation.BubbleData getBubbleData();

}
