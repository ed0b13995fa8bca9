package layer;

/**
 * 共用的 Gson 在调用方所用的名字下（即 {@link GsonHolder}）
 */
public class GsonProvider extends GsonHolder {
}
