package data;

/** 列表页重试按钮的文字（即 {@link ButtonLabels}） */
public class AppTexts extends ButtonLabels {
}
