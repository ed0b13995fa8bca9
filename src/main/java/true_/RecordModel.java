/*
 * Narrows RecordRepository to one query. requestRecords calls requestPrimaryRecords with an empty
 * type and keeps the page, dates and callback as given.
 */
package true_;

import android.content.Context;

/** 充值记录的接口请求（{@link RecordRepository}，记录页所用之名）。 */
public class RecordModel extends RecordRepository {

    public RecordModel(Context context) {
        super(context);
    }

    /** 记录一页：起止日期 */
    public void requestRecords(Context context, int page, String startDate, String endDate, data.RequestCallback callback) {
        requestPrimaryRecords(context, page, "", startDate, endDate, callback);
    }
}
