package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * The <code>ServletEntryPointDetector</code> class discovers transactions for entry points based on Servlet requests.
 * 
 */
public class ServletEntryPointDetector extends AbstractTransactionDiscovery
{
	private static Logger logger;

    /**
     * Encoded log messages and the request parameter name
     */
    private static final String[] lookupStrings;
    
    /**
     * Request class names for which no transaction is discovered
     */
    private static final Set<String> ignoredPaths;
    private final MatchPointMatcher matcher;

    public ServletEntryPointDetector(AgentContext agentCoordinator)
    {
        super(agentCoordinator);
        this.matcher = new ServletMatchRuleMatcher(agentCoordinator);
    }

    @Override
    public boolean discoverTransaction(EnabledFlag request, int matchPointId, MatchPointProvider matchPointProvider)
    {
        if (isIgnoredRequest((HttpRequestInfo)request))
        {
            return false;
        }
        boolean supported = super.discoverTransaction(request, matchPointId, matchPointProvider);
        if (supported)
        {
            TransactionContext2 tnxContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
            if (tnxContext != null)
            {
                TransactionMonitorService4.getTransactionMonitor().getEntryPointRegistry().register(tnxContext.getRequestInfo());
            }
        }
        return supported;
    }

    private boolean isIgnoredRequest(HttpRequestInfo request)
    {
        String requestClass = request.getRequestClassName();
        return ignoredPaths.contains(requestClass);
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType()
    {
        return BusinessTransactionType.SERVLET;
    }

    @Override
    protected TransactionEntryPointType getEntryPointType()
    {
        return TransactionEntryPointType.SERVLET;
    }

    @Override
    protected MatchPointMatcher getMatchPointEvaluator()
    {
        return matcher;
    }
    
    @Override
    protected boolean isEntryPointMatched(EnabledFlag request) {
        if (logger.isTraceEnabled()) {
            logger.trace(lookupStrings[3]);
        }

        HttpRequestInfo httpRequestInfo = (HttpRequestInfo) request;
        String propertyValue = httpRequestInfo.getParameter(lookupStrings[2]);
        if (propertyValue != null) {
            if (logger.isDebugEnabled()) {
                logger.debug(lookupStrings[1] + propertyValue + "");
            }
            return handleTransactionProperties(propertyValue);
        }
        else {
            if (logger.isDebugEnabled()) {
                logger.debug(lookupStrings[0]);
            }
            return false;
        }
    }
    
    /**
     * Registers a Servlet pattern as an HTTP entry point.
     *  
     * @param ac The AgentCoordinator, null allowed in which the default is used.
     * @param pattern The pattern to add.
     * @param businessTransactionName The transaction name to assign to this pattern.
     * @param forDetailing whether the pattern is also set on the current context
     */
    public static void registerEntryPoint(AgentContext ac, ServletMatchRule pattern, String businessTransactionName, boolean forDetailing)
    {
        if (ac == null)
        {
            ac = TransactionMonitorService4.getTransactionMonitor();
        }
        
        ac.registerMatchRule(TransactionEntryPointType.SERVLET, BusinessTransactionType.HTTP, pattern, businessTransactionName);
        
        TransactionContext tc = ac.getCurrentContext();
        tc.setEnabled(true);
        
        TransactionContext2 txContext = tc.getRequestContext();
        txContext.setTransient(forDetailing);
        if (forDetailing)
        {
            txContext.setServletMatchRule(pattern);
        }
    }
    
    /**
     * Registers a servlet pattern for the given request.
     *    
     * @param ac The AgentCoordinator, null allowed for which the default is used.
     * @param pattern The pattern to add.
     * @param businessTransactionName The transaction name to assign to this pattern.
     * @param forDetailing whether detailing is to be enabled for this pattern
     * @param request the request to check against the pattern
     */
    public static void registerEntryPointForRequest(AgentContext ac, ServletMatchRule pattern, String businessTransactionName, boolean forDetailing, HttpRequestInfo request)
    {
        if (ac == null)
        {
            ac = TransactionMonitorService4.getTransactionMonitor();
        }
        TransactionContext tc = ac.getCurrentContext();
        tc.addRequestMatchRule(pattern, businessTransactionName, forDetailing, request);
    }
    
    static
    {
    	String[] table = new String[] { decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")) };
    	lookupStrings = table;
        logger = Logger.getLogger(decryptString(toDecodeBuffer("")));
        
        ignoredPaths = new HashSet< String >(1);
        ignoredPaths.add(decryptString(toDecodeBuffer("")));
    }    

    private static char[] toDecodeBuffer(String str) {
        char[] buff = str.toCharArray();

        if (buff.length < 2) {
            // change the buffer
            buff[0] ^= 0x28;
        }

        return buff;
    }

    /**
     * Very simple encryption scheme - rolling xor
     */
    private static String decryptString(char[] str) {
        int n = str.length;

        for (int i = 0; i < n; ++i) {
            switch (i % 5) {
                case 0:
                    str[i] ^= 0x42;
                    continue;
                case 1:
                    str[i] ^= 0x56;
                    continue;
                case 2:
                    str[i] ^= 0x78;
                    continue;
                case 3:
                    str[i] ^= 0x43;
                    continue;
                default:
                    str[i] ^= 0x28;
                    break;
            }
        }

        String ret = new String(str);
        ret = ret.intern();

        return ret;
    }

}
