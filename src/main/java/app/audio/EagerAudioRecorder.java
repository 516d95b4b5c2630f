/*
 * Captures mono 16-bit PCM from the microphone on a background thread and hands each read to three
 * kinds of receiver: one listener set once, any number of added listeners, and an optional piped
 * stream. There is one instance per process. It owns one AudioRecord built in its constructor, and
 * each CaptureThread starts that recorder on entry and stops it on exit. start, stop and pause do
 * nothing until setListener has run. A reader gets data only after openStream, by fetching the
 * stream from getPipeIn.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import app.audio.listener.AudioDataListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EagerAudioRecorder implements RecorderControl {
    /**
     * Double-checked locking. Because the field is volatile, a thread that sees a non-null
     * reference also sees a fully constructed recorder.
     */
    private static volatile EagerAudioRecorder instance;

    // ✅ 单例方法
    public static EagerAudioRecorder getInstance() {
        if (instance == null) {
            synchronized (EagerAudioRecorder.class) {
                if (instance == null) {
                    instance = new EagerAudioRecorder();
                }
            }
        }
        return instance;
    }
    public static int sampleRate = 16000; // 默认采样率
    private static final int channelConfig = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM格式

    private AudioRecord audioRecord;
    /**
     * Set by the first setListener call. start, stop and pause return false until then.
     */
    private boolean ready = false;
    /**
     * Computed once, when the instance is created, from sampleRate as it is at that moment.
     * Changing sampleRate later alters neither this size nor the AudioRecord.
     */
    public int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

    private CaptureThread captureThread;
    private AudioDataListener listener;
    private List<AudioDataListener> listeners = new CopyOnWriteArrayList<>();

    private volatile boolean streaming = false; // ✅ 控制流开关

    /**
     * Static, so all callers share one pipe. openStream replaces it, so a reader must call
     * getPipeIn again after each openStream.
     */
    private static volatile PipedInputStream pipeIn;

    public static InputStream getPipeIn() {
        return pipeIn;
    }

    private static volatile PipedOutputStream pipeOut;

    private EagerAudioRecorder() {
       audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize);
    }

    /**
     * Clears streaming before closing so the capture loop stops writing. It then closes the
     * writer, discards any bytes still buffered in the reader and closes it. Both references end
     * null, so getPipeIn returns null until the next openStream.
     */
    private void releasePipes() {
        // 先阻止新写入
        streaming = false;
        if (pipeOut != null) {
            try {
                pipeOut.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (pipeIn != null) {
            try {
                int available = pipeIn.available();
                if (available > 0) pipeIn.read(new byte[available], 0, available); // 清空管道
                pipeIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        pipeOut = null;
        pipeIn = null;

    }

    /**
     * Only the first call counts; later calls are ignored even with a different listener. Passing
     * null still marks the recorder ready, and then only the added listeners receive data.
     */
    public void setListener(AudioDataListener listener) {
        if (ready) return;
        else {
            this.listener = listener;
            ready = true;

        }
    }

    /**
     * On first use, each effect setter creates its effect on the recorder's audio session and
     * keeps it. It then toggles the effect only if the platform reports that effect available.
     */
    public void setAgcEnabled(boolean enabled) {
        if(audioRecord==null) return;
        if(enabled){
            // 创建 AGC 实例
            if(agc==null) agc = AutomaticGainControl.create(audioRecord.getAudioSessionId());
            // 检查是否可用
            if (!AutomaticGainControl.isAvailable()) return;
            // 启用
            agc.setEnabled(true);
        }else {
            // 创建 AGC 实例
            if(agc==null) agc = AutomaticGainControl.create(audioRecord.getAudioSessionId());
            // 检查是否可用
            if (!AutomaticGainControl.isAvailable()) return;
            // 禁用
            agc.setEnabled(false);
        }
    }

    private NoiseSuppressor noiseSuppressor;
    private AcousticEchoCanceler echoCanceler;
    private AutomaticGainControl agc;

    public void setNoiseSuppressorEnabled(boolean enabled) {
        if(audioRecord==null) return;
        if(enabled){
            // 创建 noiseSuppressor 实例
            if(noiseSuppressor==null)   noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
            // 检查是否可用
            if (!NoiseSuppressor.isAvailable()) return;
            noiseSuppressor.setEnabled(true);
        }else {
            // 创建 noiseSuppressor 实例
            if(noiseSuppressor==null)   noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
            // 检查是否可用
            if (!NoiseSuppressor.isAvailable()) return;
            noiseSuppressor.setEnabled(false);
        }

    }

    public void setEchoCancelerEnabled(boolean enabled) {
        if(audioRecord==null) return;
        if(enabled){
            // 创建 echoCanceler 实例
            if(echoCanceler==null)   echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
            // 检查是否可用
            if (!AcousticEchoCanceler.isAvailable()) return;
            // 启用
            echoCanceler.setEnabled(true);
        }else {
            // 创建 echoCanceler 实例
            if(echoCanceler==null)   echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
            // 检查是否可用
            if (!AcousticEchoCanceler.isAvailable()) return;
            // 禁用
            echoCanceler.setEnabled(false);
        }
    }



    @Override
    public boolean start() {
        // Handles three cases. A paused live thread is resumed. A thread still running unpaused is
        // left alone. A halted thread still finishing its loop is joined first, so two threads
        // never read the same AudioRecord, and then a new thread is made. If the join is
        // interrupted, the interrupt flag is restored and false is returned with no new thread.
        if (!ready) return false;
        // 线程已开始且处于暂停时继续录音，否则新建线程开始录音
        if (captureThread != null && captureThread.paused && captureThread.running) {
            captureThread.resumeCapture();
            return true;
        }
        if (captureThread != null && captureThread.isAlive()) {
            // 线程仍在运行且未暂停时无需新建线程
            if (captureThread.running) return true;
            // 已停止但尚未退出的线程，等待其结束后再新建
            try {
                captureThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // Reached with no thread or a halted thread that has exited. The new thread
        // replaces the stored reference.
        captureThread = new CaptureThread();
        captureThread.start();
        return true;
    }

    @Override
    public boolean stop() {
        if (!ready) return false;
        // 线程为空时忽略该命令
        if (captureThread == null) return false;
        // Only asks the loop to end. The thread finishes its current read and stops the
        // AudioRecord itself, and a later start() waits for it.
        captureThread.halt();
        return true;
    }

    @Override
    public boolean pause() {
        if (!ready) return false;
        if (captureThread == null) return false;
        // While paused, the thread keeps looping without reading; start() resumes it.
        captureThread.pause();
        return true;
    }

    public void addListener(AudioDataListener listener) {
        // The list copies on every write, so listeners can be added or removed while the capture
        // loop iterates it. Duplicates are kept, and each copy is called.
        listeners.add(listener);
    }

    public void removeListener(AudioDataListener listener) {
        // Removes one occurrence, so a listener added twice needs two calls.
        if (listeners.contains(listener)) listeners.remove(listener);
    }

    private class CaptureThread extends Thread {
        /**
         * Volatile, so flags set from the caller's thread are seen by the loop on its next pass.
         */
        volatile boolean paused = false;
        volatile boolean running = true;

        protected void resumeCapture() {
            paused = false;
        }

        protected void pause() {
            paused = true;
        }

        protected void halt() {
            running = false;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[bufferSize];
            audioRecord.startRecording();
            while (running) {
                if (!paused) {
                    // At 16000 Hz, mono, 16-bit, there are 32000 bytes per second. A 640-byte
                    // read, for example, holds 320 samples, which is 20 ms of audio.
                    int size = audioRecord.read(buffer, 0, bufferSize);
                    // A negative count is an error code from read, so nothing is delivered on that
                    // pass.
                    if (size < 0) continue;
                    if (listener != null) {
                        // Each listener gets its own copy of exactly size bytes. It may keep or
                        // change that array while buffer is reused on the next read.
                        byte[] data = new byte[size];
                        System.arraycopy(buffer, 0, data, 0, size);
                        listener.onAudioData(data);
                    }
                    for (AudioDataListener audioDataListener : listeners) {
                        byte[] data = new byte[size];
                        System.arraycopy(buffer, 0, data, 0, size);
                        audioDataListener.onAudioData(data);
                    }
                    if (streaming && pipeOut != null) {
                        try {
                            // Writes straight from the shared buffer. PipedOutputStream blocks
                            // while the pipe's buffer is full, so a reader that stops draining
                            // holds up capture and every listener.
                            pipeOut.write(buffer, 0, size);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Stops recording when the loop ends, so a later thread can start the same AudioRecord
            // again.
            audioRecord.stop();
        }
    }

    // 控制管道开关
    public boolean openStream() {
        // Tears down any earlier pipe first, so a reader still holding the previous stream gets no
        // new data.
        releasePipes(); // 确保旧资源释放
        pipeIn = new PipedInputStream();
        try {
            pipeOut = new PipedOutputStream(pipeIn);
            streaming = true;
            return true;
        } catch (IOException e) {
            // On failure both references are cleared and streaming stays off, so the capture loop
            // writes nothing.
            streaming = false;
            pipeIn = null;
            pipeOut = null;
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only tears down the pipe. Capture threads and the AudioRecord are left as they are; stop()
     * ends capture.
     */
    public void release() {
        releasePipes();

    }
}
