package about;

/**
 * 开屏广告的回调：展示进度 {@link #onStep(int)}，结束或失败 {@link #onStatus(int, String)}（1 为已结束）
 */
public interface SplashCallback {

    void onStep(int showTime);

    void onStatus(int status, String adType);
}
