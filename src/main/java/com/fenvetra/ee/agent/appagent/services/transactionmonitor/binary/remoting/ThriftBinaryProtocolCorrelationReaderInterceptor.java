/*
 * Reads a correlation header from a Thrift protocol read and hands it to the transaction monitor.
 * ThriftReadFieldBeginInterceptor calls reset when it sees a marker field id, which calls set on
 * the shared ThreadFlagU state. While that state reports set, each tracked method end decodes the
 * return value as a ByteBuffer or byte array and correlates with it. It then clears the state,
 * calls ThriftEntryPointInterceptor.setFlag, and records a timed event on the current request.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ThriftBinaryProtocolCorrelationReaderInterceptor extends BaseInterceptor{

    private static final String name;
    private static final int interceptorId;
    private static final ThreadFlagU state;
    /**
     * Passed to recordTimedEvent as the time value.
     */
    private static final long unsetValue = -1;

    private static final Logger log;
    /**
     * Twelve messages indexed below. Index 1 is the charset name used by both decoders, and 11 is
     * the description.
     */
    private static final String[] strings;

    /**
     * Nothing happens at method begin; all the work needs the return value, so it happens in
     * onMethodEndTracked.
     */
    public Object onMethodBeginTracked(Object callee, String className, String methodName, Object[] params,
                                       int timeTrigger) {
        return null;
    }

    @Override
    public void onMethodEndTracked(Object callee, Object object, String className, String methodName, Object[] params,
                                   Throwable exception, Object returnVal, int timeThresh) {
        // Runs only after reset has set the state. The timed event is recorded even when no header
        // was decoded, because it doesn't depend on the outcome of reportPayload.
        if (state.isSet()) {
            reportPayload(returnVal);
            final TransactionContext2 currentContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
            // With no current request there is nothing to record against, so the event is skipped.
            if (currentContext != null) {
                currentContext.setContextHolder(this);
                currentContext.recordTimedEvent(unsetValue, null);
            }
        }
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
        return strings[11];
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    /**
     * Called from ThriftReadFieldBeginInterceptor when it reads the marker field id.
     */
    public static void reset() {
        state.set();
    }

    /**
     * Handle the case where we were able to find a Payload.
     *
     */
    private void reportPayload(Object returnVal) {
        // A null return leaves the state untouched, so the next tracked method end on this path
        // tries again.
        if (returnVal == null) {
            return;
        }

        try {
            String correlationHeader = null;

            // check for ByteBuffer
            if (returnVal instanceof ByteBuffer) {
                correlationHeader = decodeByteBuffer((ByteBuffer) returnVal);
            } else if (returnVal instanceof byte[]) {
                // Any other return type leaves correlationHeader null and falls through to the
                // warning.
                correlationHeader = decodeBytes((byte[]) returnVal);
            }

            if (correlationHeader != null) {
                TransactionMonitorService4.getTransactionMonitor().correlate(correlationHeader);
                // Clearing the state stops later method ends from correlating again until the next
                // reset.
                state.clear();
                ThriftEntryPointInterceptor.setFlag();

                // With flowFlag 0 the method returns here. Any other value reaches the warning
                // below, just as a missing header does.
                if (AgentState.flowFlag == 0) {
                    return;
                }
            }

            log.warn(strings[3]);
        } catch (UnsupportedEncodingException uee) {
            // Thrown by the String constructor when the charset named in strings[1] isn't
            // supported.
            log.error(strings[4], uee);
        }
    }

    /**
     * Decode a ByteBuffer to a string
     * @param byteBuffer
     * @throws UnsupportedEncodingException
     */
    private String decodeByteBuffer(ByteBuffer byteBuffer) throws UnsupportedEncodingException {
        String correlationHeader = null;
        // Only buffers with an accessible backing array are decoded. Any other buffer takes the
        // warning branch and yields null.
        if(byteBuffer.hasArray()){
            final byte[] contents = byteBuffer.array();
            // Decodes the bytes between position and limit: with position 4 and limit 20, that is
            // 16 bytes starting at array index 4. The buffer's position is not moved, since only
            // the array and the indices are read.
            final int offset = byteBuffer.position();
            final int length = byteBuffer.limit() - byteBuffer.position();

            correlationHeader = new String(contents, offset, length, strings[1]);

            if (log.isDebugEnabled()) {
                log.debug(strings[7] + length + strings[6] + offset + strings[8]
                    + strings[10] + ThriftBinaryProtocolWriterInterceptor.BYTE_BUFFER_WRITER + strings[5] + correlationHeader + "");
            }
        } else{
            //TODO: Do we support an uncommon/newer implementation of ByteBuffer's that doesn't wrap a byte array?
            log.warn(strings[9]);
        }
        return correlationHeader;
    }

    /**
     * Decode some bytes to a string
     *
     * @param contents
     * @throws UnsupportedEncodingException
     */
    private String decodeBytes(byte[] contents) throws UnsupportedEncodingException {
        String correlationHeader = null;
        // Decodes the whole array, unlike the ByteBuffer path, which uses only the window from
        // position to limit.
        correlationHeader = new String(contents, strings[1]);

        if (log.isDebugEnabled()) {
            log.debug(strings[2] + correlationHeader + strings[0]
                    + ThriftBinaryProtocolWriterInterceptor.BYTE_ARRAY_WRITER);
        }
        return correlationHeader;
    }

    static {
        // strings is filled before name, id, logger and state, and state starts with a null owner.
        String[] sa = new String[12];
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
        sa[11] = xorDecode(xorChars(""));
        strings = sa;
        name = xorDecode(xorChars(""));
        interceptorId = Id.ThriftBinaryProtocolCorrelationReaderInterceptor.ordinal();

        log = Logger.getLogger(xorDecode(xorChars("")));

        state = new ThreadFlagU(null);
    }

    private static char[] xorChars(String string) {
        char[] out = string.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x20;
        }
        return out;
    }

    /**
     * Uses the same per-index scheme as the other interceptors but with its own five masks. Chars
     * are overwritten in place and the result is interned.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 21;
                    break;
                case 1:
                    mask = 27;
                    break;
                case 2:
                    mask = 61;
                    break;
                case 3:
                    mask = 77;
                    break;
                default:
                    mask = 32;
                    break;
            }
            chars[i] = (char) (c ^ mask);
        }
        return new String(chars).intern();
    }
}
