package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;

public class ContinuingTransactionInterceptor extends AbstractInterceptor {
	public final static String name = decodeString(stringToXorChars(""));
	public final static String description = decodeString(stringToXorChars(""));

	@Override
    public Object onMethodBeginTracked(Object target, String className, String methodName, Object[] matchingParameters,
                                       int custActVecPtr) {
        Object rv = null;

        TransactionMonitor tm = TransactionMonitorService4.getTransactionMonitor();
        TransactionContext3 sessionInfo = tm.getCurrentTransaction();

        if (null != sessionInfo) {
            // A transaction is already bound to this thread; end it first.
            final ITransactionDemarcator tDemarcator = TransactionMonitorService4.getDemarcator();
            if (tDemarcator != null) {
                // Ends the previously started transaction
                tDemarcator.endContinuingTransactionAndRemoveCurrentThread();
                
                // Re-read the session info
                sessionInfo = tm.getCurrentTransaction();
            }
        }

        if (null == sessionInfo) {
            Object arg = CustomActivityUtils.executeAndTrace(CustomActivityUtils.findHandler(custActVecPtr), target,
                className, methodName, matchingParameters, null, null, logger);
            if (null != arg) {
                // Using the result as the session id reference
                TransactionSessionState transactionSessionState = tm.removeSessionState(arg);
                if (transactionSessionState == null) {
                	// Don't start a transaction if there is no existing stored state associated to the key
                	if (logger.isDebugEnabled()) {
                		logger.debug(_STRINGS.get(1) + arg + _STRINGS.get(0) + _STRINGS.get(2));
                	}
                	return null;
                }
                sessionInfo = transactionSessionState.getSessionInfo();
                TransactionContext2 context = transactionSessionState.getCallContext();
                transactionSessionState.getAttachment();

                if (null != sessionInfo) {
                    // Bind the session to the current thread
                    sessionInfo.setThread(Thread.currentThread());

                    sessionInfo.setClassName(className);
                    sessionInfo.setMethodName(methodName);

                    // Now copy the context and transaction into the current thread
                    tm.getCurrentContext().setCurrentTransaction(sessionInfo);
                    tm.getCurrentContext().setRequestContext(context);

                    SnapshotData snapshotData = tm.getCurrentTransaction().getSnapshot();

                    if (null != snapshotData) {
                        snapshotData.begin();
                    }

                    rv = (byte) 3;
                }
            }
        }

        return rv;
    }

    @Override
	public int getPriority() {
        return 9701;
    }

    @Override
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.getContinuingTransactionInterceptorId();
    }

    @Override
	public String getName() {
        return name;
    }

    @Override
	public String getDescription() {
        return description;
    }

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
    	.getLogger(decodeString(stringToXorChars("")));

    public ContinuingTransactionInterceptor() {
        super();
    }

    private static final FrameCollectionContext _SAFELOGGER;

    static {
        _SAFELOGGER = new FrameCollectionContext(logger);
    }

    private static final java.util.List<String> _STRINGS = new java.util.ArrayList<>(3);

    static {
        final String[] _TEMP_STRINGS = new String[3];
    	_TEMP_STRINGS[0] = decodeString(stringToXorChars(""));
    	_TEMP_STRINGS[1] = decodeString(stringToXorChars(""));
    	_TEMP_STRINGS[2] = decodeString(stringToXorChars(""));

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

        if (length < 2) {
            chars[0] ^= '6';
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

            switch (i % 5)
            {
	            case 0:
	                chars[i] = (char)(aChar ^ 'K');
	                break;
	            case 1:
	                chars[i] = (char)(aChar ^ ';');
	                break;
	            case 2:
	                chars[i] = (char)(aChar ^ '\u0007');
	                break;
	            case 3:
	                chars[i] = (char)(aChar ^ '`');
	                break;
	            default:
	                chars[i] = (char)(aChar ^ '6');
            }

        }

        String theString = new String(chars);
        return theString.intern();
    }
}
