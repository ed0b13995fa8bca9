package dramatically;

/** 日期格式工具在调用方所用的名字下（即 {@link DateUtils}） */
public class Dates extends DateUtils {
}
