/*
 * Turns a method into a custom correlation point. It stores the current transaction, request
 * context and an attachment in the monitor under a correlation key taken from the call, so
 * ContinuingTransactionInterceptor can later remove that state by the same key and bind the
 * session to its own thread. The configured gatherer type decides when the key is taken: at method
 * begin, with the key held in a per-thread slot until end, or at method end, when the return value
 * is known. If the method throws, the begin-time entry is removed again; on a normal end the
 * snapshot is finished, the thread binding released and the context cleared.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.RootNodeType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CorrelationConfiguration;

/**
 * Captures custom correlation payloads and stores the transaction session state under them.
 */
public class CustomCorrelationInterceptor extends AbstractInterceptor {
	/**
	 * These constants, and the logger below, are built once at class load from the class's pooled
	 * string decoding.
	 */
	public static final String name = decodeString(stringToXorChars(""));
	public static final String description = decodeString(stringToXorChars(""));

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
    	.getLogger(decodeString(stringToXorChars("")));

	/**
	 * True means the correlation key is captured at method end and false means at begin; the
	 * gatherer type is compared by == against the fourth pooled constant, and ctpc must be
	 * non-null.
	 */
	public static boolean isPayloadGathered(CorrelationConfiguration ctpc) {
        return ctpc.getPayloadPointerConfig().getGathererType() == _STRINGS.get(3);
    }

    /**
     * Capture correlation payload.
     *
     * @param ctpc - Custom correlation configuration
     * @param transactionSessionAttachment - Session attachment for the transaction session
     * @return correlation point
     */
    public static Object captureCorrelation(CorrelationConfiguration ctpc,
                                            Object transactionSessionAttachment,
                                            Object target, String className, String methodName,
                                            Object[] matchingParameters,
                                            Throwable thrown, Object retVal,
                                            int custActVecPtr, org.apache.log4j.Logger _logger) {
        // The second argument reports whether an access type is configured; a null result means no
        // key was found, and then nothing is stored.
        Object correlationPoint = CustomActivityUtils.executeConfigured(
        		ctpc.getPayloadPointerConfig(),
                ctpc.getAccessType() != null,
                true,
            	ctpc.getCorrelationPointValidatorConfig(),
        		ctpc.getAccessType(),
        		ctpc.getFieldName(),
        		ctpc.getParamClasses(),
        		ctpc.getAccessMethod(),
        		ctpc.getHeaderKey(),
        		target,
        		className,
        		methodName,
        		matchingParameters,
        		thrown,
        		retVal,
        		_logger
        );

        if (null != correlationPoint) {
            TransactionMonitor tm = TransactionMonitorService4.getTransactionMonitor();
            TransactionContext tc = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
            TransactionContext3 transactionSessionInfo = tc.getCurrentTransaction();

            // Collects exactly the pieces that ContinuingTransactionInterceptor reads back:
            // session info, call context and attachment.
            TransactionSessionState transactionSessionState = new TransactionSessionState();
            transactionSessionState.setSessionInfo(transactionSessionInfo);
            transactionSessionState.setCallContext(tc.getRequestContext());
            transactionSessionState.setAttachment(transactionSessionAttachment);

            // The correlation point itself is the map key, so the continuing side must produce an
            // equal object to find this state.
            tm.storeSessionState(correlationPoint, transactionSessionState);
        }

        return correlationPoint;
    }

    @Override
	protected EnabledFlag createEntryPoint(TransactionContext tc,
                                           Object target, String className,
                                           String methodName, Object[] matchingParameters,
                                           int custActVecPtr) {
        // Builds a fresh ExecutionContext for each call from the target and call details; the
        // context and handler pointer are not used.
        return new ExecutionContext().create(target, className, methodName, matchingParameters);
    }
	/**
	 * Root of the default call stack, of custom type, built from the first two pooled constants.
	 */
	private final CallStackRoot callStack = new CallStackRoot(_STRINGS.get(0), _STRINGS.get(1), RootNodeType.CUSTOM);

    @Override
	public Object onMethodBeginTracked(Object target, String className, String methodName,
                                       Object[] matchingParameters, int custActVecPtr) {

        TransactionContext tc = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        // The context is flagged and named before the superclass runs, so it reflects this method
        // during the superclass's begin handling.
        tc.setCustomInterceptorActive(true);

        tc.setClassName(className);
        tc.setMethodName(methodName);

        Object transactionSessionAttachment = super.onMethodBeginTracked(target, className, methodName,
            matchingParameters, custActVecPtr);

        TransactionContext3 transactionSessionInfo = tc.getCurrentTransaction();
        // Without an attachment from the superclass nothing is captured and the per-thread slot
        // stays empty.
        if (null == transactionSessionAttachment) {
            return transactionSessionAttachment;
        }

        if (null != transactionSessionInfo) {
            // Save correlation
            CorrelationConfiguration ctpc = CustomActivityUtils.findHandler(custActVecPtr).getCorrelation();

            // Begin-time capture; the key is kept in savedState so a failing call can undo the
            // store at end.
            if (!isPayloadGathered(ctpc)) {
                this.savedState.set(captureCorrelation(ctpc, transactionSessionAttachment,
                    target, className, methodName, matchingParameters, null, null, custActVecPtr, logger));
            }

        }
        return transactionSessionAttachment;

    }

