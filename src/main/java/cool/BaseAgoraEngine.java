package cool;

/*声网sdk*/
public abstract class BaseAgoraEngine extends AgoraEngine {

}
