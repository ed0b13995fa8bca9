/*
 * Plays the sample held by a SoundGate once through the owner activity's current sound pool, at
 * the stored volume on both channels, with priority 1, no loop and normal rate.
 */
package sake;

import android.media.SoundPool;

/**
 * @descrip 提示音播放器播放器
 */
public class SoundGatePlayer implements Runnable {
    public final SoundGate gate;
    public SoundGatePlayer(SoundGate gate) {
        this.gate = gate;
    }

    @Override
    public void run() {

        SoundPool soundPool = gate.owner.soundPool;
        int soundId = gate.soundId;
        float leftVolume = gate.volume;
        float rightVolume = gate.volume;
        int priority = 1;
        int loop = 0;
        float rate = 1.0f;

        soundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate);

    }
}
