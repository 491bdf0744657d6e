package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.ByteFlags;
import org.apache.log4j.Logger;

public class TrackedMethodInterceptor extends PojoEntryPoint {
    private static final String name = decode(toChars(""));
    private static final String description = decode(toChars(""));
    private static final Logger log = Logger.getLogger(decode(toChars("")));
    private static final String skipMessage = decode(toChars(""));

    public int getInterceptorId() {
        return FastInterceptorClassRegistry.getInterceptorTypeId();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean hasNoAffinity(TransactionContext2 context, int interceptorId) {
        // an active segment of a BT that was begun in onMethodBeginTracked based on this handler
        // has affinity: return false for it
        TransactionDefinitionConfig tdc = CustomActivityUtils.findHandler(interceptorId);
        return context.getResponseObject() != tdc;
    }

    @Override
    public Object onMethodBeginTracked(Object obj, String clazz, String method, Object[] args, int handlerIndex) {

        // if in a custom activity, just bail out
        if (CustomActivityUtils.isInCustomActivity()) {
            return null;
        }

        boolean debug = log.isDebugEnabled();
        TransactionDefinitionConfig handler = CustomActivityUtils.findHandler(handlerIndex);
        if (!CustomActivityUtils.passesFilters(handler.getNameSource(), obj, clazz, method, args, null, null)) {
            // the handler's filters did not match
            if (debug) {
                log.debug(skipMessage);
            }
            return null;
        }

        // basic begin called by pojo monitoring
        Object payload = super.onMethodBeginTracked(obj, clazz, method, args, handlerIndex);

        // need to return a non-null object to indicate that tracking began, even if it returned null.
        TransactionContext2 context = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        if (context != null) {
            payload = ByteFlags.wrapFlag(payload, true);
            // stash this interceptor on the transaction context
            context.setPayload(this);
        }
        return payload;
    }

    // Prepares an encoded string constant for decoding.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x3c;
        }
        return chars;
    }

    // Decodes an encoded string constant.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
