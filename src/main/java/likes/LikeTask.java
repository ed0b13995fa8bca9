/*
 * Sends a like or unlike for a community topic; send only forwards its arguments to the inherited
 * vote call, whose result reaches the callback.
 */
package likes;

import android.app.Activity;
import android.content.Context;

/** 社区话题的点赞（{@link true_.CommunityPresenter#vote}）：type 1 点赞、0 取消 */
public class LikeTask extends true_.CommunityPresenter {

    public LikeTask(Context context) {
        super(context);
    }

    public void send(Activity activity, int communityId, int type, data.RequestCallback callback) {
        vote(activity, communityId, type, callback);
    }
}
