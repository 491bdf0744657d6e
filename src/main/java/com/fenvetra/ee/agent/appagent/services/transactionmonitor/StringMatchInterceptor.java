/*
 * Classifies exit calls as WEB_SERVICE within the AbstractExitPointMonitor flow. Monitoring and
 * backend resolution are both switched on, and transaction starts are refused with an exception.
 * Each exit call source is a new WebServiceExitCall over the execution environment. When a call
 * ends, onExitCallEnd reads two fields by reflection, using names held in decodedStrings, and
 * writes the combined detail string onto the SnapshotExitCall. Names, messages and the logger come
 * from the static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * Exit point monitor for web service calls. It does not track exit points; the detail string of an exit call is
 * built from the invoked object and the first parameter.
 */
public class StringMatchInterceptor extends AbstractExitPointMonitor {

    private static Logger logger;
    private static final String name;
    private static final String description;

    /**
     * Constructs a new instance of StringMatchInterceptor
     */
    public StringMatchInterceptor() {
        super();
    }

    /**
     * Disables tracking of exit points.
     * @return false
     */
    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected boolean shouldResolveBackend() {
        // Backend resolution is requested even though exit point tracking is off.
        return true;
    }

    /**
     * @return always true
     */
    @Override
    protected boolean isMonitoringEnabled() {
        return true;
    }

    /**
     * Not supported by this interceptor.
     */
    @Override
    protected void onTransactionStart(MethodExecutionEnvironment env, TransactionContext3 context) {
        // Every call throws, and the exception propagates to the caller.
        throw new UnsupportedOperationException();
    }


    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.WEB_SERVICE;
    }

    @Override
    protected void onExitCallEnd(MethodExecutionEnvironment env, SnapshotExitCall exitCall) {
        Object controller = null;
        // Read before the try block, so an empty parameter array throws
        // ArrayIndexOutOfBoundsException, which the ReflectionException handler does not catch.
        Object object = env.getParamValues()[0];

        try {
            controller = env.getInvokedObject();
            // With no invoked object the exit call keeps its existing detail string.
            if (controller == null) {
                // Return without setting the detail string
                return;
            }

            // Re-reads the invoked object rather than reusing controller, and casts the reflected
            // field value to Class.
            Class controllerClass = (Class) ReflectionUtil.getFieldValue(env.getInvokedObject(), decodedStrings[3]);
            String detail = (String)ReflectionUtil.getFieldValue(object, decodedStrings[0]);
            // A null class falls back to a stored label, so some controller label always precedes
            // the detail.
            String controllerName = (controllerClass != null) ? controllerClass.getSimpleName() : decodedStrings[2];
            // The label and detail are joined with nothing between them; a null detail appears as
            // the text null.
            exitCall.setDetailString(controllerName + "" + detail);
        } catch (ReflectionException re) {
            // Reflection failures flagged as suppressed are dropped silently. Others are logged
            // with the environment, and the detail string stays unset.
            if (! re.isSuppressed()) {
                logger.error(decodedStrings[1] + env, re);
            }
        }
    }

    /**
     * Creates a {@link WebServiceExitCall} for the given environment.
     */
    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment env, CallContext callContext) {

        return new WebServiceExitCall(env);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }


    private static final String[] decodedStrings;

    /**
     * Same scheme as in the other interceptors: an in-place XOR with a mask picked by index modulo
     * 5, then intern. Running it twice restores the buffer.
     */
    private static String decodeStrings(char[] buffer) {
        for (int index = 0, len = buffer.length; index < len; index++) {
            int mask;
            switch (index % 5) {
                case 0: mask = 0x22; break;
                case 1: mask = 0x60; break;
                case 2: mask = 0x7D; break;
                case 3: mask = 0x40; break;
                case 4: mask = 0x51; break;
                default:
                    mask = '\0';
            }

            buffer[index] ^= mask;
        }
        return new String(buffer).intern();
    }

    /**
     * Only a one-char input gets an extra XOR on its single element.
     */
    private static char[] toXorChars(String s) {
        char[] out = s.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x51;
        }
        return out;
    }

    static {
        name = decodeStrings(toXorChars(""));
        description = decodeStrings(toXorChars(""));
        decodedStrings = new String[]{
                decodeStrings(toXorChars("")),

                decodeStrings(toXorChars("")),

                decodeStrings(toXorChars("")),

                decodeStrings(toXorChars(""))
        };

        // The logger is created last, after every stored string is built.
        logger = Logger.getLogger(decodeStrings(toXorChars("")));
    }
}
