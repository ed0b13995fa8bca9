/*
 * A shared singleton that reads FileCleaner's basePath on every call instead of caching it, so
 * later changes to that path are seen at once.
 */
package data;

/** 应用文件目录（{@link clothing.FileCleaner} 的 basePath）在日志同步所用的名字下 */
public class PathProvider {

    public static final PathProvider instance = new PathProvider();

    public static PathProvider getInstance() {
        return instance;
    }

    public String getBasePath() {
        return clothing.FileCleaner.getInstance().basePath;
    }
}
