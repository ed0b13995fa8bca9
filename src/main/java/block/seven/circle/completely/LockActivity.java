package block.seven.circle.completely;

/**
 * 锁屏页面的基类：在它之上时，外部链接不把用户带回主页面。
 */
public abstract class LockActivity extends sake.BaseActivity {
}
