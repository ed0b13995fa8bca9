package courage;

/**
 * 分时图的横轴（{@link JetSelf}）：有 magistracy 时只在其中的横轴序号处画标签与网格线，文字取自其中
 */
public class ChartXAxis extends JetSelf implements XAxis, HorizontalAxis {
}
