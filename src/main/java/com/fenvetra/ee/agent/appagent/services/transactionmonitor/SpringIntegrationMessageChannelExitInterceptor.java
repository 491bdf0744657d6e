/*
 * Handles a call as an asynchronous custom exit call and injects a correlation header into the
 * outgoing message flow. createExitCall decides whether a call gets an ExitCallRecord.
 * captureSnapshot builds the header, from the transaction context or as a disabled header, and
 * passes it by reflection to an object reached through two nested fields of the call's first
 * argument. addSnapshotDetails copies the record's resolved name into the snapshot exit call. Only
 * the beginning of the call is captured, and errors during injection are logged rather than
 * thrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class SpringIntegrationMessageChannelExitInterceptor extends AbstractExitCallInterceptor {

    private static final Logger logger;

    private static final Class[] signatureTypes;

    private static final String[] strings;

    private static final String name;
    private static final String description;
    private static final int interceptorId;

    static {
        String[] decoded = new String[8];
        name = decodeString(encodeChars(""));
        description = decodeString(encodeChars(""));
        decoded[0] = decodeString(encodeChars(""));
        decoded[1] = decodeString(encodeChars(""));
        decoded[2] = decodeString(encodeChars(""));
        decoded[3] = decodeString(encodeChars(""));
        decoded[4] = decodeString(encodeChars(""));
        decoded[5] = decodeString(encodeChars(""));
        decoded[6] = decodeString(encodeChars(""));
        decoded[7] = decodeString(encodeChars(""));
        strings = decoded;
        logger = Logger.getLogger(decodeString(encodeChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.SpringIntegrationMessageChannelExitInterceptor.ordinal();
        // Two Object parameter types, matching the two-argument call made by reflection in
        // captureSnapshot.
        signatureTypes = new Class[] {
            java.lang.Object.class, java.lang.Object.class
        };
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext context, AbstractExitCallInterceptor delegate, Object invokedObject, String className, String methodName, Object[] parameterValues, int invocationType) {

    // invokedObject must be non-null here, since getClass is called on it without a check.
    final Class invokedClass = invokedObject.getClass();

    final Class targetType = ReflectionNameResolver.loadTargetClass(invokedObject, logger);
    // A record is created only when the class name does not contain strings[0] and either no
    // target type was resolved or the target type is assignable from the invoked object's class;
    // otherwise null means no exit call.
    if (!invokedClass.getName().contains(strings[0]) && (targetType == null || targetType.isAssignableFrom(invokedObject.getClass()))){
        return new ExitCallRecord(delegate);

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
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode item) {
        return true;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object invokedObject, String className, String methodName,
                                                        Object[] parameterValues,
                                                        Throwable exception, Object returnValue,
                            CallContext context, TransactionNode transactionNode) {
        // Every call gets the same shared handler instance.
        return CustomExitCallInterceptor2.getInstance();
    }

    @Override
    protected boolean shouldCaptureCallBegin(int invocationType) {
        return true;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int invocationType) {
        // End capture is off, so only the begin-side snapshot runs.
        return false;
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] parameterValues, Throwable exception, Object returnValue, TransactionContext3 context, int invocationType) {
        String correlation = null;
    try{
        // With a context, the header is built from the context and its transaction node and then
        // gets strings[1] appended; without one, the disabled header is used instead.
        if(null != context) {
            correlation = ExitCallCorrelator.buildHeader(context, context.getTransactionNode());
            correlation = correlation + strings[1];
        } else {
            correlation = ExitCallCorrelator.disabledHeader();
        }
        // The first argument is the starting point of the reflective chain; a missing array entry
        // would throw, and the catch below handles that.
        final Object channel = parameterValues[0];
        if(null != channel){
            // The chain goes channel, then the field strings[5], then the field strings[7], then
            // the method strings[6] called with strings[4] and the header; a null at any step ends
            // the chain quietly.
            Object correlationHandler = ReflectionUtil.getFieldValue(channel,strings[5]);
            if(null != correlationHandler){
                Object contentEnricher = ReflectionUtil.getFieldValue(correlationHandler,strings[7]);
                if(null != contentEnricher){
                   ReflectionUtil.invokeMethod(contentEnricher,strings[6],signatureTypes,new Object[] {strings[4],correlation});
                }
            }
        }
        if(logger.isDebugEnabled()){
            logger.debug(strings[2] + correlation);
        }

    } catch (Throwable e){
        // Catching Throwable keeps a failed injection from reaching the intercepted call; the
        // header built so far is logged along with the error.
        logger.error(strings[3]+ correlation + "", e);
    }
    }

    @Override
    protected void addSnapshotDetails(TransactionNode transactionNode, Object invokedObject, String className, String methodName, Object[] parameterValues, Throwable exception, Object returnValue, SnapshotExitCall exitCall) {
        // The cast relies on this node being the ExitCallRecord that createExitCall built.
        ExitCallRecord rec = (ExitCallRecord) transactionNode;

        // The resolved name serves as both the detail string and the exit point name.
        exitCall.setDetailString(rec.getResolvedName());
        exitCall.setExitPointName(rec.getResolvedName());
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    private static char[] encodeChars(String str) {
        char characters[] = str.toCharArray();
        if(characters.length < 2) {
            characters[0] = (char)(characters[0] ^ '\u0049');
        }
        return characters;
    }

    // XORs each character with a five-value rotating key
    private static String decodeString(char data[]) {
        int length = data.length;
        char decoded[] = data;
        int loop = 0;
        while(length > loop)  {
            // The key character depends on loop % 5 and is applied in place to the given array.
            decoded[loop] = (char)(decoded[loop] ^ ((loop % 5) != 0 ? (loop % 5) != 1 ? (loop % 5) != 2 ? (loop % 5) != 3 ? '\u0049':'\u006B':'\u0017':'\u0076':'\u0014'));
            loop++;
        }
        return new String(decoded).intern();
    }
}
