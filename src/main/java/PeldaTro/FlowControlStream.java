/*
 * Receive-side flow control for one stream that also drives a connection-wide window obtained from
 * com.u(). Amounts given to a(long) and d(long) go through the stream's own accounting first and
 * then to the connection window, and d() reports the smaller of the two windows.
 */
package PeldaTro;

class FlowControlStream extends StreamWindow {
    private Window connectionWindow = null;
    private long streamId = 0;
    private boolean updatesDisabled = false;

    public FlowControlStream(hs com, long streamId, long receiveWindowSize, long receiveThresholdSize, long receiveBackSize) {
        super(com);
        connectionWindow = com.u();

        this.streamId = streamId;
        this.updatesDisabled = false;
        this.f = receiveWindowSize;
        this.g = receiveWindowSize;
        this.h = receiveThresholdSize;
        this.b = receiveBackSize;
    }

    // bytes received on this stream, also counted on the connection window
    @Override
    public void a(long amount) {
        super.a(amount);

        if(e()) {
            a("On should update receive window");
            this.k.a(true, streamId);
        }

        connectionWindow.a(amount);
    }

    @Override
    public void d(long amount)
    {
        super.d(amount);
        connectionWindow.d(amount);
    }

    // the usable window is limited by the connection window
    @Override
    public long d() {
            return Math.min(super.d(), connectionWindow.d());
    }

    @Override
    public boolean e() {
        return !updatesDisabled && super.e();
    }

    // grows the connection window when this stream's window grew
    @Override
    public long a() {
        // While updates are disabled, no increment is computed and super.a() is not called, so g
        // and the connection window stay unchanged.
        if(updatesDisabled) return 0;
        long oldWindow = g;
        long increment = super.a();
        // Only a grown g enlarges the connection window, to 1.5 times the new g, truncated: g
        // going from 1000 to 1200 passes 1800.
        if(g > oldWindow)
            connectionWindow.b((long) (g * 1.5));
        return increment;
    }

    @Override
    public String toString() {
        return "StreamID(" + this.streamId + "), " + super.toString();
    }
}
