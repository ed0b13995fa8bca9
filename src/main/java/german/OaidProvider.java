package german;

/** 某一厂商的 OAID 来源：其服务是否安装，取得 OAID */
public interface OaidProvider {
    boolean isInstalled();

    void fetchOaid(OaidCallback callback);
}
