package spanish;

/** {@link LegendConfig} under its machine-given names. */
public class JetSelf extends LegendConfig {

    // 是否显示
    public void lanital(boolean enabled) {
        setEnabled(enabled);
    }
}
