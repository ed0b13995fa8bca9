/*
 * Waits for SoundPool to finish loading a sample. After a 20 ms delay on the current thread's
 * looper, it hands its owner, sample id and volume to SoundGatePlayer, which plays the sample.
 */
package sake;

import android.media.SoundPool;
import android.os.Handler;

/**
 * @descrip 提示音播放器
 */
public class SoundGate implements SoundPool.OnLoadCompleteListener {

    public final BaseActivity owner;
    public final int soundId;
    public final float volume;
    public SoundGate(BaseActivity owner, int soundId, float volume) {
        this.owner = owner;
        this.soundId = soundId;
        this.volume = volume;
    }
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

        //第一个参数id，即传入池中的顺序，第二个和第三个参数即为左右声道，第四个参数为优先级，第五个是否循环播放，0不循环，-1循环 ,第六个参数为播放比率，范围-2.0到2.0 ,通常为1
        new Handler().postDelayed(new SoundGatePlayer(this), 20);

    }
}
