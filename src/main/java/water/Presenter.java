package water;

/** 订单详情页的 presenter：页面只建立它，不调用它的方法。 */
public class Presenter {
}
