/*
 * Reads an InputStream fully into a single byte array. readToByteArray fills a queue of chunks
 * whose sizes grow geometrically. At end of stream it hands the queue and the byte count to
 * assembleChunks, which joins the chunks in order into an array of exactly that length.
 */
package app.io;

import com.google.common.io.ByteStreams;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import app.events.GeneralUtils;

public abstract class ByteArrayReader {

    static {
        ByteStreams.nullOutputStream();
    }

    public static byte[] assembleChunks(ArrayDeque bufs, int totalLen) {
        if(bufs.isEmpty()) {
            return new byte[0];
        }

        byte[] first = (byte[])bufs.remove();
        if(first.length == totalLen) {
            return first;
        }

        // Example: chunks of 128 and 512 with totalLen 300 copy all 128 bytes, then 172 bytes of
        // the second chunk at offset 128. If first is longer than totalLen, remaining is negative
        // and copyOf alone truncates.
        int remaining = totalLen - first.length;
        byte[] result = Arrays.copyOf(first, totalLen);

        int bytesToCopy;
        while(remaining > 0) {
            byte[] chunk = (byte[])bufs.remove();
            bytesToCopy = Math.min(remaining, chunk.length);
            int startDest = totalLen - remaining;
            System.arraycopy(chunk, 0, result, startDest, bytesToCopy);
            remaining -= bytesToCopy;
        }

        return result;
    }

    public static byte[] readToByteArray(InputStream input) throws IOException {
        Preconditions.checkNotNull(input);
        ArrayDeque bufs = new ArrayDeque(20);
        // Evaluates to 128, because highestOneBit(0) is 0 and max then picks 128.
        int initialBufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // 2147483639 caps the total bytes; once reached, one extra read decides between returning
        // the data and throwing OutOfMemoryError.
        while(total < 2147483639) {
            int bufferSize = Math.min(initialBufferSize, 2147483639 - total);
            byte[] buf = new byte[bufferSize];
            bufs.add(buf);
            int read = 0;

            int actual;
            while(read < buf.length) {
                actual = input.read(buf, read, buf.length - read);
                if(actual == -1) {
                    return assembleChunks(bufs, total);
                }

                read += actual;
                total += actual;
            }

            // Growth is fourfold below 4096 and twofold after, saturated to int range: 128, 512,
            // 2048, 8192, 16384 and so on.
            initialBufferSize = GeneralUtils.toIntSaturated((long)initialBufferSize * (long)(initialBufferSize < 4096?4:2));
        }

        if(input.read() == -1) {
            return assembleChunks(bufs, 2147483639);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

}
