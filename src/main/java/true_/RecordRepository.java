/*
 * Builds record queries on JetSelf. Each method starts from the token parameters, adds a page and
 * date bounds, and sends them with WHOLE so the callback receives the full answer. Only the
 * primary query adds a type entry.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 充值、提现记录的接口请求（{@link JetSelf}）：按页和起止日期查询，成功时交给回调整个回答。 */
public class RecordRepository extends JetSelf {

    public RecordRepository(Context context) {
        super(context);
    }

    /** 充值记录一页：类型、起止日期 */
    public void requestPrimaryRecords(Context context, int page, String type, String startDate, String endDate,
                                      data.RequestCallback callback) {
        // The map from withToken is extended in the order page, type, start date, end date.
        HashMap<String, String> params = withToken();
        // The page is sent as its decimal string, so page 3 becomes "3".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        params.put(patient.JetSelf.ventrodorsal("", ""), type);
        params.put(patient.JetSelf.ventrodorsal("", ""), startDate);
        params.put(patient.JetSelf.ventrodorsal("", ""), endDate);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 提现记录一页：起止日期 */
    public void requestSecondaryRecords(Context context, int page, String startDate, String endDate,
                                        data.RequestCallback callback) {
        // Has the same shape as the primary query, but without a type entry.
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        params.put(patient.JetSelf.ventrodorsal("", ""), startDate);
        params.put(patient.JetSelf.ventrodorsal("", ""), endDate);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
