package app.audio.listener;

/**
 * Receives each block of recorded PCM audio, as a copy the listener may keep.
 */
public interface AudioDataListener {
    void onAudioData(byte[] data);
}
