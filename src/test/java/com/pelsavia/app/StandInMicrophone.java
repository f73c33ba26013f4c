package com.pelsavia.app;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;

/**
 * Stand-in for the phone's microphone (Robolectric's AudioRecord hands out endless silence at
 * once): reads give silence at the pace a 16 kHz, 16-bit mono microphone delivers it, so a
 * recording held for two seconds is two seconds long. A test takes it on with {@link #install()}.
 */
public final class StandInMicrophone {

    private static final int BYTES_PER_SECOND = 16000 * 2;

    private StandInMicrophone() {
    }

    public static void install() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(Math.max(1, sizeInBytes * 1000L / BYTES_PER_SECOND));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return 0;
                }
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
                return sizeInBytes;
            }
        });
    }
}
