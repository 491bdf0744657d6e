/*
 * Supplies the target name and remote endpoint for RMI calls, taking the java.lang.reflect.Method
 * from parameter index 3 and reading host and port through reflection from the invoked object's
 * target. Tracking reports false and onTransactionStart throws, so this class injects no
 * correlation data and only names and locates the call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.ExcludedNames;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;

/**
 * Resolves RMI endpoint information from the invoked object.
 */
public class RmiEndpointExitCall extends AbstractRmiExitPoint {

    private static final Logger logger = Logger.getLogger(decodeStrings(toXorChars("")));
    private static final String description = decodeStrings(toXorChars(""));

    private static final String[] strings = new java.lang.String[7];

    static {
    	strings[0] = decodeStrings(toXorChars(""));
    	strings[1] = decodeStrings(toXorChars(""));
    	strings[2] = decodeStrings(toXorChars(""));
    	strings[3] = decodeStrings(toXorChars(""));
    	strings[4] = decodeStrings(toXorChars(""));
    	strings[5] = decodeStrings(toXorChars(""));
    	strings[6] = decodeStrings(toXorChars(""));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTargetName(MethodExecutionEnvironment data) {
        boolean condition = AgentState.countingEnabled;
        // Assumes parameter 3 is a Method; anything else throws ClassCastException, which is not
        // caught here.
        Method method = (Method) data.getParamValues()[3];
        // Uses the simple class name without a package, so method foo declared in class com.x.Bar
        // gives Bar.foo.
        final String value = new StringBuilder(32)
                .append(method.getDeclaringClass().getSimpleName())
                .append('.')
                .append(method.getName()).toString();
        if (condition) {
            int n = AgentState.counter + 1;
            AgentState.counter = n;
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected RmiTransactionKey resolveEndpoint(MethodExecutionEnvironment data) {
        try {
            final Object requestInfo = data.getInvokedObject();
            final Object target = ReflectionUtil.getFieldValue(requestInfo, strings[3]);
            // The host comes from one field, with a second field used as fallback when the first
            // is empty.
            String hostname = (String) ReflectionUtil.getFieldValue(target, strings[6]);
            if (StringUtils.isEmpty(hostname)) {
                hostname = (String) ReflectionUtil.getFieldValue(target, strings[5]);
            }
            // Excluded host names are swapped for the agent's own unique host information, so the
            // key never carries them.
            if (ExcludedNames.isExcluded(hostname)) {
                hostname = TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getUniqueHostInformation();
            }
            // The port field must hold an Integer; it is rendered in decimal, so 1099 becomes
            // "1099".
            final String port = Integer.toString((Integer) ReflectionUtil.getFieldValue(target, strings[4]));
            return new RmiTransactionKey(hostname, port, strings[2]);
        } catch (ReflectionException re) {
            if (!re.isSuppressed()) {
                logger.error(strings[1] + data, re);
            }
        }
        // Null marks an unresolved endpoint.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onTransactionStart(MethodExecutionEnvironment data, TransactionContext3 contextData) {
        // This exit point does no correlation, so any call here throws.
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return strings[0];
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription() {
        return description;
    }
    
    // first step of decoding an obfuscated string constant
    private static char[] toXorChars(CharSequence chars) {
        char[] ret = chars.toString().toCharArray();
        // Only inputs shorter than two chars get their first char XORed with an extra key char
        // before decodeStrings runs.
        if(ret.length < 2){
        	ret[0] ^= 'G';
        }
        return ret;
    }
    
    // XORs each char with a five-char repeating key
    private static String decodeStrings(char[] cs) {
        for (int i=0, l=cs.length; i<l; i++) {
        	// The key char is picked by i%5, so index 6 uses the same key char as index 1.
        	cs[i]^=(i%5==0?'2':(i%5==1?'n':(i%5==2?'(':(i%5==3?')':'G'))));
        }
        // Interning lets equal decoded constants share one String instance.
        return new String(cs).intern();
    }
}
