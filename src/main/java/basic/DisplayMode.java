/*
 * Maps a mode number to which of up to three selection indices on a target are switched on. Mode 1
 * clears all three; modes 2, 3 and 4 select the first, second or third index alone and clear the
 * others. Subclasses supply the indices, and a third index of 0 marks the third one as absent.
 */
package basic;

public abstract class DisplayMode {
    public int mode = 1;
    public boolean flag = false;

    public abstract int firstIndex();
    public abstract int fourthIndex();
    public abstract int secondIndex();
    public abstract int thirdIndex();

    public final boolean isEnabled(){
        // With no third index (0), the mode always counts as enabled; otherwise the flag field
        // decides.
        if(thirdIndex() == 0 )return true;
        else return flag;
    }

    public final void applyFirst(type.SelectionTarget target,boolean flag){
        target.setSelected(firstIndex(),flag);
    }

    public final void applyThird(type.SelectionTarget target,boolean flag){
        int i = thirdIndex();
        // an index of 0 means there is no third target
        if(i != 0){
            target.setSelected(i,flag);
        }
    }

    public final void applySecond(type.SelectionTarget target, boolean flag) {
        target.setSelected(secondIndex(), flag);
    }

    public void applyMode(type.SelectionTarget target) {
        // Any mode outside 1 to 4 leaves the target untouched.
        if (mode == 1) {
            applyFirst(target, false);
            applySecond(target, false);
            applyThird(target, false);
        } else if (mode == 2) {
            applyFirst(target, true);
            applySecond(target, false);
            applyThird(target, false);
        } else if (mode == 3) {
            applyFirst(target, false);
            applySecond(target, true);
            applyThird(target, false);
        } else if (mode == 4) {
            applyFirst(target, false);
            applySecond(target, false);
            applyThird(target, true);
        }
    }

    public void setMode(int mode) {this.mode = mode;}
    public int getMode(){return this.mode;}
}