    /**
     * Per-thread slot pairing each begin with its own end; it holds the begin-time key or null.
     */
    private final ThreadLocal<Object> savedState = new ThreadLocal<>();

    @Override
	public void onMethodEndTracked(Object transactionSessionAttachment, Object target,
                                   String className, String methodName, Object[] matchingParameters, Throwable thrown,
                                   Object retVal, int custActVecPtr) {

        TransactionContext tc = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        TransactionContext3 transactionSessionInfo = tc.getCurrentTransaction();
        Object savedState = this.savedState.get();
        // The slot is cleared before any early return, so a key cannot carry over into a later
        // call on this thread.
        this.savedState.remove();

        if ((null == transactionSessionAttachment) || (transactionSessionInfo == null)) {
            return;
        }

        // On an exception the begin-time entry is removed so no continuing transaction can resume
        // it, end-time capture is skipped, and the superclass handles the end.
        if (thrown != null) {
            // Drop the correlation saved at the start when an exception was thrown
            logger.debug(_STRINGS.get(2));
            if (savedState != null) {
            	TransactionMonitorService4.getTransactionMonitor().removeSessionState(savedState);
            }

            super.onMethodEndTracked(transactionSessionAttachment, target, className,
                methodName, matchingParameters, thrown, retVal, custActVecPtr);

            return;
        }

        // The snapshot is finished before the state is stored, so the continuing side can begin it
        // again.
        SnapshotData snapshotData = transactionSessionInfo.getSnapshot();
        if (null != snapshotData) {
            snapshotData.finish();
        }

        // Save correlation
        CorrelationConfiguration ctpc = CustomActivityUtils.findHandler(custActVecPtr).getCorrelation();

        // End-time capture can read retVal to find the key; its returned key is not kept, since
        // there is nothing left to undo.
        if (isPayloadGathered(ctpc)) {
            // capture in the end
            captureCorrelation(ctpc, transactionSessionAttachment, target, className, methodName, matchingParameters, thrown, retVal, custActVecPtr, logger);
        }

        // The binding is released only if this thread still owns the session, leaving a binding
        // made by another thread intact.
        if (transactionSessionInfo.getThread() == Thread.currentThread()) {
            transactionSessionInfo.setThread(null);
        }

        // Clearing the context unbinds the transaction from this thread after its state has been
        // stored.
        tc.clear();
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

    /**
     * Fixed at class load from the registry and returned unchanged by getInterceptorId.
     */
    private static int interceptorId;

    static {
        interceptorId = FastInterceptorClassRegistry.getCustomCorrelationInterceptorId();
    }

    @Override
    protected CallStackRoot getDefaultCallStack() {
        return callStack;
    }

    /**
     * Pooled constants: 0 and 1 name the call-stack root, 2 is the debug message on exceptions, 3
     * is the gatherer type checked in isPayloadGathered.
     */
    private static final java.util.List<String> _STRINGS = new java.util.ArrayList<>(4);

    static {
        final String[] _TEMP_STRINGS = new String[4];
    	_TEMP_STRINGS[0] = decodeString(stringToXorChars(""));
    	_TEMP_STRINGS[1] = decodeString(stringToXorChars(""));
    	_TEMP_STRINGS[2] = decodeString(stringToXorChars(""));
    	_TEMP_STRINGS[3] = decodeString(stringToXorChars(""));

        for (String _string : _TEMP_STRINGS)
        {
            _STRINGS.add(_string);
        }
    }

    // Reverses the XOR obfuscation of string constants.
    private static char[] stringToXorChars(String src)
    {
        char[] chars = src.toCharArray();
        int length = chars.length;

        // A one-character source is XORed with '9' here and again with 'P' at index 0 in
        // decodeString.
        if (length < 2) {
            chars[0] ^= '9';
        }

        return chars;
    }

    private static String decodeString(char[] cipherText)
    {
        char[] chars = cipherText;
        int length = chars.length;

        for (int i = 0; i < length; i++)
        {
            char aChar = chars[i];

            // Each char is XORed with a key picked by its index modulo 5, in place in the passed
            // array; index 7 gives 7 % 5 = 2 and uses '\b'.
            switch (i % 5)
            {
	            case 0:
	                chars[i] = (char)(aChar ^ 'P');
	                break;
	            case 1:
	                chars[i] = (char)(aChar ^ '&');
	                break;
	            case 2:
	                chars[i] = (char)(aChar ^ '\b');
	                break;
	            case 3:
	                chars[i] = (char)(aChar ^ 'q');
	                break;
	            default:
	                chars[i] = (char)(aChar ^ '9');
            }

        }

        // Interning makes equal decoded constants the same instance.
        String theString = new String(chars);
        return theString.intern();
    }
}
