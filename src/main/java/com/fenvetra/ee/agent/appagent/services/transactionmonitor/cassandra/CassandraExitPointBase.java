package com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.BinaryRemotingInstrumentation;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitTypeBackendResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class CassandraExitPointBase extends AbstractExitCallInterceptor {
    private static final Logger LOG;
    private static final Class[] NO_CLASSES;
    private static final Object[] NO_ARGS;
    private final AGenericExitTypeBackendResolver backendResolver;
    // Encoded strings, decoded once when the class is loaded
    private static final String[] STRINGS = {decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))};
    static {
        LOG = Logger.getLogger(decodeString(prepareChars("")));
        NO_CLASSES = new Class[0];
        NO_ARGS = new Object[0];
    }

    protected CassandraExitPointBase() {
        super();
        this.backendResolver = ((AGenericExitPointDelegate) TransactionMonitorService4.customDemarcators.get(STRINGS[39])).getBackendResolver();
    }

    @Override
    protected TransactionNode createExitCall(final TransactionContext transactionContext, final AbstractExitCallInterceptor exitCallInterceptor, final Object o, final String s, final String s2, final Object[] array, final int n) {
        return new CassandraCurrentExitCall(exitCallInterceptor, o);
    }

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(final TransactionNode transactionNode) {
        return true;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(final Object o, final String s, final String s2, final Object[] array, final Throwable t, final Object o2, final CallContext callContext, final TransactionNode transactionNode) {
        return this.backendResolver;
    }

    @Override
    protected boolean shouldCaptureCallBegin(final int n) {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(final int n) {
        return false;
    }

    @Override
    protected void captureSnapshot(final Object o, final String s, final String s2, final Object[] array, final Throwable t, final Object o2, final TransactionContext3 transactionContext3, final int n) {
    }

    @Override
    protected void addSnapshotDetails(final TransactionNode transactionNode, final Object o, final String s, final String s2, final Object[] array, final Throwable t, final Object o2, final SnapshotExitCall snapshotExitCall) {
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(s, CallType.POJO, STRINGS[21]);
        if (!BinaryRemotingInstrumentation.remotingEnabled) {
            final List<NameValuePair> list = new ArrayList<>();
            this.collectProperties(o, array, list);
            final String description = KeyspaceAccessor.lookupName(o);
            if (description != "") {
                list.add(new NameValuePair(STRINGS[22], description));
            }
            snapshotExitCall.setProperties(list.toArray(new NameValuePair[list.size()]));
            if (AgentState.controlFlag == 0) {
                return;
            }
        }
        if (CassandraExitPointBase.LOG.isDebugEnabled()) {
            CassandraExitPointBase.LOG.debug(STRINGS[20] + BinaryRemotingInstrumentation.remotingEnabled);
        }
    }

    protected abstract void collectProperties(final Object p0, final Object[] p1, final List<NameValuePair> p2);

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected final String getExitPointName() {
        return STRINGS[39];
    }

    protected void addMethodResultProperty(final Object o, final List<NameValuePair> list) {
        try {
            final String string = ReflectionUtil.invokeMethod(o, STRINGS[40], CassandraExitPointBase.NO_CLASSES, CassandraExitPointBase.NO_ARGS).toString();
            if (string != null && string.length() > 0) {
                list.add(new NameValuePair(STRINGS[41], string));
            }
        }
        catch (ReflectionException exception) {
            if (!exception.isSuppressed()) {
                CassandraExitPointBase.LOG.error(STRINGS[42] + o, exception);
            }
        }
    }

    protected void addKeyValueProperties(final Object o, final List<NameValuePair> list) {
        try {
            final String s = (String)ReflectionUtil.getFieldValue(o, STRINGS[16]);
            if (s != null && s.length() > 0) {
                list.add(new NameValuePair(STRINGS[15], s));
            }
            final byte[] array = (byte[])ReflectionUtil.getFieldValue(o, STRINGS[14]);
            if (array != null && array.length > 0) {
                list.add(new NameValuePair(STRINGS[17], new String(array)));
            }
        }
        catch (ReflectionException exception) {
            if (!exception.isSuppressed()) {
                CassandraExitPointBase.LOG.error(STRINGS[13] + o, exception);
            }
        }
    }

    protected void addBatchProperties(final Object o, final List<NameValuePair> list) {
        final int flag = AgentState.controlFlag;
        try {
            if ((boolean)ReflectionUtil.invokeMethod(o, STRINGS[29], CassandraExitPointBase.NO_CLASSES, CassandraExitPointBase.NO_ARGS)) {
                final List<Object> list2 = (List<Object>)ReflectionUtil.getFieldValue(o, STRINGS[38]);
                if (list2 != null && !list2.isEmpty()) {
                    final StringBuilder sb = new StringBuilder();
                    for (final Object next : list2) {
                        sb.append("").append(this.bufferToString(next));
                        if (flag != 0) {
                            break;
                        }
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(0);
                    }
                    list.add(new NameValuePair(STRINGS[31], sb.toString()));
                }
                if (flag == 0) {
                    return;
                }
            }
            final Object target = ReflectionUtil.getFieldValue(o, STRINGS[37]);
            if (target != null) {
                final Integer n = (Integer)ReflectionUtil.getFieldValue(target, STRINGS[0]);
                if (n != null) {
                    list.add(new NameValuePair(STRINGS[32], Integer.toString(n)));
                }
                final byte[] array = (byte[])ReflectionUtil.getFieldValue(target, STRINGS[35]);
                final byte[] array2 = (byte[])ReflectionUtil.getFieldValue(target, STRINGS[30]);
                if (array != null && array.length > 0 && array2 != null && array2.length > 0) {
                    list.add(new NameValuePair(STRINGS[34], new String(array)));
                    list.add(new NameValuePair(STRINGS[36], new String(array2)));
                }
            }
        }
        catch (ReflectionException exception) {
            if (!exception.isSuppressed()) {
                CassandraExitPointBase.LOG.error(STRINGS[33] + o, exception);
            }
        }
    }

    protected void addCountProperties(final Object o, final List<NameValuePair> list) {
        final int flag = AgentState.controlFlag;
        try {
            final Integer n = (Integer)ReflectionUtil.getFieldValue(o, STRINGS[0]);
            if (n != null) {
                list.add(new NameValuePair(STRINGS[26], Integer.toString(n)));
            }
            final byte[] array = (byte[])ReflectionUtil.getFieldValue(o, STRINGS[2]);
            if (array != null && array.length > 0) {
                list.add(new NameValuePair(STRINGS[24], new String(array)));
            }
            final List<Object> list2 = (List<Object>)ReflectionUtil.getFieldValue(o, STRINGS[27]);
            if (list2 != null && !list2.isEmpty()) {
                final StringBuilder sb = new StringBuilder();
                for (final Object next : list2) {
                    final String string = new String((byte[])ReflectionUtil.getFieldValue(next, STRINGS[28]));
                    sb.append("").append(string);
                    if (flag != 0) {
                        break;
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(0);
                }
                list.add(new NameValuePair(STRINGS[23], sb.toString()));
                return;
            }
        }
        catch (ReflectionException exception) {
            if (!exception.isSuppressed()) {
                CassandraExitPointBase.LOG.error(STRINGS[25] + o, exception);
            }
        }
    }

    protected void addGetProperties(final Object o, final List<NameValuePair> list) {
        try {
            properties: {
                if ((boolean)ReflectionUtil.invokeMethod(o, STRINGS[6], CassandraExitPointBase.NO_CLASSES, CassandraExitPointBase.NO_ARGS)) {
                    final byte[] array = (byte[])ReflectionUtil.getFieldValue(o, STRINGS[2]);
                    final byte[] array2 = (byte[])ReflectionUtil.getFieldValue(o, STRINGS[4]);
                    if (array != null && array.length > 0 && array2 != null && array2.length > 0) {
                        list.add(new NameValuePair(STRINGS[7], new String(array)));
                        list.add(new NameValuePair(STRINGS[9], new String(array2)));
                    }
                    if (AgentState.controlFlag == 0) {
                        break properties;
                    }
                }
                final String s = (String)ReflectionUtil.getFieldValue(o, STRINGS[1]);
                final String s2 = (String)ReflectionUtil.getFieldValue(o, STRINGS[3]);
                if (s != null && s2 != null) {
                    list.add(new NameValuePair(STRINGS[8], s));
                    list.add(new NameValuePair(STRINGS[5], s2));
                }
            }
            final Integer n = (Integer)ReflectionUtil.getFieldValue(o, STRINGS[0]);
            if (n != null) {
                list.add(new NameValuePair(STRINGS[10], Integer.toString(n)));
            }
        }
        catch (ReflectionException exception) {
            if (!exception.isSuppressed()) {
                CassandraExitPointBase.LOG.error(STRINGS[11] + o, exception);
            }
        }
    }

    protected void addErrorProperty(final Object o, final List<NameValuePair> list) {
        try {
            final String s;
            if ((s = (String)ReflectionUtil.getFieldValue(o, STRINGS[19])) != null) {
                list.add(new NameValuePair(STRINGS[15], s));
            }
        }
        catch (ReflectionException exception) {
            if (!exception.isSuppressed()) {
                CassandraExitPointBase.LOG.error(STRINGS[18] + o, exception);
            }
        }
    }

    protected void addKeyProperty(final Object o, final List<NameValuePair> list) {
        list.add(new NameValuePair(STRINGS[12], this.bufferToString(o)));
    }

    // Small backed buffers are shown as their content, others by their description
    protected String bufferToString(final Object o) {
        if (o == null) {
            return "";
        }
        final ByteBuffer buffer = (ByteBuffer)o;
        return (buffer.hasArray() && buffer.array().length < 50) ? new String(buffer.array()) : buffer.toString();
    }

    private static char[] prepareChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= 'H';
        }
        return charArray;
    }

    private static String decodeString(final char[] array) {
        final int length = array.length;
        final char[] array2 = array;
        for (int i = 0; length > i; ++i) {
            final char[] array3 = array2;
            final int n = i;
            final char c = array3[n];
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = '\u0007';
                    break;
                }
                case 1: {
                    c2 = 'd';
                    break;
                }
                case 2: {
                    c2 = '\u001d';
                    break;
                }
                case 3: {
                    c2 = '\u0010';
                    break;
                }
                default: {
                    c2 = 'H';
                    break;
                }
            }
            array3[n] = (char)(c ^ c2);
        }
        return new String(array2).intern();
    }
}
