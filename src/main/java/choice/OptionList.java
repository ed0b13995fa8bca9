/*
 * Filter option strings kept in insertion order; add appends anything, duplicates and null
 * included.
 */
package choice;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选的选项
 */
public class OptionList {

    public List<String> items = new ArrayList<>();

    public void add(String option) {
        items.add(option);
    }
}
