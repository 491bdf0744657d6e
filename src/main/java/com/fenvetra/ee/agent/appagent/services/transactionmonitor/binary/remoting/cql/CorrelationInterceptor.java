package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * A tracking-only interceptor for the CQL protocol, which reads a correlation header from the end of an
 * incoming message buffer and, if found, hands the correlation string to the transaction monitor.
 */
public class CorrelationInterceptor extends BaseInterceptor {
    /** Interceptor's ID. */
    private static final int					interceptorId	= FastInterceptorClassRegistry.Id.CQLRemotingIncomingCorrelationInterceptor.ordinal();

    /** Name of this interceptor for BCI purposes */
    private static final String					name			= decrypt(stringToChars(""));

    /** Description of this interceptor for BCI purposes */
    private static final String					description		= decrypt(stringToChars(""));

    /** Encoded string constants */
    private static final String					strings[]		= {
        decrypt(stringToChars("")),        //  0
        decrypt(stringToChars("")),        //  1
        decrypt(stringToChars("")),        //  2
        decrypt(stringToChars("")),        //  3
        decrypt(stringToChars("")),        //  4
        decrypt(stringToChars("")),        //  5
        decrypt(stringToChars("")),        //  6
        decrypt(stringToChars("")),        //  7
        decrypt(stringToChars("")),        //  8
        decrypt(stringToChars("")),        //  9
        decrypt(stringToChars("")),        // 10
        decrypt(stringToChars("")),        // 11
        decrypt(stringToChars("")),        // 12
        decrypt(stringToChars("")),        // 13
        decrypt(stringToChars("")),        // 14
        decrypt(stringToChars("")),        // 15
        decrypt(stringToChars("")),        // 16
        decrypt(stringToChars("")),        // 17
        decrypt(stringToChars(""))         // 18
    };

    /** Limits to the length for correlation string to be accepted */
    private static final int					maxLength		= 1024;
    private static final int					minLength		= 20;

    /** (Inbound) buffer size for deserializing correlation strings */
    private static final int					bufferSize		= 1024;

    /** Timeout in milliseconds scheduled for the correlated transaction */
    private static final long					timeoutMillis	= 30000l;

    /** Args array for reading an int from the buffer */
    private static final ThreadLocal<Object[]> intArgs;

    /** A common instance of parameter types to read an int from the buffer */
    private static final Class<?>[] 			intParamTypes = {int.class};

    /** A common instance of parameter types to read bytes from the buffer */
    private static final Class<?>[] 			readParamTypes = {int.class, byte[].class, int.class, int.class};

    /** Args array for reading an array of bytes from the buffer */
    private static final ThreadLocal<Object[]> 	argsHolder;

    /** Thread-local byte buffer for deserializing incoming packet */
    private static final ThreadLocal<byte[]> 	byteBuffer;

    /** Logger. */
    private static final Logger 				log		= Logger.getLogger(decrypt(stringToChars("")));

