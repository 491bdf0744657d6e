/*
 * Builds and annotates exit calls for a CQL driver call that the agent intercepts. createExitCall
 * reads a raw connection from the callee by reflection, takes a delegate and a host object from
 * it, and wraps them in a CQLRemotingCurrentExitCall whose socket address comes from a field of
 * the first argument. addSnapshotDetails later registers the class as a typed POJO call. For that
 * exit call type only, it also copies host, port and cluster name into the snapshot's properties.
 * Field names, snapshot names and log texts all come from the strings table that the static block
 * fills when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CQLRemotingCurrentExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlDefaults;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class DatastaxExitPointInterceptor extends CqlExitPoint {
    /**
     * Position of this interceptor in the Id enum, fixed once at class load and returned by
     * getInterceptorId.
     */
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    /**
     * Eleven entries indexed by the methods below. Indices 0, 2, 3 and 5 are field names passed to
     * ReflectionUtil, and 1, 4 and 10 are log messages. Index 6 goes to registerTypedCall, and 7
     * to 9 name the host, cluster and port properties.
     */
    private static final String[] strings;
    private static final Logger log;

    /**
     * Reads a named field from the first argument. With null or empty args it returns null without
     * reading, and a ReflectionException propagates to the catch in createExitCall.
     */
    protected Object readField(Object callee, Object[] args) throws com.fenvetra.ee.agent.util.reflect.ReflectionException {

        if (args != null && args.length >= 1) {
            return ReflectionUtil.getFieldValue(args[0], strings[0]);
        }
        return null;
    }

    protected Object getFirstArgument(Object callee, Object[] args) {
        if (args != null && args.length >= 1) {
            return args[0];
        }
        return null;
    }

    protected Object getSelf(Object callee, Object[] args) {
        return callee;
    }

    /**
     * Any ReflectionException propagates, so a failure here ends createExitCall in its catch and
     * no exit call is returned.
     */
    protected Object readDelegate(Object query) throws com.fenvetra.ee.agent.util.reflect.ReflectionException {
        return ReflectionUtil.getFieldValue(query, strings[5]);
    }

    /**
     * Returns null instead of throwing when the field can't be read. It logs a warning unless the
     * exception is marked suppressed, and the caller still passes that null on to readDelegate.
     */
    protected Object getRawConnection(Object callee, Object[] args) {
        Object result = null;
        try {
            result = ReflectionUtil.getFieldValue(callee, strings[2]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                log.warn(strings[1], e);
            }
        }
        return result;
    }


    /**
     * Every node is reported as asynchronous, whatever its contents.
     */
    @Override
    protected boolean isAsyncCall(TransactionNode node) {
        return true;
    }

    @Override
    protected void addSnapshotDetails(TransactionNode thisCall, Object callee, String className, String methodName, Object[] params,
                                      Throwable exception, Object returnVal, SnapshotExitCall snapshotExitCall) {
        // Reads the shared flow mode once, before any branch below uses it.
        int flowMode = AgentState.flowMode;
        // Registration happens on every call, even when the node is not a CQL exit call and the
        // method returns at the next check.
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(className, CallType.POJO, strings[6]);

        if (!(thisCall instanceof CQLRemotingCurrentExitCall)) {
            return;
        }

        CQLRemotingCurrentExitCall exitCall = ((CQLRemotingCurrentExitCall)thisCall);
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // Labelled block that lets flowMode 0 skip the counter and debug log while still reaching
        // the host, port and cluster properties below. With remoting enabled, only the debug log
        // runs. With it disabled, statement details go in first; then flowMode 0 breaks out, and
        // any other mode increments flowCounter and logs.
        remoting:
        {
            if (!BinaryRemotingInstrumentation.remotingEnabled) {
                CqlDefaults.setDetail(exitCall.getStatement(), getSelf(callee, params), nameValuePairs, snapshotExitCall);
                if (flowMode == 0) {
                    break remoting;
                }
                AgentState.flowCounter++;
            }
            if (log.isDebugEnabled()) {
                log.debug(strings[10]);
            }
        }

        //Store host, port and cluster name.
        nameValuePairs.add(new NameValuePair(strings[7], exitCall.getHost()));
        nameValuePairs.add(new NameValuePair(strings[9], exitCall.getPort()));
        nameValuePairs.add(new NameValuePair(strings[8], exitCall.getClusterName()));
        // Sets all properties as one array. Any pairs that setDetail added come first, followed by
        // host, port and cluster name in that order.
        snapshotExitCall.setProperties(nameValuePairs.toArray(new NameValuePair[nameValuePairs.size()]));
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext context, AbstractExitCallInterceptor exitCallInterceptor, Object callee, String className, String methodName, Object[] params, int timeThresh) {
        // May be null when the connection field can't be read.
        Object rawConnection = getRawConnection(callee, params);

        try {
            // The delegate and host object are read from the raw connection first. The socket
            // address is then read from the first argument's field, and setHostObject is given the
            // first argument itself.
            Object delegate = readDelegate(rawConnection);
            Object hostObject = ReflectionUtil.getFieldValue(rawConnection, strings[3]);
            CQLRemotingCurrentExitCall exitCall = new CQLRemotingCurrentExitCall(this, hostObject, delegate);

            exitCall.readSocketAddress(readField(callee, params), true);
            exitCall.setHostObject(getFirstArgument(callee, params));

            return exitCall;
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                log.error(strings[4], e);
            }
        }

        return null;
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected boolean isEnabled() {
        // Always enabled; no configuration is consulted.
        return true;
    }

    static {
        // Fills the description, name, strings table, id and logger at class load. Each value
        // passes through xorChars and then xorDecode, and strings must be assigned before any
        // method indexes it.
        description = xorDecode(xorChars(""));
        name = xorDecode(xorChars(""));
        String[] sa = new String[11];
        sa[0] = xorDecode(xorChars(""));
        sa[1] = xorDecode(xorChars(""));
        sa[2] = xorDecode(xorChars(""));
        sa[3] = xorDecode(xorChars(""));
        sa[4] = xorDecode(xorChars(""));
        sa[5] = xorDecode(xorChars(""));
        sa[6] = xorDecode(xorChars(""));
        sa[7] = xorDecode(xorChars(""));
        sa[8] = xorDecode(xorChars(""));
        sa[9] = xorDecode(xorChars(""));
        sa[10] = xorDecode(xorChars(""));
        strings = sa;
        interceptorId = Id.DatastaxExitPointInterceptor.ordinal();

        log = Logger.getLogger(xorDecode(xorChars("")));
    }

    /**
     * Toggles the first char with a fixed mask only when the input has fewer than two chars.
     * Longer inputs come back as a plain char array.
     */
    private static char[] xorChars(String string) {
        char[] out = string.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x1a;
        }
        return out;
    }

    /**
     * XORs each char in place with one of five masks chosen by its index modulo 5, so indices 0, 5
     * and 10 share a mask, as do 1, 6 and 11, and so on. The result is interned, so equal values
     * share one instance.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 10;
                    break;
                case 2:
                    mask = 67;
                    break;
                case 3:
                    mask = 58;
                    break;
                default:
                    mask = 26;
                    break;
            }
            chars[i] = (char) (c ^ mask);
        }
        return new String(chars).intern();
    }
}
