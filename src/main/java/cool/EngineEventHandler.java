package cool;

/*声网Engine 的事件回调，创建 Engine 时交给它*/
public abstract class EngineEventHandler {
}
