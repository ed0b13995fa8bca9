package comprehensive;

/**
 * 社区一页的话题（{@link CommunityPage}）在调用方所用的名字下
 */
public class PageData extends CommunityPage {
}
