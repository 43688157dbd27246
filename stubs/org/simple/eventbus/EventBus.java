/*
 * Replacement for AndroidEventBus's EventBus, written from the app's calls: register/unregister
 * objects whose @Subscriber methods (any visibility, also in superclasses) take one parameter;
 * post(event) reaches untagged subscribers whose parameter type accepts the event, post(event, tag)
 * those with that tag. Delivery runs on the main thread: at once when posted there, otherwise
 * through a main-looper Handler.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /** One registered subscriber method. Guarded by the bus. */
    private static final class Target {
        final Object owner;
        final Method method;
        final String tag;

        Target(Object owner, Method method, String tag) {
            this.owner = owner;
            this.method = method;
            this.tag = tag;
        }
    }

    private final List<Target> targets = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Target> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    found.add(new Target(subscriber, m, s.tag()));
                }
            }
        }
        synchronized (this) {
            if (!isRegistered(subscriber)) {
                targets.addAll(found);
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = targets.size() - 1; i >= 0; i--) {
            if (targets.get(i).owner == subscriber) {
                targets.remove(i);
            }
        }
    }

    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String t = tag == null ? "" : tag;
        final List<Target> matched = new ArrayList<>();
        synchronized (this) {
            for (Target target : targets) {
                if (target.tag.equals(t) && target.method.getParameterTypes()[0].isInstance(event)) {
                    matched.add(target);
                }
            }
        }
        if (matched.isEmpty()) {
            return;
        }
        final Object e = event;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(matched, e);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(matched, e);
                }
            });
        }
    }

    private synchronized boolean isRegistered(Object subscriber) {
        for (Target target : targets) {
            if (target.owner == subscriber) {
                return true;
            }
        }
        return false;
    }

    private void deliver(List<Target> matched, Object event) {
        for (Target target : matched) {
            // A subscriber unregistered since the post no longer gets it.
            if (!isRegistered(target.owner)) {
                continue;
            }
            try {
                target.method.invoke(target.owner, event);
            } catch (InvocationTargetException ex) {
                Log.e(TAG, "subscriber " + target.method + " threw", ex.getCause());
            } catch (IllegalAccessException ex) {
                Log.e(TAG, "cannot call " + target.method, ex);
            }
        }
    }
}
