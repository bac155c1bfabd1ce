/*
 * Checks for and plays a short beep through Java Sound, using 8 kHz, 8-bit, signed, mono,
 * little-endian samples; failures are only logged at FINE and never thrown.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.log.Logger;
import com.ibm.se.rtal.client.log.LoggerManager;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * The alert sound: a short tone. Without a sound device this is logged and nothing plays.
 */
public class SoundAlert
{
    private static final Logger logger = LoggerManager.logger();

    private static final AudioFormat FORMAT = new AudioFormat(8000f, 8, 1, true, false);

    /**
     * Log whether the alert sound can be played.
     */
    public void soundTest()
    {
        // Asks whether a SourceDataLine for FORMAT is supported, without opening one.
        logger.fine(this, AudioSystem.isLineSupported(new DataLine.Info(SourceDataLine.class, FORMAT)) ? "Alert sound available" : "No sound device: alerts are silent"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Play the alert tone.
     */
    public void playAlert()
    {
        // 2000 samples at 8000 per second last 0.25 seconds.
        byte[] tone = new byte[2000];

        // A sine of 880 cycles per second scaled to at most 100 within the signed byte range; for
        // example i = 2 gives sin(1.382) ≈ 0.982, stored as 98.
        for (int i = 0; i < tone.length; i++) tone[i] = (byte) (100 * Math.sin(2 * Math.PI * 880 * i / FORMAT.getSampleRate()));

        // try-with-resources closes the line even when opening or writing fails; drain blocks
        // until the tone has played.
        try (SourceDataLine line = AudioSystem.getSourceDataLine(FORMAT))
        {
            line.open(FORMAT);

            line.start();

            line.write(tone, 0, tone.length);

            line.drain();

            logger.fine(this, "Alert sound played"); //$NON-NLS-1$
        }
        catch (Exception e)
        {
            logger.fine(this, "No sound device, alert not played: " + e); //$NON-NLS-1$
        }
    }
}
