/*
 * Implements smb over HttpURLConnection, with settings taken from a Properties object. Each
 * request swaps the built-in API base for the URL setting when one is given, sends the APIKey
 * setting as a bearer token, and returns the response body as text.
 */
package PeldaTro;

import java.io.*;
import java.net.*;
import java.util.Properties;

// The connection: its settings and requests.
public class qfc implements smb {
    private Properties settings;

    public qfc(Properties settings) { this.settings = settings; }

    public String a(String setting) { return settings.getProperty(setting); }

    public String a(String method, String url, String body) throws yce {
        if (a("URL") != null) url = url.replace("https://api.salesloft.com/v2/", a("URL"));
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", "Bearer " + a("APIKey"));
            if (body != null) {
                http.setDoOutput(true);
                http.getOutputStream().write(body.getBytes("UTF-8"));
            }
            int status = http.getResponseCode();
            // A status of 400 or above reads the error stream, which may be null, and raises
            // SQLState 08000 with its text; I/O failures raise 08001.
            InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream();
            String text = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
            if (status >= 400) throw kte.a("08000", "HTTP " + status + ": " + text);
            return text;
        } catch (IOException ex) {
            throw kte.a("08001", ex.toString());
        }
    }
}
