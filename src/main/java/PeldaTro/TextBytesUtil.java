/*
 * Static helpers that convert between strings and bytes and wrap string operations, plus constant
 * tables: charset names and the PEM certificate begin and end markers as Latin-1 bytes.
 */
package PeldaTro;

import java.io.UnsupportedEncodingException;

public class TextBytesUtil extends dub {

    static final byte[] beginCertificate, endCertificate;
    static final String[] charsetNames;
    static {
        charsetNames = new String[] {
                "ISO-2022-JP",
                "UTF-8",
                "SHIFT_JIS",
                "EUC-JP"
        };
        // Built with toLatin1Bytes, so each marker character maps to exactly one byte.
        beginCertificate = toLatin1Bytes("-----BEGIN CERTIFICATE-----");
        endCertificate = toLatin1Bytes("-----END CERTIFICATE-----");
    }

    /**
     * Decodes with the platform default charset, unlike bytesToLatin1String.
     */
    static String bytesToString(byte[] buffer, int offset, int length) {
        return new String(buffer, offset, length);
    }

    static String bytesToLatin1String(byte[] buffer) {
        try {
            return new String(buffer, "ISO-8859-1");
        } catch(UnsupportedEncodingException ex) {
            return new String(buffer);
        }
    }

    static byte[] toBytes(String str) {
        return str.getBytes();
    }

    static byte[] toLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch(UnsupportedEncodingException ex) {
            return str.getBytes();
        }
    }

    static long parseHexLong(String str) {
        // Radix 16 with an optional sign: "ff" gives 255, and non-hex text or values beyond the
        // long range throw NumberFormatException.
        return Long.parseLong(str, 16);
    }

    public static char charAt(StringBuffer sb, int i) {
        return sb.charAt(i);
    }

	public static String substring(final StringBuffer sb, final int i1, final int i2) {
        return sb.substring(i1, i2);
	}

	public static String substringFrom(final StringBuffer sb, final int i1) {
        return sb.substring(i1);
	}
    
    public static String substringFrom(final String str, final int i1) {
        return str.substring(i1);
    }

    public static String substring(final String str, final int i1, final int i2) {
        return str.substring(i1, i2);
    }

    /**
     * Throws NullPointerException when first is null; a null second simply yields false.
     */
    public static boolean equalsIgnoreCaseStr(final String first, final String second) {
        return first.equalsIgnoreCase(second);
    }

}
