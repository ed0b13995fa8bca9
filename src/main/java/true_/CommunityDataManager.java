/*
 * Two tip-state calls that share the token parameters: the query adds the type and asks for the
 * data object (DATA form), and the clear sends nothing extra and returns the whole reply.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 社区问答的提示状态（{@link JetSelf}）：查询、清除新回答的提示，查询成功时交给回调其中的数据对象，清除成功时交给回调整个回答。 */
public class CommunityDataManager extends JetSelf {

    public CommunityDataManager(Context context) {
        super(context);
    }

    public void fetchTipsState(Context context, int type, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // The int type goes in as decimal text, so 2 is sent as "2".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }

    public void clearTipsState(Context context, data.RequestCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }
}
