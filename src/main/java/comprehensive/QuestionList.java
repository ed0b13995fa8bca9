/*
 * Questions; add(QuestionList) appends all of another list and returns false when that list is
 * null or empty.
 */
package comprehensive;

import java.util.ArrayList;

/**
 * 问答列表（同 {@link Cart}）：可整列加入另一列
 */
public class QuestionList extends ArrayList<medical.Question> {

    public boolean add(QuestionList list) {
        return list != null && addAll(list);
    }
}
