package gradually;

/** The app's event bus under the name the task list uses to hand on a task's answer (kept as the key's last value); hands on to {@link JetSelf}. */
public class ResultCache {

    public static final ResultCache instance = new ResultCache();

    public static ResultCache getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        JetSelf.ventrodorsal().hula(key, value);
    }
}
