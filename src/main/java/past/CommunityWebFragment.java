/*
 * Builds a web page fragment for one community tab: newInstance keeps the tab key, writes it twice
 * with a false flag into a Params object, and hands that over as the fragment's arguments.
 */
package past;

import android.os.Bundle;

/**
 * 社区"我的回答/我的提问"网页（{@link move.WebPageFragment}）：按栏目的键打开其网页，无标题栏；刷新时重新加载。
 */
public class CommunityWebFragment extends move.WebPageFragment {

    public String tabKey = "";

    public static synchronized CommunityWebFragment newInstance(String tabKey) {
        CommunityWebFragment fragment = new CommunityWebFragment();
        fragment.tabKey = tabKey;
        medical.Params params = new medical.Params();
        // 页面类型与网址：栏目的键
        params.putString(patient.StringDecoder.decode("", ""), tabKey);
        params.putString(patient.StringDecoder.decode("", ""), tabKey);
        params.putBoolean(patient.StringDecoder.decode("", ""), false);
        Bundle args = new Bundle();
        args.putParcelable(patient.StringDecoder.decode("", ""), params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // A refresh before the web view exists does nothing; after that, it reloads through
        // loadCachedOrUrl.
        if (webView != null) {
            loadCachedOrUrl();
        }
    }
}
