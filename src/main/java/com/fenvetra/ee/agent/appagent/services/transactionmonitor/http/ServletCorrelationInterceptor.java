/*
 * Servlet interceptor that correlates an incoming request with an upstream transaction before the
 * normal servlet entry handling. onMethodBeginTracked gets a source from getCorrelationSource,
 * prepares the monitor, extracts an id through MuleCorrelationUtil and correlates on it. It then
 * wraps the parent's begin result together with whether correlation succeeded. The entry point is
 * a ReflectiveHttpRequest taken from the transaction context and built from the same source, and
 * attachEntryPoint stores its path on the current transaction. Subclasses change only where the
 * source comes from.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.mule.correlation.MuleCorrelationUtil;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import com.fenvetra.protocol.agent.util.ByteFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

public class ServletCorrelationInterceptor extends ServletInterceptor {

	private static final  int interceptorId = FastInterceptorClassRegistry.Id.MuleHTTPServerCorrelationInterceptor.ordinal();
	private static final Logger log = Logger.getLogger(decode(prepare("")));
    /**
     * Shared by all instances and subclasses. Once a ReflectionException sets it, correlation
     * stays off for every later call, since nothing resets it.
     */
    private static boolean reflectionFailed = false;
    
    private static final String strings[] = {
    		decode(prepare("")),
    		decode(prepare("")),
    		decode(prepare("")),
    		decode(prepare("")),
    		decode(prepare(""))
    };
    
    @Override
    public Object onMethodBeginTracked(Object target, String targetClassName, String method, Object[] params, int flags)
    {
    	boolean correlated = false;
    	if (!reflectionFailed) {
    		Object request = getCorrelationSource(target, params);
            if (request != null)
            {
                // Called before the id is read, so it runs even when extraction then fails or
                // yields null.
                getTransactionMonitor().prepareCorrelation();
                String correlationId = null;
	            try {
					correlationId = MuleCorrelationUtil.getCorrelationId(request, log);
	            } catch (ReflectionException e) {
	            	if (!e.isSuppressed()) {
	            		log.error(strings[3], e);
	            	}
	            	reflectionFailed = true;
				}
                
                // A null id, including after a failure, leaves correlated false.
                if (correlationId != null){
                	if (log.isDebugEnabled()) {
                		log.debug(strings[4] + correlationId);
                	}
                    correlated = getTransactionMonitor().correlate(correlationId);
                }
            }
    	}
    	
        // The parent's begin handling runs in every case, correlated or not, and
        // ByteFlags.wrapFlag joins its result with the correlated flag.
        return ByteFlags.wrapFlag(super.onMethodBeginTracked(target, targetClassName, method, params, flags), correlated);
    }

    @Override
    protected EnabledFlag createEntryPoint(TransactionContext tctx, Object target, String targetClassName, String method, Object[] params, int flags)
    {
        if (target == null) {
            return null;
        }
        // The cast assumes the context returns a ReflectiveHttpRequest for this class key. It is
        // initialized with the correlation source, which may be null in a subclass, plus the
        // target.
        ReflectiveHttpRequest hireq = (ReflectiveHttpRequest) tctx.getEnabledFlag(ReflectiveHttpRequest.class);
        hireq.initialize(getCorrelationSource(target, params), target);
        return hireq;
    }
    
    @Override
    protected Object getRequestObject(Object[] params){
    	// Both accessors return null; the request data used here is the one held by
    	// ReflectiveHttpRequest.
    	return null;
    }
 
	@Override
	protected Object getResponseObject(Object[] params) {
		return null;
	}
	
	@Override
	protected void attachEntryPoint(TransactionContext tctx, String className, EnabledFlag hep) {
        // The path goes onto the monitor's current transaction under the key strings[0]; the tctx
        // argument is not used.
        getTransactionMonitor().getCurrentTransaction().getProperties().put(strings[0], ((ReflectiveHttpRequest) hep).getPath());
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName()
    {
        return strings[2];
    }

    @Override
    public String getDescription()
    {
    	 return strings[1];
    }
    
    private TransactionMonitor getTransactionMonitor() {
        return TransactionMonitorService4.getTransactionMonitor();
    }
    
    /**
     * The default source is the first call argument, so params must hold at least one element;
     * Mule34ServletCorrelationInterceptor overrides this to read a servlet field.
     */
    protected Object getCorrelationSource(Object servlet, Object[] request) {
    	return request[0];
    }

    // Prepares an encoded string constant for decoding.
    private static char[] prepare(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2) {
            cs[0] ^= 0xf;
        }
        return cs;
    }

    // Decodes a string constant with a repeating five-value XOR key.
    private static String decode(char[] cs) {
        for (int x = 0; x < cs.length; x++) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 15;
                    break;
            }
            cs[x] = (char) (cs[x] ^ key);
        }
        return new String(cs).intern();
    }
}
