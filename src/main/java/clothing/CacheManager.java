/*
 * An eagerly built singleton whose only action, flush, is forwarded unchanged to the
 * BufferedLogger singleton.
 */
package clothing;

/** 缓冲中的日志（{@link suggest.BufferedLogger}）在日志同步所用的名字下：同步前先写入文件 */
public class CacheManager {

    public static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public void flush() {
        suggest.BufferedLogger.getInstance().flush();
    }
}
