/*
 * DepositRecordFragment subclass with a factory that puts the int type into the argument Bundle;
 * loadRecords passes the dates on to setDates.
 */
package captain;

import android.os.Bundle;

/** 充值、提现记录列表（{@link DepositRecordFragment}，提现记录页所用之名）：loadRecords 按起止日期重新读取。 */
public class RecordPresenter extends DepositRecordFragment {

    public static RecordPresenter newInstance(int type) {
        RecordPresenter fragment = new RecordPresenter();
        Bundle bundle = new Bundle();
        bundle.putInt(patient.StringCodec.decode("", ""), type);
        // Arguments set before attach survive fragment re-creation, which constructor parameters
        // would not.
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadRecords(String startDate, String endDate) {
        setDates(startDate, endDate);
    }
}
