package soil;

/*交给声网Engine 的视频与事件处理*/
public interface EngineHandler {
}
