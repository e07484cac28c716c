/*
 * Stand-in for the VideoProcessor library (com.hw.videoprocessor): the video codec is a host
 * that can't be had here, so processing copies the input file to the output file unchanged.
 */
package com.hw.videoprocessor;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * VideoProcessor.processor(context).input(path).output(path).bitrate(b).process(): the bitrate
 * would steer the re-encoding; here the output is a copy of the input.
 */
public class VideoProcessor {

    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor();
    }

    /**
     * One processing job.
     */
    public static class Processor {
        private String input;
        private String output;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor bitrate(int bitrate) {
            return this;
        }

        /**
         * Writes the output file, on the calling thread.
         */
        public void process() throws IOException {
            try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }
}
