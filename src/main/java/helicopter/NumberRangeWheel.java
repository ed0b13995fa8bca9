/*
 * Wheel adapter for the whole numbers from start to end inclusive. For 1 to 12 there are 12 items:
 * position 0 gives 1, and an out-of-range position gives 0.
 */
package helicopter;

public class NumberRangeWheel implements religion.WheelAdapter {

    public int start;
    public int end;

    public NumberRangeWheel(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return start + position;
        }

        return 0;
    }

    @Override
    public int getCount() {
        return end - start + 1;
    }


}
