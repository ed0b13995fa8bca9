package formation;

/**
 * 结果回调
 */
public abstract class ResultListener {
    /**
     * 选中
     */
    public abstract void onSelected(main.NuclearGreatest dao, main.JetSelf value, main.PrimaryPan context);

    /**
     * 取消
     */
    public abstract void onCancel();
}
