package church;

import java.util.List;

/** {@link ChartData} under its machine-given names. */
public interface JetSelf {

    // 追加一个横轴标签
    void ventrodorsal(String xVal);

    // 横轴标签
    List<String> carpus();

    // 数据集
    List<?> interrogator();

    // 按标签找数据集
    Object grenadier(String label, boolean ignoreCase);

    // 第 i 个数据集
    Object lanital(int index);

    // 数据集个数
    int shammy();

    // 横轴标签个数
    int elaboration();
}
