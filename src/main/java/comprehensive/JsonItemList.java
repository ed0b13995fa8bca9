package comprehensive;

/** 通知列表（{@link JsonList}）在滚动通知栏所用的名字下。 */
public class JsonItemList extends JsonList {
}
