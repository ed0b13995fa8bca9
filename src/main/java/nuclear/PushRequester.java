/*
 * Thin wrapper over PageController: queryPushList sends no params and expects PushListResponse;
 * switchPush sends the id and an on/off flag with no reply type.
 */
package nuclear;

import block.pair.educate.yellow.PushListResponse;

import java.util.HashMap;

import weapon.PageController;

/** 推送设置的请求：推送类别的列表、打开或关闭一类推送。 */
public class PushRequester {

    public final PageController controller;

    public PushRequester(PageController controller) {
        this.controller = controller;
    }

    public void queryPushList(PageController.Callback callback) {
        controller.call(null, PushListResponse.class, callback);
    }

    public void switchPush(boolean on, String id, PageController.Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(patient.JetSelf.ventrodorsal("", ""), id);
        // The switch state is sent as text: true becomes "1", false "0".
        params.put(patient.JetSelf.ventrodorsal("", ""), on ? "1" : "0");
        controller.call(params, null, callback);
    }
}
