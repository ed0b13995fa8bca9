package nearly;

/** The screens' base activity, with its title bar, under the name some of them use; it is {@link sake.BaseActivity}. */
public abstract class TitleBarActivity extends sake.BaseActivity {
}
