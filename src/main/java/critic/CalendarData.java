/*
 * Holds a day's calendar entries as Event objects, each tagged with one of three kind codes. The
 * predicates compare kind against those codes, and the First/Second/Third variants repeat them.
 */
package critic;

import java.util.ArrayList;
import java.util.List;

/**
 * 财经日历数据：一天的数据、事件与假期
 */
public class CalendarData {

    public static final int KIND_DATA = 1;     // 数据
    public static final int KIND_EVENT = 2;    // 事件
    public static final int KIND_VACATION = 3; // 假期

    public List<Event> events = new ArrayList<>();

    public static class Event {
        /**
         * Any value other than the three KIND_ codes makes all predicates false, for example 0 on
         * a fresh Event.
         */
        public int kind;
        public String time;
        public int level;
        public String name;
        public String country;
        public String impact;
        /**
         * category, previous, forecast and actual start as empty strings, while the other text
         * fields stay null until set.
         */
        public String category = "";
        public String content;
        public String previous = "";
        public String forecast = "";
        public String actual = "";
        // 类型名与收费标记（筛选用）
        public String typeName;
        public String withExcharge;

        public boolean isData() {
            return kind == KIND_DATA;
        }

        public boolean isEvent() {
            return kind == KIND_EVENT;
        }

        public boolean isVacation() {
            return kind == KIND_VACATION;
        }

        public boolean isFirstKind() {
            return isData();
        }

        public boolean isSecondKind() {
            return isEvent();
        }

        public boolean isThirdKind() {
            return isVacation();
        }
    }
}
