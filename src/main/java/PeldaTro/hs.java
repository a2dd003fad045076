/*
 * Keeps the connection's receive window and one flow-control stream per id, and writes HTTP/2
 * WINDOW_UPDATE frames to out. a(flush, id) writes the increment from that stream's a(), then a
 * refill on stream 0 once the connection window is at or below its threshold, then flushes if
 * asked. I/O errors come out unchecked.
 */
package PeldaTro;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;

// The connection side of HTTP/2 receive flow control.
class hs {
    private OutputStream out;
    private long windowSize, thresholdSize, backSize;
    private Window window = new Window();
    private Map<Long, FlowControlStream> streams = new HashMap<>();

    hs(OutputStream out, long windowSize, long thresholdSize, long backSize) {
        this.out = out;
        window.f = window.g = this.windowSize = windowSize;
        window.h = this.thresholdSize = thresholdSize;
        window.b = this.backSize = backSize;
    }

    Window u() { return window; }

    FlowControlStream open(long streamId) {
        // A repeated id returns the existing stream; new streams start with the sizes given to the
        // constructor.
        return streams.computeIfAbsent(streamId, id -> new FlowControlStream(this, id, windowSize, thresholdSize, backSize));
    }

    void a(boolean flush, long streamId) {
        try {
            write(streamId, streams.get(streamId).a());
            if (window.e()) write(0, window.a());
            if (flush) out.flush();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    // 9-byte header (length 4, type 0x8, no flags, stream id), then the 31-bit increment
    private void write(long streamId, long increment) throws IOException {
        // A zero or negative increment writes nothing.
        if (increment > 0) out.write(ByteBuffer.allocate(13).put(new byte[] {0, 0, 4, 8, 0}).putInt((int) streamId).putInt((int) increment & 0x7fffffff).array());
    }
}
