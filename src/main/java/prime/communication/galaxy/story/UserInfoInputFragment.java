/*
 * Subclass of KycUserInfoEditFragment that stores a page type (default 1) and a result callback,
 * each set through its setter; this class itself never reads them.
 */
package prime.communication.galaxy.story;

/**
 * 用户认证信息的填写页（即 {@link KycUserInfoEditFragment}），放在认证页的布局里；
 * 页面类型：1 用户认证信息，2 预审信息。
 */
public class UserInfoInputFragment extends KycUserInfoEditFragment {

    public int pageType = 1;
    public data.ResultCallback resultCallback;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setResultCallback(data.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
