package diversity;

/** {@link LineRenderer} under its machine-given names. */
public class JetSelf extends LineRenderer {

    public JetSelf(regard.JetSelf chart, wedding.ChartAnimator animator, against.JetSelf viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // 释放画线用的缓冲（视图离开窗口时）
    public void peenge() {
        buffers = new float[0][];
    }
}
