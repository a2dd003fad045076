/*
 * Drives ForwardingListener through a kyd proxy that logs each forwarded call as method name plus
 * arguments in heard. Reading i forwards nothing, assigning forwards a, n and h forward as a and
 * b, and a listener built with no target must accept calls without throwing.
 */
package PeldaTro;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class ForwardingListenerTest {
    private List<String> heard = new ArrayList<>();
    private ForwardingListener forwarding = new ForwardingListener((kyd) Proxy.newProxyInstance(kyd.class.getClassLoader(),
            new Class<?>[] {kyd.class}, (proxy, method, args) -> {
                heard.add(method.getName() + Arrays.deepToString(args));
                return null;
            }));

    @Test
    public void evaluate() {
        assertEquals("60", forwarding.evaluate("i"));
        assertEquals("30", forwarding.evaluate("i=30"));
        assertEquals(List.of("a[i, 30]"), heard);
        assertThrows(cce.class, () -> forwarding.evaluate("x=1"));
    }

    @Test
    public void events() {
        forwarding.n("col");
        forwarding.h(4);
        assertEquals(List.of("a[col]", "b[4]"), heard);
        new ForwardingListener().n("col");
    }
}
