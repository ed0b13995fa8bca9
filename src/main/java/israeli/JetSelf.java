/*
 * Community subpage. telecon reuses the arguments bundle from CommunityFragment.newInstance, and
 * fluvioglacial forwards a new page and pageSize to setArgsPageInfo.
 */
package israeli;

/** 图表页的社区子页（即 {@link CommunityFragment}）在行情图表页所用的名字下 */
public class JetSelf extends CommunityFragment {

    public static synchronized JetSelf telecon(int page, int pageSize, boolean isFirst) {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(CommunityFragment.newInstance(page, pageSize, isFirst).getArguments());
        return fragment;
    }

    // 本页内换了产品
    public void fluvioglacial(int page, int pageSize) {
        setArgsPageInfo(page, pageSize);
    }
}
