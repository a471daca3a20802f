package com.yiqi.audiomodule;

import android.media.MediaRecorder;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the recorder module's MsbAudio (the module cannot be had): records the microphone
 * to a file with android.media.MediaRecorder. Status 0 idle, 1 recording (2, playing, is never reached here). A recording
 * that cannot start or breaks off posts VoiceRecordFaildEvent on EventBus.
 */
public class MsbAudio {
    private static MsbAudio instance;
    private MediaRecorder recorder;
    private int status;

    public static synchronized MsbAudio getInstance() {
        if (instance == null) {
            instance = new MsbAudio();
        }
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void startRecorder(String path) {
        stopRecorder();
        recorder = new MediaRecorder();
        recorder.setOnErrorListener((mr, what, extra) -> {
            stopRecorder();
            EventBus.getDefault().post(new VoiceRecordFaildEvent());
        });
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            status = 1;
        } catch (Exception e) {
            stopRecorder();
            EventBus.getDefault().post(new VoiceRecordFaildEvent());
        }
    }

    public void stopRecorder() {
        if (recorder != null) {
            try {
                if (status == 1) {
                    recorder.stop();
                }
            } catch (RuntimeException e) {
                // stopped before any sound was taken
            }
            recorder.release();
            recorder = null;
        }
        status = 0;
    }

    /**
     * Nothing in the app plays through the module, so there is never a playback to stop.
     */
    public void stopPlay() {
    }
}
