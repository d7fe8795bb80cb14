/*
 * Plays recorded sound files through one static MediaPlayer shared by all callers, with pause,
 * resume and release acting on that same player. playSound creates the player on first use, or
 * resets it for each later file, and isPause records a pause so that resume restarts only a player
 * that pause stopped. After release the field is null, and the next playSound builds a new player.
 */
package library;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * 有关媒体播放的类
 */
public class MediaHelper {
    private static MediaPlayer mPlayer;
    private static boolean isPause;

    /**
     * 播放指定的录音文件
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener, AppCompatActivity activity) {
        // Cleared first so that a pause from an earlier sound cannot let resume restart this one.
        isPause = false;
        if (mPlayer == null) {
            // 打开扬声器播放录音
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Speaker routing is set only when the player is created, not again for each new
            // sound.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 发生错误重置播放器
                    mPlayer.reset();
                    // Returning false makes MediaPlayer also call the completion listener after
                    // the error.
                    return false;
                }
            });
        } else {
            // Returns the existing player to the idle state, which setDataSource requires.
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setDataSource(filePath);
            // prepare runs synchronously and blocks the calling thread until the file is ready; a
            // failure is only printed.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停
     */
    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public static boolean isPlaying() {
        boolean is = false;
        if (mPlayer != null) {
            // An IllegalStateException from the player is ignored, so the result stays false.
            try {
                is = mPlayer.isPlaying();
            } catch (IllegalStateException e) {

            }
        }
        return is;
    }

    /**
     * 继续
     */
    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * 停止播放并且释放资源
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            // Nulling the field makes the next playSound create a player again and reapply the
            // speaker settings.
            mPlayer = null;
        }
    }

}
