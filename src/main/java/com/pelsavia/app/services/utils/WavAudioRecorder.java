/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a WAV file. start() begins capture and
 * launches a thread that reads buffers from the AudioRecord, reports a level for each non-empty
 * read to the optional listener, and appends the bytes to a temporary raw file next to the target.
 * stop() clears the volatile flag, stops capture and joins that thread. The thread then writes a
 * 44-byte header with the now known data length, copies the raw bytes after it and deletes the
 * temporary file.
 */
package com.pelsavia.app.services.utils;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavAudioRecorder {

    // 常量定义
    private static final int SAMPLE_RATE = 16000;  // 采样频率 16kHz
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;  // 16位深度

    private AudioRecord audioRecord;
    private int bufferSize;
    /**
     * Volatile so the recording thread sees the false written by stop() and leaves its read loop.
     */
    private volatile boolean isRecording = false;
    private Thread recordThread;
    private File wavFile;

    // 分贝变更监听接口
    public interface OnDbChangeListener {
        void onDbChanged(double dbLevel);
    }

    private OnDbChangeListener dbChangeListener;

    // 构造函数，传入要保存的文件路径
    @SuppressLint("MissingPermission")
    public WavAudioRecorder(File wavFile) {
        this.wavFile = wavFile;
        // getMinBufferSize is the smallest buffer AudioRecord accepts for this format. The same
        // size is used for every read and for copying the temporary file.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
    }

    // 设置分贝变更监听器
    public void setOnDbChangeListener(OnDbChangeListener listener) {
        this.dbChangeListener = listener;
    }

    // 开始录音
    public void start() {
        isRecording = true;
        audioRecord.startRecording();
        recordThread = new Thread(this::writeData, "AudioRecorder Thread");
        recordThread.start();
    }

    // 停止录音
    public void stop() {
        // Order matters: the flag ends the loop, join waits until the thread has written the whole
        // WAV file, and release comes last so the thread never reads from a released recorder.
        // After release, this instance cannot be started again.
        isRecording = false;
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.stop();
        }
        if (recordThread != null) {
            try {
                recordThread.join();  // 等待录音线程结束
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        audioRecord.release();
    }

    // 录制数据并写入WAV文件
    private void writeData() {
        byte[] buffer = new byte[bufferSize];
        int totalAudioLen = 0;

        // 第一次写入时，将音频数据写入临时文件，直到停止录音
        File tempFile = new File(wavFile.getParent(), "temp_pcm.raw");

        // Raw PCM goes to temp_pcm.raw in the target's directory first, because the header needs
        // the total byte count, which is only known once recording stops.
        try (FileOutputStream tempOutputStream = new FileOutputStream(tempFile)) {
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // 计算分贝并回调
                    double dbLevel = calculateDb(buffer, read);
                    if (dbChangeListener != null) {
                        // Called on the recording thread, not the thread that called start().
                        dbChangeListener.onDbChanged(dbLevel);
                    }

                    // 将音频数据写入临时文件
                    tempOutputStream.write(buffer, 0, read);
                    // Counts only the bytes actually read; this total becomes the data size in the
                    // header.
                    totalAudioLen += read;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 录制完成，创建WAV文件并添加WAV头
        try (FileOutputStream wavOutputStream = new FileOutputStream(wavFile)) {
            // 写入WAV头
            writeWavHeader(wavOutputStream, totalAudioLen, SAMPLE_RATE, 1, 16);

            // 将临时音频数据写入WAV文件
            try (FileInputStream tempInputStream = new FileInputStream(tempFile)) {
                // The header is already written, so the temporary bytes are copied after it in
                // bufferSize chunks, giving 44 header bytes followed by the PCM data.
                byte[] tempBuffer = new byte[bufferSize];
                int bytesRead;
                while ((bytesRead = tempInputStream.read(tempBuffer)) > 0) {
                    wavOutputStream.write(tempBuffer, 0, bytesRead);
                }
            }

            // 删除临时文件
            tempFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 计算分贝值
    public double calculateDb(byte[] audioData, int length) {
        // Treats the buffer as signed 16-bit little-endian samples and returns 10·log10 of their
        // mean square. Example: bytes 0x34, 0x12 give sample 0x1234 = 4660, and a high byte of
        // 0xFF sign-extends through the shift to a negative sample. All-zero samples give
        // log10(0), which is negative infinity.
        long sumSquares = 0;
        for (int i = 0; i < length - 1; i += 2) {
            int sample = (audioData[i] & 0xFF) | (audioData[i + 1] << 8);
            // Each square is at most 32768², which still fits in an int; the running sum is a
            // long.
            sumSquares += sample * sample;
        }
        double meanSquare = sumSquares / (length / 2.0);
        double dbLevel = 10 * Math.log10(meanSquare);
        return dbLevel;
    }

    // 写WAV文件头信息
    private void writeWavHeader(FileOutputStream out, int totalAudioLen, int sampleRate, int channels, int bitsPerSample) throws IOException {
        // For this recorder, byteRate = 16000 × 1 × 16 / 8 = 32000 bytes per second. totalDataLen
        // adds 36 because the RIFF size counts everything after its first 8 bytes: the remaining
        // 36 header bytes plus the data.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        int totalDataLen = totalAudioLen + 36;
        byte[] header = new byte[44];

        header[0] = 'R';  // RIFF/WAVE header
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Multi-byte fields are written little-endian, lowest byte first. For example, byteRate
        // 32000 = 0x7D00 is stored as 0x00, 0x7D, 0x00, 0x00.
        header[4] = (byte) (totalDataLen & 0xFF);
        header[5] = (byte) ((totalDataLen >> 8) & 0xFF);
        header[6] = (byte) ((totalDataLen >> 16) & 0xFF);
        header[7] = (byte) ((totalDataLen >> 24) & 0xFF);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';  // 'fmt ' chunk
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16;  // length of the subchunk (PCM -> 16)
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;   // audio format (PCM -> 1)
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        header[24] = (byte) (sampleRate & 0xFF);
        header[25] = (byte) ((sampleRate >> 8) & 0xFF);
        header[26] = (byte) ((sampleRate >> 16) & 0xFF);
        header[27] = (byte) ((sampleRate >> 24) & 0xFF);
        header[28] = (byte) (byteRate & 0xFF);
        header[29] = (byte) ((byteRate >> 8) & 0xFF);
        header[30] = (byte) ((byteRate >> 16) & 0xFF);
        header[31] = (byte) ((byteRate >> 24) & 0xFF);
        header[32] = (byte) (channels * bitsPerSample / 8);  // block align
        header[33] = 0;
        header[34] = (byte) bitsPerSample;  // bits per sample
        header[35] = 0;
        header[36] = 'd';  // 'data' chunk
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xFF);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xFF);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xFF);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xFF);

        out.write(header, 0, 44);
    }
}
