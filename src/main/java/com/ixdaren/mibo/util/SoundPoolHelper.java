/*
 * Plays four short game sound clips through one SoundPool: the constructor builds the pool and
 * loads the clips from raw resources, and each play method starts one clip by its sound id.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.ixdaren.mibo.R;

public class SoundPoolHelper {
    private SoundPool soundPool;
    private Context context;

    public SoundPoolHelper(Context context) {
        this.context = context;
        // Both branches allow five streams at once on the music audio stream; API 21 and above
        // uses the builder, and older versions use the legacy constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
            soundPoolBuilder.setMaxStreams(5);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            soundPoolBuilder.setAudioAttributes(attrBuilder.build());
            soundPool = soundPoolBuilder.build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        }
        // Sound ids 1..4 follow the load order below
        soundPool.load(getContext(), R.raw.psz_fapai, 1);
        soundPool.load(getContext(), R.raw.psz_win, 1);
        soundPool.load(getContext(), R.raw.psz_lose, 1);
        soundPool.load(getContext(), R.raw.recive_coin, 1);
    }


    public void playDeal() {
        // Arguments are the sound id, full left and right volume, priority 0, no looping and
        // normal playback rate; the other play methods differ only in the id.
        soundPool.play(1, 1, 1, 0, 0, 1);
    }

    public void playWin() {
        soundPool.play(2, 1, 1, 0, 0, 1);
    }

    public void playLose() {
        soundPool.play(3, 1, 1, 0, 0, 1);
    }

    public void playCoin() {
        soundPool.play(4, 1, 1, 0, 0, 1);
    }

    public void stopAll() {
        soundPool.stop(1);
        soundPool.stop(2);
        soundPool.stop(3);
        soundPool.stop(4);
    }

    private Context getContext() {
        return context;
    }
}
