/*
 * Compares the WINDOW_UPDATE bytes hs writes, for a 100-byte window with threshold 40 and growth
 * 50, against the expected frames.
 */
package PeldaTro;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class FlowControlStreamTest {
    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    private hs connection = new hs(out, 100, 40, 50);

    @Test
    public void windowUpdate() {
        FlowControlStream stream = connection.open(3);
        stream.a(50);
        stream.a(20);
        // Exactly one frame is written: stream 3 with increment 70, and nothing for stream 0.
        assertArrayEquals(new byte[] {0, 0, 4, 8, 0, 0, 0, 0, 3, 0, 0, 0, 70}, out.toByteArray());
    }

    @Test
    public void rules() {
        FlowControlStream one = connection.open(1), two = connection.open(3);
        one.a(30);
        assertEquals(70, two.d());
        two.a(30);
        // one runs dry: 150 (grown by 50); the connection rises to 225, due at 40
        one.a(70);
        // Stream 1's frame comes before stream 0's, the order in which hs.a writes them; the
        // (byte) casts are needed because 150 and 185 exceed 127.
        assertArrayEquals(new byte[] {0, 0, 4, 8, 0, 0, 0, 0, 1, 0, 0, 0, (byte) 150, 0, 0, 4, 8, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 185}, out.toByteArray());
    }
}
