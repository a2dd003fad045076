/*
 * Form-encodes a value as UTF-8, so a space becomes + and & becomes %26.
 */
package PeldaTro;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// URL encoding of query values.
public class nte {
    static String a(String value) throws yce { return URLEncoder.encode(value, StandardCharsets.UTF_8); }
}
