/*
 * Holds calendar filter choices: a date in epoch seconds, plus a status and three string lists,
 * where null or an empty list means no limit. The add and remove helpers create lists lazily and
 * skip duplicates. Only the date goes out as a request parameter.
 */
package primary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历筛选条件：日期，以及状态、重要性、类别与国家；null 为不限
 */
public class FilterOptions {

    // 所选日期（秒），默认今天
    public long date = System.currentTimeMillis() / 1000;
    public String status;
    public List<String> importances;
    public List<String> categories;
    public List<String> countries;

    public void setDate(Calendar calendar) {
        // Dividing milliseconds by 1000 truncates, e.g. 1700000000999 ms becomes 1700000000 s.
        date = calendar.getTimeInMillis() / 1000;
    }

    // 请求参数：所选日期
    public long toParams() {
        return date;
    }

    // 四项条件都不限
    public boolean isEmpty() {
        return status == null && (importances == null || importances.isEmpty())
                && (categories == null || categories.isEmpty())
                && (countries == null || countries.isEmpty());
    }

    public void addImportance(String value) {
        importances = add(importances, value);
    }

    public void removeImportance(String value) {
        importances = remove(importances, value);
    }

    public void addCategory(String value) {
        categories = add(categories, value);
    }

    public void removeCategory(String value) {
        categories = remove(categories, value);
    }

    public void addCountry(String value) {
        countries = add(countries, value);
    }

    public void removeCountry(String value) {
        countries = remove(countries, value);
    }

    public static List<String> add(List<String> list, String value) {
        if (list == null) {
            list = new ArrayList<String>();
        }
        // Keeps each value once: adding "A" twice leaves a list of one.
        if (!list.contains(value)) {
            list.add(value);
        }
        return list;
    }

    public static List<String> remove(List<String> list, String value) {
        if (list != null) {
            // Removing the last value leaves an empty list, not null; isEmpty counts both as no
            // limit.
            list.remove(value);
        }
        return list;
    }
}
