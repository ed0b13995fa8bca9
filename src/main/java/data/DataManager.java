package data;

/** 后台刷新（park.jew.easy.unlikely.RefreshWorker）所说的数据：即 {@link AppConfig}，其 refresh() 重读当前配置 */
public class DataManager {

    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }
}
