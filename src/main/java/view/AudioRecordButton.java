/*
 * A press-and-hold button for recording voice messages, driven by touch events and a state machine
 * (normal, recording, want-cancel) that sets its background and label. Pressing only changes the
 * look; recording starts when startRecord calls prepareAudio. AudioManager's wellPrepared callback
 * then posts to the handler, which shows the dialog, sets isRecording, and starts a timing thread
 * plus a 61-second timeout. Releasing, dragging out and releasing, or hitting the timeout then
 * finishes, cancels or reports the recording. resetState returns the flags to idle afterwards.
 */
package view;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import cn.net.ixdevia.R;

import configuration.FileConfig;

/**
 * @Description 语音录制的按钮的封装
 */


public class AudioRecordButton extends AppCompatButton {

    //按钮的三种状态
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;

    //当前的状态
    private int currentState = STATE_NORMAL;
    //释义：已经开始录音
    private boolean isRecording = false;
    //释义：已经调用startRecord准备录音
    private boolean isReady = false;
    //释义：录音时长是否超出范围
    private boolean time_out = false;

    private AudioRecordDialog dialogManager;
    //计数，用户录音时长是否在具体范围内
    private float mTime;

    private OnFinishedRecordListener onFinishedRecordListener;
    private AudioManager audioManager;

    /**
     * Pixels the finger may move above or below the button before a drag counts as wanting to
     * cancel; see wantCancel.
     */
    private static final int DISTANCE_CANCEL_Y = 50;
    private Context mContext;

    private Handler handler;
    private Runnable runnable;

    private static final int MSG_AUDIO_PREPARED = 0X110;
    private static final int MSG_VOLUME_CHAMGED = 0X111;
    private static final int MSG_DIALOG_DISMISS = 0X112;
    private static final int MSG_VOICE_TIME_OUT = 0X113;

    /**
     * Created with the no-argument Handler constructor while the view is built, so its messages
     * run on that thread's Looper, normally the UI thread, where the view and dialog may be
     * changed.
     */
    private AudioRecordButtonHandler mHanlder = new AudioRecordButtonHandler();

    /**
     * @param 例如在配置文件中引用该布局，就必须定义 attrs属性
     */
    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The dialog and recorder are created only when external storage is mounted. Otherwise
        // both stay null and a toast explains why.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dialogManager = new AudioRecordDialog(getContext());

