/*
 * Posts a report string through data.HttpRequest with the application context from
 * SdkApplication.munich. The singleton is created eagerly.
 */
package upload;

/** 把登录报告发给服务端。 */
public class Uploader {

    public static final Uploader instance = new Uploader();

    public static Uploader getInstance() {
        return instance;
    }

    public void upload(String report) {
        new data.HttpRequest(patient.JetSelf.ventrodorsal("", "")).post(advantage.SdkApplication.munich(),
                patient.JetSelf.ventrodorsal("", ""), report, "", new data.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
