/*
 * Handles the receiving side of an Akka local actor message. When no transaction is running on the
 * thread and the first argument carries an incoming correlation header, it correlates with that
 * header and starts a POJO entry point. The begin callback returns an ActorMessageContext that
 * holds the POJO interceptor's state together with the correlation result, and the end callback
 * hands that state back to the same POJO interceptor. When Scala instrumentation is disabled,
 * begin returns a marker that makes end do nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPointInterceptor;
import com.fenvetra.protocol.agent.util.ByteFlags;
import org.apache.log4j.Logger;

public class AkkaLocalActorConsumerInterceptor extends BaseInterceptor
{
    private static Logger logger;
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    private final TransactionMonitor transactionMonitor;
    private final PojoEntryPointInterceptor pojoInterceptor = new PojoEntryPointInterceptor();
    private static final String[] strings;

    public AkkaLocalActorConsumerInterceptor() {
        transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
    }

    public Object onMethodBeginTracked(Object obj, String s, String s1, Object aobj[], int i)
    {
        // Stays null when any guard fails, so the end callback finds no ActorMessageContext and
        // skips the POJO end.
        Object obj1 = null;
        if (!ScalaInstrumentationDisablingInterceptor.isDisabled()) {
            // Only the first argument is inspected for a header, and a thread that already has a
            // current transaction is left untouched.
            if (aobj != null && aobj.length > 0 && aobj[0] != null && transactionMonitor.getCurrentTransaction() == null) {
                String s2 = AkkaCorrelationState.getIncomingHeader(aobj[0]);
                if (s2 != null) {
                   logger.debug(strings[1]);
                   // Correlation runs before the POJO begin, so the entry point starts with the
                   // incoming header already applied; ByteFlags.wrapFlag packs the boolean result
                   // into the POJO state.
                   boolean active = transactionMonitor.correlate(s2);
                   obj1 = new ActorMessageContext(ByteFlags.wrapFlag(pojoInterceptor.onMethodBeginTracked(obj, s, s1, aobj, i), active));

                }
            }
        } else {
            obj1 = ScalaInstrumentationDisablingInterceptor.DISABLED_MARKER;
        }
        return obj1;
    }

    public void onMethodEndTracked(Object obj, Object obj1, String s, String s1, Object aobj[], Throwable throwable, Object obj2, int i)
    {
        // Only an ActorMessageContext made by the begin callback leads to a POJO end; null, the
        // disabled marker and any other value return at once.
        if (obj == ScalaInstrumentationDisablingInterceptor.DISABLED_MARKER || !(obj instanceof ActorMessageContext)) {
            return;
        } else {
            logger.debug(strings[0]);
            ActorMessageContext actor = (ActorMessageContext) obj;
            pojoInterceptor.onMethodEndTracked(actor.state, obj1, s, s1, aobj, throwable, obj2, i);
            return;
        }
    }

    public int getInterceptorId()
    {
        return interceptorId;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * This interceptor returns a value from onMethodBegin that needs to be forwarded
     * to onMethodEnd. So we tell the interceptor engine to do so.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    /**
     * As specified above this method requires parameters to be passed to
     * onMethodBegin.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }


    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x17;
        }
        return chars;
    }

    /**
     * XORs each character in place with a key picked by index modulo 5, then interns the result;
     * for example, index 7 uses 'M' because 7 % 5 is 2.
     */
    private static String decodeString(char[] desEncryptedStrAsChars) {
        int i = 0;
        for (int len = desEncryptedStrAsChars.length; i < len; i++) {
            desEncryptedStrAsChars[i] ^= (i % 5 == 0 ? 'Q' :
                    (i % 5 == 1 ? 'p' :
                    (i % 5 == 2 ? 'M' :
                    (i % 5 == 3 ? 't' : '\027'))));
        }
        return new String(desEncryptedStrAsChars).intern();
    }

    static {
        // Every name and message is decoded once at class load, and the id is the ordinal of this
        // interceptor's entry in FastInterceptorClassRegistry.Id.
        name = decodeString(toXorChars(""));
        description = decodeString(toXorChars(""));
        logger = Logger.getLogger(decodeString(toXorChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.AkkaLocalActorConsumerInterceptor.ordinal();

        String[] strings1 = new String[2];
        strings1[0] = decodeString(toXorChars(""));
        strings1[1] = decodeString(toXorChars(""));
        strings = strings1;
    }
}
