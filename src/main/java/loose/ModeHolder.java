/*
 * getInstance returns a new holder on each call, with its mode copied from JetSelf's ventrodorsal
 * at that moment.
 */
package loose;

/** 图表页的屏幕模式（{@link JetSelf#ventrodorsal}）在行情悬浮窗所用的名字下 */
public class ModeHolder {

    public int mode;

    public static ModeHolder getInstance() {
        ModeHolder holder = new ModeHolder();
        holder.mode = JetSelf.lanital().ventrodorsal;
        return holder;
    }
}
