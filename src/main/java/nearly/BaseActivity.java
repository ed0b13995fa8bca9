package nearly;

/** The screens' base activity under the name some of them use; it is {@link sake.BaseActivity}. */
public abstract class BaseActivity extends sake.BaseActivity {
}
