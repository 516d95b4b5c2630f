/*
 * Drives the app's audio pieces under Robolectric with shadowed platform classes. The eager
 * recorder reads PCM from a fake microphone source and fans each block out to two listeners and a
 * pipe. The lazy recorder pipes only the bytes it is handed. The AAC encoder runs on a fake codec
 * so its ADTS framing can be checked byte by byte. The shadows keep their source and codecs in
 * static state, so tearDown clears them after each test.
 */
package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.media.MediaFormat;

import app.audio.listener.AudioDataListener;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void eagerRecorderHandsMicrophonePcmToListenersAndPipeUntilStopped() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
                // Every read is filled completely with 7s, so each delivered block is all sevens
                // and as long as the recorder's buffer.
                for (int i = 0; i < size; i++) audioData[offset + i] = 7;
                return size;
            }
        });
        EagerAudioRecorder recorder = EagerAudioRecorder.getInstance();
        // start refuses to record while no listener is registered.
        assertEquals(false, recorder.start()); // no listener yet
        final BlockingQueue<byte[]> first = new LinkedBlockingQueue<>();
        final BlockingQueue<byte[]> more = new LinkedBlockingQueue<>();
        recorder.setListener(new AudioDataListener() {
            public void onAudioData(byte[] data) { first.offer(data); }
        });
        recorder.addListener(new AudioDataListener() {
            public void onAudioData(byte[] data) { more.offer(data); }
        });
        recorder.openStream();
        // readFully below blocks until four bytes have been piped, so the pipe check also waits
        // for recording to begin.
        DataInputStream pipe = new DataInputStream(EagerAudioRecorder.getPipeIn());

        assertTrue(recorder.start());
        byte[] block = first.poll(5, TimeUnit.SECONDS);
        assertEquals(recorder.bufferSize, block.length);
        assertEquals(7, block[0]);
        // The second listener gets the same contents as the first for the first block.
        assertArrayEquals(block, more.poll(5, TimeUnit.SECONDS));
        byte[] piped = new byte[4];
        pipe.readFully(piped);
        assertArrayEquals(new byte[]{7, 7, 7, 7}, piped);

        // release comes before stop here, and stop still reports true. The AudioRecord is then
        // read from its private field and polled up to 250 times 20 ms, about five seconds,
        // because its state can lag behind the call.
        recorder.release();
        assertTrue(recorder.stop());
        Field field = EagerAudioRecorder.class.getDeclaredField("audioRecord");
        field.setAccessible(true);
        AudioRecord audioRecord = (AudioRecord) field.get(recorder);
        for (int i = 0; i < 250 && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING; i++) {
            Thread.sleep(20);
        }
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, audioRecord.getRecordingState());
    }

    @Test
    public void lazyRecorderPipesWhatItIsGiven() throws Exception {
        LazyAudioRecorder recorder = LazyAudioRecorder.getInstance();
        recorder.writePipe(new byte[]{1}); // no stream open: dropped
        recorder.openStream();
        recorder.writePipe(new byte[]{1, 2, 3});
        byte[] read = new byte[3];
        // The read sees 1, 2, 3 first, which shows the single byte written before openStream never
        // reached the pipe.
        new DataInputStream(LazyAudioRecorder.getPipeIn()).readFully(read);
        assertArrayEquals(new byte[]{1, 2, 3}, read);
        recorder.release();
    }

    @Test
    public void aacEncoderWrapsEachFrameInAnAdtsHeader() {
        // The fake codec gets 4096-byte input and output buffers and copies the first ten input
        // bytes out as the frame, so pcm[0] = 42 becomes the first payload byte of every frame.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        // stands in for the encoder: the frame is the input's first 10 bytes
                        byte[] frame = new byte[10];
                        in.get(frame);
                        out.put(frame);
                    }
                }));
        byte[] pcm = new byte[640];
        pcm[0] = 42;

        AacEncoder encoder = new AacEncoder(16000, 32000);
        // the codec first reports its output format, so the first call has no frame yet
        assertEquals(1, encoder.encode(pcm).length);
        // the first call's frame comes out with the second, and neither is lost
        byte[] aac = encoder.encode(pcm);

        // Each frame is a 7-byte ADTS header plus the 10-byte frame, 17 bytes in all. Two frames
        // make 34, the second header starts at index 17, and its first payload byte, 42, sits at
        // 17 + 7 = 24.
        assertEquals(34, aac.length);
        assertEquals((byte) 0xFF, aac[17]);
        assertEquals(42, aac[24]);
        // 0xFF then 0xF1 is the ADTS sync word followed by MPEG-4, layer 0 and no CRC.
        assertEquals((byte) 0xFF, aac[0]);
        assertEquals((byte) 0xF1, aac[1]);
        assertEquals(0x40 | 8 << 2, aac[2] & 0xFF); // AAC LC, 16 kHz
        // The 13-bit frame length spans the low two bits of byte 3, all of byte 4 and the top
        // three bits of byte 5, and must equal the 17 bytes of header plus frame.
        assertEquals(17, (aac[3] & 3) << 11 | (aac[4] & 0xFF) << 3 | (aac[5] & 0xFF) >> 5);
        // Byte 7, the first after the header, is the first frame's payload.
        assertEquals(42, aac[7]);
        encoder.release();
    }
}
