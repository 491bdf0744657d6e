package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps a listener in step with the values of configured static fields, named "className#fieldName"
 * in a list: while started, it reads each field every minute and hands the value to the listener
 * whenever the field holds another object than at the last reading.
 */
public class ConfigSyncManager {

    private static final Logger logger = Logger.getLogger(ConfigSyncManager.class);
    private static final long SYNC_PERIOD_SECONDS = 60L;

    /** Told of each new value of a configured static field. */
    public interface Listener {
        void onStaticFieldValue(String className, String fieldName, Object value);
    }

    private final Scheduler scheduler;
    private final Listener listener;
    private volatile Map<String, String[]> fields = new LinkedHashMap<String, String[]>();
    private final Map<String, WeakReference<Object>> lastValues = new HashMap<String, WeakReference<Object>>();
    private ScheduledTask syncHandle;

    public ConfigSyncManager(InstrumentationContext context, Scheduler scheduler, Listener listener) {
        this.scheduler = scheduler;
        this.listener = listener;
    }

    /**
     * Takes the static fields to follow, "className#fieldName" entries separated by any character
     * that can't be part of a class or field name.
     */
    public void updateStaticFields(String staticFields) {
        Map<String, String[]> parsed = new LinkedHashMap<String, String[]>();
        for (String entry : staticFields.split("[^\\w.$#]+")) {
            int mark = entry.indexOf('#');
            if (mark > 0 && mark < entry.length() - 1) {
                parsed.put(entry, new String[] {entry.substring(0, mark), entry.substring(mark + 1)});
            }
        }
        fields = parsed;
        synchronized (lastValues) {
            lastValues.keySet().retainAll(parsed.keySet());
        }
    }

    public synchronized void start() {
        if (null == syncHandle) {
            syncHandle = scheduler.scheduleWithFixedDelay(new Runnable() {
                public void run() {
                    sync();
                }
            }, SYNC_PERIOD_SECONDS, SYNC_PERIOD_SECONDS, AgentTimeUnit.SECONDS);
        }
    }

    public synchronized void stop() {
        if (null != syncHandle) {
            syncHandle.cancel(false);
            syncHandle = null;
        }
    }

    void sync() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (null == loader) {
            loader = ClassLoader.getSystemClassLoader();
        }
        for (Map.Entry<String, String[]> field : fields.entrySet()) {
            String className = field.getValue()[0];
            String fieldName = field.getValue()[1];
            Object value;
            try {
                value = ReflectionUtil.getStaticValue(className, loader, fieldName);
            } catch (ReflectionException e) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Static field " + field.getKey() + " can't be read", e);
                }
                continue;
            }
            if (null == value) {
                continue;
            }
            synchronized (lastValues) {
                WeakReference<Object> last = lastValues.get(field.getKey());
                if (null != last && last.get() == value) {
                    continue;
                }
                lastValues.put(field.getKey(), new WeakReference<Object>(value));
            }
            listener.onStaticFieldValue(className, fieldName, value);
        }
    }
}
