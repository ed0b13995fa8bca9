/*
 * A RecordList whose getListSize only reports the number of records.
 */
package comprehensive;

/**
 * 一页记录（同 {@link RecordList}）
 */
public class RecordPage extends RecordList {

    public int getListSize() {
        return size();
    }
}