            String dir = FileConfig.DIR_AUDIO;
            audioManager = AudioManager.getInstance(dir);
            audioManager.setOnAudioStateChangeListener(new MyOnAudioStateChangeListener());
        } else {
            Toast.makeText(context, "未发现sd卡，无法使用录音功能", Toast.LENGTH_SHORT).show();
        }
    }

    class MyOnAudioStateChangeListener implements AudioManager.AudioStateChangeListener {
        @Override
        public void wellPrepared() {
            // Only posts a message, so the dialog and flags are changed inside the handler rather
            // than in the recorder's callback.
            mHanlder.sendEmptyMessage(MSG_AUDIO_PREPARED);
        }
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.onFinishedRecordListener = listener;
    }

    public interface OnFinishedRecordListener {
        /**
         *
         * @param time 表示录音时长，这里由AudioManager来监控
         * @param filePath 保存录音的路径
         */
        void onFinishedRecord(String filePath,int time);
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Pressing only changes the look. isRecording stays false until the recorder
                // reports it is prepared, so moves before then are ignored.
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    if (wantCancel(x, y)) {
                        changeState(STATE_WANT_CANCEL);
                        dialogManager.stateWantCancel();
                    } else {
                        changeState(STATE_RECORDING);
                        dialogManager.stateRecording();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if(time_out)    //这次录音已经超时，所以再点击不会有反应,只是回到初始状态
                {
                    // A timeout has already reported and reset this recording, so this release
                    // just clears the flag.
                    time_out = false;
                    return super.onTouchEvent(event);
                }
                if(!isReady)    //没有准备好的时候是不会执行录音的释放，然后会失败
                {
                    resetState();
                    return super.onTouchEvent(event);
                }
                // Timing adds 0.1 every 100 ms, so a value under 1.0 means roughly under one
                // second. Such short clips are discarded with a too-short hint.
                if (!isRecording || mTime < 1.0f) {
                    //说话时间短，弹出了录音Dialog的提示,随后Dialog消失，并且Audio取消
                    dialogManager.stateLengthShort();
                    audioManager.cancel();
                    //0秒后在handler里面关闭Dialog
                    mHanlder.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS,0);
                    //重制按钮状态
                    resetState();

                } else if (currentState == STATE_RECORDING) {
                    //正常录制结束
                    dialogManager.dismissDialog();
                    audioManager.release();
                    if (onFinishedRecordListener != null) {
                        //增加录音的时间截止
                        if(mTime > 60)
                            mTime = 60;
                        // The duration is capped at 60 and then truncated by the int cast, so 60.3
                        // becomes 60 and 5.9 becomes 5.
                        onFinishedRecordListener.onFinishedRecord(audioManager.getCurrentPath(),(int)mTime);
                    }

                    //重制按钮，就是回归开始状态
                    resetState();
                    // Removing the pending timeout stops it from reporting this recording a second
                    // time.
                    if(runnable != null)
                        handler.removeCallbacks(runnable);
                } else if (currentState == STATE_WANT_CANCEL) {
                    //取消
                    dialogManager.dismissDialog();
                    audioManager.cancel();
                    resetState();
                    if(runnable != null)
                        handler.removeCallbacks(runnable);
                }
                break;
            // The system took the gesture away, so the dialog and recorder are null-checked and
            // closed, and any pending timeout is dropped.
            case MotionEvent.ACTION_CANCEL:
                if (dialogManager != null)
                    dialogManager.dismissDialog();
                if (audioManager != null)
                    audioManager.release();
                resetState();
                if(runnable != null)
                    handler.removeCallbacks(runnable);
                break;
        }
        return super.onTouchEvent(event);
    }

    private void changeState(int state) {
        // Calls with the current state are ignored, so ACTION_MOVE events only redraw when the
        // state actually flips.
        if (currentState != state) {
            currentState = state;
            switch (state) {
                case STATE_NORMAL:
                    //回到初始状态
                    setBackgroundResource(R.drawable.button_recordnormal);
                    setText("按住 说话");
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(R.drawable.button_recording);
                    setText("松开 结束");
                    //显示Dialog
                    if (isRecording) {
                        // The dialog switches to the recording look only once recording has really
                        // begun.
                        dialogManager.stateRecording();
                    }
                    break;
                case STATE_WANT_CANCEL:
                    setBackgroundResource(R.drawable.button_recording);
                    setText("松开手指，取消发送");
                    dialogManager.stateWantCancel();
                    break;
            }
        }
    }

    private boolean wantCancel(int x, int y) {
        // Any horizontal move outside the button counts, but vertically there is a margin. With a
        // 120px tall button, y of -60 or 175 cancels, while -40 or 160 does not.
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_CANCEL_Y || y > getHeight() + DISTANCE_CANCEL_Y) {
            return true;
        }
        return false;
    }

    /**
     * 其他每一次录制都需要进行的初始化操作
     * 手动的回归初始操作是在wellPrepare中
     */
    private void resetState() {
        // Clearing isRecording also ends the timing thread's loop at its next check, within about
        // 100 ms.
        isRecording = false;
        isReady = false;
        changeState(STATE_NORMAL);
        mTime = 0;
    }

    /**
     * Sets isReady before preparing. An ACTION_UP that comes before this call only resets the
     * button.
     */
    public void startRecord() {
        isReady = true;
        audioManager.prepareAudio();
    }

    private Runnable getVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on its own thread and loops while isRecording. Each pass adds 0.1 seconds to
            // mTime and asks the handler to refresh the volume display.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime+=0.1f;
                    mHanlder.sendEmptyMessage(MSG_VOLUME_CHAMGED);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private class AudioRecordButtonHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    // Timing restarts from zero when the recorder is ready, not when the button is
                    // pressed.
                    mTime = 0;
                    dialogManager.showDialog();
                    isRecording = true;

                    //计时并更新音量
                    new Thread(getVolumeRunnable).start();

                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            mHanlder.sendEmptyMessage(MSG_VOICE_TIME_OUT);
                        }
                    };
                    // The timeout fires 61 seconds after preparation, a little past the 60-second
                    // cap applied to the reported duration.
                    handler.postDelayed(runnable, 61000);
                    //这里其实是消息处理，，，在wellPrepared之后。
                    break;
                case MSG_VOLUME_CHAMGED:
                    // Each tick of the timing thread refreshes the dialog's volume indicator from
                    // the recorder's current level.
                    dialogManager.updateVolumeLevel(audioManager.getVoiceLevel(7));
                    break;
                case MSG_DIALOG_DISMISS:
                    dialogManager.dismissDialog();
                    if(runnable != null)
                        handler.removeCallbacks(runnable);
                    break;
                // The timeout finishes the recording as if the finger were released, reporting it
                // only if startRecord was called. It also sets time_out so that the finger's later
                // release is skipped by ACTION_UP.
                case MSG_VOICE_TIME_OUT:
                    //释义：录音时长到达极限事件
                    time_out = true;
                    dialogManager.dismissDialog();
                    audioManager.release();
                    if (onFinishedRecordListener != null && isReady) {
                        //增加录音的时间截止
                        if(mTime > 60)
                            mTime = 60;
                        onFinishedRecordListener.onFinishedRecord(audioManager.getCurrentPath(), (int) mTime);
                        Toast.makeText(mContext, "录制时间不能超过60秒", Toast.LENGTH_SHORT).show();
                    }
                    handler.removeCallbacks(runnable);
                    // resetState clears isRecording and isReady, which stops the timing thread and
                    // returns the button to its normal look.
                    resetState();
                    break;
            }
        }
    }
}
