/*
 * UserInfoView under the side menu's name, re-exposing the inherited nameText and nameTypeImage as
 * the public fields nameView and avatarView.
 */
package collective.soup.they.they;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

/** 用户头部（{@link UserInfoView}），在侧边菜单所用的名字下：名字与账户类型图标。 */
public class OkScenario extends UserInfoView {

    public TextView nameView;
    public ImageView avatarView;

    public OkScenario(Context context) {
        super(context);
    }

    public OkScenario(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // The aliases are copied only after super.onFinishInflate, so they are null until
        // inflation finishes.
        super.onFinishInflate();
        nameView = nameText;
        avatarView = nameTypeImage;
    }
}
