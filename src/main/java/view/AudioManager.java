package view;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * Records the chat's voice messages with MediaRecorder (AAC in an .m4a file under one folder),
 * tells a listener when recording has started and reports the current loudness.
 */
public class AudioManager {

    /**
     * Told when the recorder is running, so the button can start its timer.
     */
    public interface AudioStateChangeListener {
        void wellPrepared();
    }

    private static AudioManager instance;

    private final String dir;

    private MediaRecorder recorder;

    private String currentPath;

    private boolean prepared;

    private AudioStateChangeListener listener;

    private AudioManager(String dir) {
        this.dir = dir;
    }

    public static synchronized AudioManager getInstance(String dir) {
        if (instance == null) {
            instance = new AudioManager(dir);
        }
        return instance;
    }

    public void setOnAudioStateChangeListener(AudioStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts recording into a new file; the listener hears wellPrepared once the recorder runs.
     */
    public void prepareAudio() {
        try {
            prepared = false;
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, UUID.randomUUID().toString() + ".m4a");
            currentPath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(currentPath);
            recorder.prepare();
            recorder.start();
            prepared = true;
            if (listener != null) {
                listener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * Loudness as a level from 1 to maxLevel; 1 while not recording.
     */
    public int getVoiceLevel(int maxLevel) {
        if (prepared && recorder != null) {
            try {
                return Math.min(maxLevel, maxLevel * recorder.getMaxAmplitude() / 32768 + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * Stops recording and keeps the file at getCurrentPath.
     */
    public void release() {
        prepared = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop right after start throws; the file is then unusable but is still released
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Stops recording and deletes the file.
     */
    public void cancel() {
        release();
        if (currentPath != null) {
            new File(currentPath).delete();
            currentPath = null;
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * Whether the microphone can really be recorded from: opens it briefly and checks that it
     * records. Some systems refuse even when the permission is granted.
     */
    public static boolean isHasPermission() {
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2048));
            audioRecord.startRecording();
            return audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioRecord.release();
            }
        }
    }
}
