package layer;

/** 共用的 Gson（{@link GsonHolder}）在部分调用方所用的名字下 */
public class JsonHolder extends GsonHolder {
}