    /**
     * Reads the correlation header from the message buffer and passes any correlation string found
     * to the transaction monitor.
     */
    @Override
    public Object onMethodBeginTracked(Object topLevelObject, String className, String methodName, Object[] params, int timeMillis) {
        Object buf = readBufferField(params[2]);

        if (buf != null) {
            try {
                do {
                    final int start = (Integer) ReflectionUtil.invokeMethod(buf, strings[10]);
                    int end = (Integer) ReflectionUtil.invokeMethod(buf, strings[7]);

                    int idx = end - 6;
                    if (idx <= start) {
                        log.debug(strings[8]);
                        break;
                    }

                    // Read the header marker
                    int hdrKey = readIntAt(buf, idx);

                    // Correlation header marker is 0xBEEFFACE
                    if (hdrKey == -1091568946) {
                        log.debug(strings[16]);
                        // try to read backwards to see the length
                        idx -= 4;
                        if (idx <= start) {
                            log.debug(strings[14]);
                            break;
                        }

                        int strlen = readIntAt(buf, idx);

                        // Check length for sanity.
                        if (strlen <= minLength || strlen >= maxLength) {
                            if (log.isDebugEnabled())
                                log.debug(strings[11] + strlen);
                            break;
                        }

                        if (log.isDebugEnabled())
                            log.debug(strings[6] + strlen);

                        // And skip back the potential length
                        idx -= strlen;

                        if (idx <= start) {
                            log.debug(strings[9]);
                            break;
                        }

                        String uuidString = readString(buf, idx, strlen);

                        if (uuidString != null) {
                            if (log.isDebugEnabled())
                                log.debug(strings[15] + uuidString);

                            TransactionMonitor service = TransactionMonitorService4.getTransactionMonitor();
                            service.setCorrelationString(uuidString);
                            TransactionContext 	contextTransact	= service.getCurrentContext();
                            contextTransact.getRequestContext().recordTimedEvent(timeoutMillis, contextTransact);
                        } else {
                            log.debug(strings[12]);
                        }
                        break;
                    }

                    log.debug(strings[13]);
                } while (false);
            } catch (ReflectionException e) {
                if (!e.isSuppressed()) {
                    log.error(strings[4] + e);
                    log.debug(strings[1], e);
                }
            }
        }

        return null;
    }

    @Override
    public void onMethodEndTracked(Object topLevelObject, Object realmResult, String className, String methodName, Object[] params, Throwable t, Object transactionState, int timeMillis) {
        // NOOP
    }

    /**
     * Reads and returns the buffer field on the input instance. Some basic error handling logic will be
     * called on ReflectionExceptions, but null will be returned regardless.
     */
    private Object readBufferField(Object in) {
        Object buf = null;
        try {
            buf = ReflectionUtil.getFieldValue(in, strings[3]);

            if (buf == null)
                log.debug(strings[5]);
        } catch (ReflectionException e) {
            // Ignorable failures are not logged.
            if (!e.isSuppressed()) {
                log.error(strings[4] + e);
                log.debug(strings[1], e);
            }
        }
        return buf;
    }

    /**
     * Reads a string value from the buffer.
     */
    private String readString(Object in, int offset, int length) {
        String str = null;
        try {
            Object[] args = argsHolder.get();
            byte[] buffer = getScratchBuffer(length);

            args[0] = offset;
            args[1] = buffer;
            args[2] = 0;
            args[3] = length;

            ReflectionUtil.invokeMethod(in, strings[17], readParamTypes, args);
            str = new String(buffer, 0, length, strings[18]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                log.error(strings[4] + e);
                log.debug(strings[1], e);
            }
        } catch (UnsupportedEncodingException e) {
        }

        return str;
    }

    /** Returns a thread-local scratch byte buffer to write incoming chunk. */
    private byte[] getScratchBuffer(int length) {
        byte[] buffer = byteBuffer.get();
        if (buffer.length < length) {
            buffer = new byte[buffer.length * 2];
            byteBuffer.set(buffer);
        }

        Arrays.fill(buffer, (byte) 0x00);
        return buffer;
    }

    /**
     * Reads an int at the given index of the buffer.
     */
    private static int readIntAt(Object in, int index) {
        int val = Integer.MIN_VALUE;

        Object[] args = intArgs.get();
        args[0] = index;

        try {
            val = (Integer) ReflectionUtil.invokeMethod(in, strings[0], intParamTypes, args);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                log.error(strings[2] + e);
                log.debug(strings[1], e);
            }
        }

        return val;
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return false;
    }

    /*
     * Thread-local holders
     */

    static {
        intArgs 		= new IntArgArrayLocal();
        argsHolder 		= new ArgArrayLocal();
        byteBuffer 		= new ByteBufferLocal();
    }

    // String decoding helpers
    private static char[] stringToChars(String s) {
        char[] xx = s.toCharArray();
        if (xx.length < 2) {
            xx[0] ^= 0x0053;
        }
        return xx;
    }

    private static String decrypt(char[] xx) {
        for (int i = 0, xxLength = xx.length; i < xxLength; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 46;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 83;
                    break;
            }
            xx[i] ^= key;
        }
        return new String(xx).intern();
    }
}
