/*
 * Reads a setting by name and sends an HTTP request, returning its body.
 */
package PeldaTro;

// The connection as the request builder sees it.
public interface smb {
    String a(String setting);

    String a(String method, String url, String body) throws yce;
}
