package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * Used to identify JDBC classes and add monitor rules for them
 *
 */
@Deprecated
public class JdbcIdentificationInterceptor extends BaseInterceptor {

    private static final String[] strings;
    /**
     * standard log4j based logger
     */
    private static final Logger logger;
    /**
     * Monitor rules added for the identified classes
     */
    private static JdbcMonitorRules monitorRules;

    /**
     * ThreadLocal entry for tracking the intercepted calls of the current thread
     */
    static ThreadLocal<ExitStackTracker> stackTracker = new ThreadLocal<ExitStackTracker>();

    public static void push(String name) {
        ExitStackTracker exitStackTracker = stackTracker.get();
        if (exitStackTracker == null) {
            exitStackTracker = new ExitStackTracker(null);
            stackTracker.set(exitStackTracker);
        }

        exitStackTracker.push(name);
    }


    /**
     * Binding target class names handled when a class is first identified
     */
    public static final String statementTarget;
    public static final String connectionTarget;
    public static final String prepareTarget;
    public static final String ignoredTarget;

    /**
     * numerical identifier of this interceptor
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.JDBCIdentificationInterceptor.ordinal();

    /**
     * user-friendly descriptor providing details of functions performed by
     * instances of this class
     */
    private static final String description;

    static {
        String[] decoded = new String[7];
        statementTarget = decode(toXorChars(""));
        connectionTarget = decode(toXorChars(""));
        prepareTarget = decode(toXorChars(""));
        ignoredTarget = decode(toXorChars(""));
        description = decode(toXorChars(""));
        decoded[0] = decode(toXorChars(""));
        decoded[1] = decode(toXorChars(""));
        decoded[2] = decode(toXorChars(""));
        decoded[3] = decode(toXorChars(""));
        decoded[4] = decode(toXorChars(""));
        decoded[5] = decode(toXorChars(""));
        decoded[6] = decode(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(decode(toXorChars("")));
    }


    /**
     * transaction dispatcher hook to perform activities and allocate resources
     * prior to the execution of the subject method call
     *
     * @param instrumentedObject  the value of the {@code this} object
     * @param cls                 the qualified Java name of the instrumented class
     * @param method              the short Java name of the intercepted method
     * @param params              the actual method parameter values
     * @param interceptorInstance id of the interceptor whose bindings are processed
     * @return optional contextual data to be passed to the method exit hook
     */
    @Override
    public Object onMethodBeginTracked(Object instrumentedObject, String cls, String method, Object[] params, int interceptorInstance) {
        if (instrumentedObject == null) {
            return null;
        }

        push(cls + method);
        return new StringBuilder().append(cls).append(method).toString();
    }

    /**
     * transaction dispatcher hook to persist state and/or reclaim resources
     * following the execution of the subject method call
     *
     * @param instrumentedObject the value of the {@code this} object
     * @param returnValue        the method return value
     * @param cls                the qualified Java name of the instrumented class
     * @param method             the short Java name of the intercepted method
     * @param params             the actual method parameter values
     * @param throwable          the exit throwable state, or {@code null} if normal return
     * @param context            internal reference to the arbitrary context data passed by the method entry hook (or {@code null} if no data is passed)
     * @param interceptorInstance id of the interceptor whose bindings are processed
     */
    @Override
    public void onMethodEndTracked(Object instrumentedObject, Object returnValue, String cls, String method, Object[] params, Throwable throwable, Object context, int interceptorInstance) {
        if (instrumentedObject == null) {
            return;
        }

        final ExitStackTracker tracker = stackTracker.get();
        if (tracker.isMarked() && tracker.isFirst(new StringBuilder().append(cls).append(method).toString())) {
            tracker.print();
            stackTracker.remove();

            return;
        }

        // -- Initialize a new calling context -- //
        if (!tracker.isMarked()) {
            // -- Add the monitor rules for the bindings of this interceptor -- //
            processInterceptorBindings(cls, interceptorInstance);
            tracker.mark();

            if (tracker.size() == 1) {
                tracker.print();
                stackTracker.remove();
                return;
            }
            return;
        }

        System.out.println(strings[6]);
    }

    /**
     * Adds monitor rules for the bindings of the given interceptor
     *
     * @param cls                 the class the rules are added for
     * @param interceptorInstance id of the interceptor whose bindings are processed
     */
    private void processInterceptorBindings(String cls, int interceptorInstance) {
        // -- Get the bindings of this interceptor -- //
        List<InterceptorBinding> interceptorBindings = monitorRules.getBindings();

        for (InterceptorBinding binding : interceptorBindings) {
            if (binding.getId() != interceptorInstance) {
                continue;
            }
            // -- Bindings without a target class are skipped -- //
            if (binding.getDiscoveryKey() == null) {
                logger.warn(new StringBuilder().append(strings[2]).append(binding).append(strings[3]).toString());
                continue;
            }

            // -- First time this target class/class combination is seen: add the dedicated rule and record it -- //
            if (!isRecorded(binding.getDiscoveryKey(), cls)) {
                if (binding.getDiscoveryKey().equals(prepareTarget)) {
                    monitorRules.addPrepareRule(cls, binding);
                } else if (binding.getDiscoveryKey().equals(statementTarget)) {
                    monitorRules.addStatementRule(cls, binding);
                } else if (binding.getDiscoveryKey().equals(connectionTarget)) {
                    monitorRules.addConnectionRules(cls, binding);
                } else if (binding.getDiscoveryKey().equals(ignoredTarget)) {
                    // -- do nothing, ignore this target -- //
                }

                // -- Record the fact that we've processed this binding -- //
                recordMatch(binding.getDiscoveryKey(), cls);
                continue;
            }

            System.out.println(new StringBuilder().append(strings[1]).append(cls).append(strings[4]).append(binding.getDiscoveryKey()));
            monitorRules.addRule(binding);
        }
    }

    /**
     * Whether the given class was already recorded for the given binding target class
     */
    private boolean isRecorded(String call, String cls) {

        Set<String> classes = recorded.get(call);
        return classes != null && classes.contains(cls);
    }

    /**
     * Take note of the fact that the given class was processed for the given binding target class
     */
    private void recordMatch(String call, String cls) {
        Set<String> classes = recorded.get(call);
        if (classes == null) {
            classes = new HashSet<String>();
            recorded.put(call, classes);
        }

        classes.add(cls);
    }

    /**
     * Binding target class name to the class names already processed for it
     */
    private static Map<String, Set<String>> recorded = new ConcurrentHashMap<String, Set<String>>();

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return strings[5];
    }

    public String getDescription() {
        return description;
    }

    /**
     * Initialize the monitor rules
     */
    public static void initialize() {

        monitorRules = new JdbcMonitorRules();
        monitorRules.registerRules();
        logger.info(strings[0]);

    }

    private static char[] toXorChars(final String in) {
        final char[] chars = in.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 27;
        }
        return chars;
    }

    private static String decode(final char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 107;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

}
