package blow;

/** 时间格式在调用方所用的名字下（即 {@link DateFormatter}） */
public class DateFormats extends DateFormatter {
}
