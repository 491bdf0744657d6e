package com.fenvetra.runtime.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses text with the deflate method and restores it.
 */
public final class CompressionCodec {

    private CompressionCodec() {
    }

    /** Compresses the UTF-8 bytes of the text. */
    public static CompressedData compress(String text) {
        return compress(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Compresses the bytes. */
    public static CompressedData compress(byte[] input) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(input);
            deflater.finish();
            // deflate output never grows by more than a few bytes per 16K block
            byte[] output = new byte[input.length + input.length / 1000 + 64];
            int compressedLength = 0;
            while (!deflater.finished()) {
                if (compressedLength == output.length) {
                    output = java.util.Arrays.copyOf(output, output.length * 2);
                }
                compressedLength += deflater.deflate(output, compressedLength, output.length - compressedLength);
            }
            return new CompressedData(input.length, compressedLength, output);
        } finally {
            deflater.end();
        }
    }

    /** @return the original bytes of the compressed data */
    public static byte[] decompress(CompressedData compressed) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(compressed.getData(), 0, compressed.getCompressedLength());
            byte[] output = new byte[compressed.getLength()];
            int length = 0;
            while (length < output.length && !inflater.finished()) {
                int n = inflater.inflate(output, length, output.length - length);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException();
                }
                length += n;
            }
            return output;
        } finally {
            inflater.end();
        }
    }
}
