package com.prinovan.childrentracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the calls made on a view or listener interface of the app, and waits for one while idling the main looper
 * (where Retrofit callbacks and onPostExecute arrive).
 */
public final class Calls implements InvocationHandler {
    private final List<Object[]> calls = new ArrayList<>();

    public <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Calls" + calls.size();
        }
        calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
        return null;
    }

    /** Waits up to 10 s for a call of the method; drops it and the calls before it and returns its arguments. */
    public Object[] await(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (this) {
                for (int i = 0; i < calls.size(); i++) {
                    if (calls.get(i)[0].equals(method)) {
                        Object[] args = (Object[]) calls.get(i)[1];
                        calls.subList(0, i + 1).clear();
                        return args;
                    }
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no call of " + method + ", calls: " + calls.stream().map(c -> c[0] + "").toList());
                }
            }
            Thread.sleep(10);
        }
    }
}
