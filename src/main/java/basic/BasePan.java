/*
 * Abstract source of four animation resource ids: enter, exit, pop-enter and pop-exit.
 */
package basic;

/**
 * 页面切换动画:进入、退出、返回进入、返回退出各自的动画资源
 */
public abstract class BasePan {

    public abstract int enterAnim();

    public abstract int exitAnim();

    public abstract int popEnterAnim();

    public abstract int popExitAnim();
}
