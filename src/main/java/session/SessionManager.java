package session;

/** 当前登录会话：用户资料（默认账号）；重置时清空资料与会话令牌。 */
public class SessionManager {

    public static final SessionManager instance = new SessionManager();

    public medical.PropertyBag profile = new medical.PropertyBag();

    public static SessionManager getInstance() {
        return instance;
    }

    public void reset() {
        profile = new medical.PropertyBag();
        data.AppConfig config = data.AppConfig.getInstance();
        config.token = config.session = config.accountToken = "";
    }

    public void initDefaultAccount(String account) {
        profile.put(patient.JetSelf.ventrodorsal("", ""), account);
    }
}
