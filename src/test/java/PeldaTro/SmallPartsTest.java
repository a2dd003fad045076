/*
 * Checks ByteListRecord's text form, NamedValue's clone and TextBytesUtil's Latin-1 and hex
 * conversions, one at a time.
 */
package PeldaTro;

import static org.junit.Assert.*;

import org.junit.Test;

public class SmallPartsTest {
    @Test
    public void byteListRecord() {
        ByteListRecord record = new ByteListRecord();
        System.arraycopy(new byte[] {1, 2, -1, 4}, 0, record.e(), 0, 4);
        assertEquals("type=11, critical=false, 0x01, 0x02, 0xFF", record.toString());
    }

    @Test
    public void namedValueClone() throws Exception {
        NamedValue value = new NamedValue("n", new gv());
        value.flags = 5;
        // The copy shares the same value object, but its flags read 0, not the 5 set on the
        // original.
        NamedValue copy = (NamedValue) value.clone();
        assertSame(value.value, copy.value);
        assertEquals("n 0", copy.name + " " + copy.flags);
    }

    @Test
    public void textBytes() {
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) all[i] = (byte) i;
        assertArrayEquals(all, TextBytesUtil.toLatin1Bytes(TextBytesUtil.bytesToLatin1String(all)));
        // Eight Fs give 4294967295, not -1, so the result is not cut to a signed int.
        assertEquals(4294967295L, TextBytesUtil.parseHexLong("FFFFFFFF"));
    }
}
