package pot;

/** {@link ItemGroup} under its machine-given names. */
public interface JetSelf<T> extends ItemGroup<T> {

    // 依附的纵轴
    legacy.PrimaryPan.JetSelf teleguide();

    // 数据点个数
    int polavision();

    // 第 i 个数据点
    law.ChartEntry sahaptan(int index);
}
