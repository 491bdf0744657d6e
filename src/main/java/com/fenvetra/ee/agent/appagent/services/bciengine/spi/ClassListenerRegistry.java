package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Classes found at run time under a discovery key (the key of the binding whose interceptor met
 * them), passed on to the services listening on that key, which then bind their own interceptors
 * to those classes. A listener added late hears of the classes found before.
 */
public class ClassListenerRegistry {
    private final ConcurrentHashMap<String, List<Listener>> listeners = new ConcurrentHashMap<String, List<Listener>>();
    private final ConcurrentHashMap<String, Set<String>> discovered = new ConcurrentHashMap<String, Set<String>>();

    public interface Listener {
        void onClassesDiscovered(String key, Set<String> classNames);
    }

    public void addListener(String key, Listener listener) {
        List<Listener> forKey = this.listeners.get(key);
        if (forKey == null) {
            this.listeners.putIfAbsent(key, new CopyOnWriteArrayList<Listener>());
            forKey = this.listeners.get(key);
        }
        forKey.add(listener);
        Set<String> known = this.known(key);
        if (!known.isEmpty()) {
            listener.onClassesDiscovered(key, known);
        }
    }

    /** Passes the class names not reported before under this key to its listeners. */
    public void classesDiscovered(String key, Set<String> classNames) {
        Set<String> fresh = new LinkedHashSet<String>();
        synchronized (this) {
            Set<String> known = this.discovered.get(key);
            if (known == null) {
                known = new LinkedHashSet<String>();
                this.discovered.put(key, known);
            }
            for (String name : classNames) {
                if (known.add(name)) {
                    fresh.add(name);
                }
            }
        }
        if (fresh.isEmpty()) {
            return;
        }
        List<Listener> forKey = this.listeners.get(key);
        if (forKey != null) {
            for (Listener listener : forKey) {
                listener.onClassesDiscovered(key, Collections.unmodifiableSet(fresh));
            }
        }
    }

    private synchronized Set<String> known(String key) {
        Set<String> known = this.discovered.get(key);
        return known == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(known);
    }
}
