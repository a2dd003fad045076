/*
 * Callbacks the engine raises. Engine calls a(String, String) with a setting's name and its new
 * text each time a setter or aS changes a setting while bF is false.
 */
package PeldaTro;

// The engine's callbacks.
public interface aha {
    void g(int status);
    void a(int error, String text);
    void a(int error, int a0, boolean[] args);
    void a(String key, String value);
    void a(int template, String template2, String data);
    void a(int status, long messagesIn, long bytesIn, int eventType);
    void a(String recordIndex, String s1, String column0, int recordCount, String column1, String column2, long numRows, String column3, String resultCode, String message, boolean data, String column4);
    void a(byte[] data, String columnType, String format, String delimiter, boolean[] bitmap);
    void n(String column);
    void h(int numRecords);
    void a(int event, long expectedSize, int bufferSize, byte[] buffer);
}
