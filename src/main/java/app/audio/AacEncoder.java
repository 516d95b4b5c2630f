package app.audio;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AacEncoder {
    private byte[] emptyBytes = new byte[0];
    private int sampleRate;                 // 音频采样率
    private int bitrate;
    private MediaCodec codec;               // 编码器
    private MediaCodec.BufferInfo bufferInfo;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    public AacEncoder(int sampleRate, int bitrate) {
        this.sampleRate = sampleRate;
        this.bitrate = bitrate;
        initCodec();
    }

    /**
     * 初始化编码器
     */
    private void initCodec() {
        try {
            // 指定编码器类型为 AAC(mp4a)
            MediaFormat outputFormat =
                    MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);        // 比特率
            outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);         // 通道数
            outputFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
            outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);// LC 格式
            outputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 28192);   // 最大输入 buffer
            // 创建 aac 编码器
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            // 配置
            codec.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (codec == null) {
            return;
        }

        codec.start();
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();// 获取输出的数据 buffer
        bufferInfo = new MediaCodec.BufferInfo();
    }

    public byte[] encode(byte[] data) {
        int size;
        byte[] result = new byte[1]; // byte 默认为 '\u0000'
        byte[] aacData;
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        int inputIndex = codec.dequeueInputBuffer(0);
        ByteBuffer inputBuffer = inputBuffers[inputIndex];
        inputBuffer.clear();
        inputBuffer.limit(data.length);
        inputBuffer.put(data);
        codec.queueInputBuffer(inputIndex, 0, data.length, 0, 0);
        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        while (outputIndex >= 0) {
            size = bufferInfo.size + 7;  // byte[] frame+7;
            ByteBuffer outputBuffer = outputBuffers[outputIndex];   // 拿到输出 buffer
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
            aacData = new byte[size];
            writeAdtsHeader(aacData, size);
            outputBuffer.get(aacData, 7, bufferInfo.size);  // 将编码得到的 aac 数据 取出到byte[]中，偏移量为 7

            outputBuffer.position(bufferInfo.offset);
            codec.releaseOutputBuffer(outputIndex, false);
            frames.write(aacData, 0, size);
            outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        }
        if (frames.size() > 0) {
            result = frames.toByteArray();
        }
        return result;      // 返回所有帧，无输出时为 1 字节数组
    }

    /**
     * 停止并释放编码器，之后不能再编码
     */
    public void release() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }

    /**
     * 添加 ADTS 头 ,注意：这里没有CRC校验
     *
     * @param packet adts头部存放的byte[]地址
     * @param packetLen 添加头部后的包长度（数据长度+头长度）
     */
    private void writeAdtsHeader(byte[] packet, int packetLen) {
        int profile = 2;  // AAC LC
        int freqIdx = 8; // 采样率索引，默认 16KHz
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                freqIdx = i;
            }
        }
        int chanCfg = 1;  // 单声道
        packet[0] = (byte) 0xFF;             // syncword:0xfff     高8bits
        packet[1] = (byte) 0xF1;             // syncword:0xfff     低4bits
        packet[1] |= 0 << 3;                 // MPEG Version:0 for MPEG-4,1 for MPEG-2  1bit
        packet[1] |= 0 << 1;                 // Layer:0                                 2bits
        packet[1] |= 1;                      // protection absent:1                     1bit
        packet[2] = (byte) ((profile - 1) << 6); // profile:profile-1               2bits
        packet[2] |= (freqIdx & 0xf) << 2;    // sampling frequency index:freqIdx  4bits
        packet[2] |= (chanCfg & 2) >> 2;     // channel configuration:chanCfg     1bit or 3bits
        packet[3] = (byte) ((chanCfg & 3) << 6);// channel configuration:chanCfg continue
        packet[3] += packetLen >> 11;        // frame length:value    13bits
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3); // frame length:value
        packet[5] = (byte) ((packetLen & 7) << 5);// frame length:value
        packet[5] |= 0x1F;                   // buffer fullness:0x7ff  高5bits
        packet[6] = (byte) 0xFC;             // buffer fullness:0x7ff  低6bits
        // number_of_frame:0      2bits
    }
}
