/*
 * Fetches one page of the list through the inherited biedermeier and turns the reply into a
 * DeviceList for the caller; failures reach onFailure with their code and text unchanged.
 */
package approximately;

import android.app.Activity;

/** 列表的请求（{@link JetSelf#biedermeier}，设备弹窗所用之名）：成功时把列表交给回调。 */
public class ApiClient extends JetSelf {

    public void fetchList(Activity activity, int type, int limit, long id, String types, final data.ResultCallback callback) {
        biedermeier(activity, type, limit, id, types, new data.ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                comprehensive.DeviceList devices = new comprehensive.DeviceList();
                // The response is cast to comprehensive.JetSelf before its entries are read, and
                // each entry yields one DeviceInfo holding its values, in reply order.
                for (medical.JetSelf entry : ((comprehensive.JetSelf) response).entries) {
                    medical.DeviceInfo device = new medical.DeviceInfo();
                    device.values = entry.values;
                    devices.add(device);
                }
                callback.onSuccess(devices);
            }
        });
    }
}
