/*
 * Wraps an Engine and relays every engine callback to an optional kyd listener, doing nothing when
 * no listener was given. The constructor creates the engine with this object as its first argument
 * and either the given owner or this object as its second. It applies a fixed set of settings
 * while bF is true, then clears bF. evaluate sends an expression to the engine and rethrows a uaa
 * failure unchecked.
 */
package PeldaTro;

// forwards the engine callbacks to the optional listener
public class ForwardingListener implements aha {
    private Engine engine = null;
    private kyd listener = null;

    public ForwardingListener() {
        this(null);
    }

    public ForwardingListener(kyd listener) {
        this(listener, null);
    }

    public ForwardingListener(kyd listener, Object owner) {
        this.listener = listener;

        // A uaa thrown while creating or configuring the engine is swallowed, so any settings
        // after the failing call are skipped.
        try {
            // When owner is null, this object is also passed as the engine's second argument.
            engine = new Engine(this, (owner == null) ? this : owner);
        
            engine.bF = true;
            
            engine.e(false);
            engine.c_("");
            engine.N(0);
            engine.e_("");
            engine.j(false);
            engine.G(0);
            engine.i(60);
        }
        catch(uaa ignore) {
        }

        // Runs after the try block, so bF is reset even when a setting failed.
        engine.bF = false;
    }

    public String evaluate(String expr) {
        try {
            return engine.aS(expr);
        }
        catch(uaa ex) {
            // cce must be unchecked, since evaluate declares no throws, so callers see engine
            // failures without a catch requirement.
            throw new cce(ex);
        }
    }

    @Override
    public void g(int status) {
        if (listener != null) {
            listener.a(status);
        }
    }

    @Override
    public void a(int error, String text) {
        if (listener != null) {
            listener.a(error, text);
        }
    }

    @Override
    public void a(int error, int a0, boolean[] args) {
        if (listener != null) {
            listener.a(error, a0, args);
        }
    }

    @Override
    public void a(String key, String value) {
        if (listener != null) {
            listener.a(key, value);
        }
    }

    @Override
    public void a(int template, String template2, String data) {
        if (listener != null) {
            listener.a(template, template2, data);
        }
    }

    @Override
    public void a(int status, long messagesIn, long bytesIn, int eventType) {
        if (listener != null) {
            listener.a(status, messagesIn, bytesIn, eventType);
        }
    }
    
    @Override
    public void a(String recordIndex, String s1, String column0, int recordCount, String column1, String column2, long numRows, String column3, String resultCode, String message, boolean data, String column4) {
        if (listener != null) {
            listener.a(recordIndex, s1, column0, recordCount, column1, column2, numRows, column3, resultCode, message, data, column4);
        }
    }
    
    @Override
    public void a(byte[] data, String columnType, String format, String delimiter, boolean[] bitmap) {
        if (listener != null) {
            listener.a(data, columnType, format, delimiter, bitmap);
        }
    }
    
    /**
     * Forwarded under a different name: n goes to the listener's a(String), and h below goes to
     * its b(int).
     */
    @Override
    public void n(String column) {
        if (listener != null) {
            listener.a(column);
        }
    }
    
    @Override
    public void h(int numRecords) {
        if (listener != null) {
            listener.b(numRecords);
        }
    }
    
    @Override
    public void a(int event, long expectedSize, int bufferSize, byte[] buffer) {
        if (listener != null) {
            listener.a(event, expectedSize, bufferSize, buffer);
        }
    }
}
