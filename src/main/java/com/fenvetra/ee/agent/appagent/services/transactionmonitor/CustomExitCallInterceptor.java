/*
 * Records custom exit calls. For each intercepted call, recordExitCall resolves a name from the
 * values that the exit definition's identifier rules gather from the call. It stores that name on
 * the CustomExitPoint node and passes it as the key to the base class's recordExitCallForKey. The
 * identifying properties used for display names are gathered separately: they are capped at 50
 * characters, filled with a fallback value for misses, and joined by the escaped definition name
 * when the definition asks for it or nothing was found. Log texts and keys are built at class load
 * by XORing characters with a repeating five-value mask.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import org.apache.log4j.Logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.protocol.agent.util.NameBuilder;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomExitCallInterceptor extends AbstractExitCallInterceptor {
	/**
	 * Index 3 is the trace text of the hooks that return null, 4 the warning logged by
	 * recordExitCall, 5 the key of the fallback start time, and 0 to 2 start the debug message for
	 * an identifier without a value.
	 */
	private static final String[] strings = new String[] {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
	private static final Logger LOGGER = Logger.getLogger(decode(toChars("")));

    public static final String CUSTOM_NAME_KEY = decode(toChars(""));
    public static final String DISPLAY_NAME_KEY = decode(toChars(""));
    private static final String FALLBACK_VALUE = decode(toChars(""));

	private static ExitCallInterceptor INSTANCE = new CustomExitCallInterceptor();

	/**
	 * Private, so the shared INSTANCE handed out by getInstance is the only object of this class.
	 */
	private CustomExitCallInterceptor() {
	}
	
	public static ExitCallInterceptor getInstance() {
		return INSTANCE;
	}

    @Override
    public String getRuntimeValue(ExitCallDefinition exitCallDefinition, TransactionNode businessElement, Object param) {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(strings[3]);
        }
        return null;
    }
    @Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.CUSTOM;
	}
	
	@Override
	protected Map<String, String> getFallbackProperties(Object param, String instrumentationClass, 
			String method, Object[] methodParms, Throwable error, Object returnValue, TransactionNode be) 
				throws Exception {
		Map<String, String> fallbackProps = new HashMap<String, String>();
		// The node must be a CustomExitPoint or the cast throws ClassCastException, which the
		// throws clause lets reach the caller.
		fallbackProps.put(strings[5], ((CustomExitPoint)be).initStartTime());
		return fallbackProps;
	}
	
	@Override
	protected Map<String, String> generateIdentifyingProperties(Object param, String instrumentationClass, 
			String method, Object[] methodParms, Throwable error, Object returnValue, TransactionNode be) 
				throws Exception {
	    CustomExitPoint custExitPoint = (CustomExitPoint)be;
		// Insertion order follows the definition's identifier order, so names built from this map
		// list the values in that order.
		Map<String, String> identifyingProperties = new LinkedHashMap<String, String>();
    	if (custExitPoint.getDefinition().getExitPointIdentifiers() != null)
    	{
    		for (MethodInvocationDataGathererConfig identifier : custExitPoint.getDefinition().getExitPointIdentifiers())
    		{
	    		String value = null;
	    		Exception e = null;
	    		try
	    		{
	    			value = MethodDataMatcher.gatherString(param, instrumentationClass, method, methodParms, returnValue, identifier);
	    		}
	    		catch (Exception ex)
	    		{
	    			// Kept only to attach to the debug log; a failing identifier gets the fallback
	    			// value instead of stopping the loop.
	    			e = ex;
	    		}
				
				if (value == null)
				{
					if (LOGGER.isDebugEnabled())
					{
						StringBuilder builder = new StringBuilder(strings[2]);
						builder.append(strings[0]);
						builder.append(strings[1]);
						builder.append(identifier);
						LOGGER.debug(builder.toString(), e);
					}
					value = FALLBACK_VALUE;
				}
				// Values are cut to 50 characters; an identifier name seen twice keeps only the
				// later value.
				value = StringUtils.truncate(value, 50);
				if (value != null)
				{
					identifyingProperties.put(identifier.getName(), value);
				}
    		}
    	}
    	
    	// Also taken when the identifiers are null or none produced an entry, so the map is never
    	// left empty while the definition has a name.
    	if (custExitPoint.getDefinition().isUseCustomExitNameAsIdentifier() || 
    											identifyingProperties.isEmpty())
    	{
    		if (custExitPoint.getDefinition().getName() != null)
    		{
    			identifyingProperties.put(CUSTOM_NAME_KEY, 
										StringUtils.escape(
											custExitPoint.getDefinition().getName(), 
											'_'));
    			// The node is flagged only when the definition name was actually added.
    			custExitPoint.setEnabled2(true);
    		}
    	}
    	
        return identifyingProperties; 
	}

	@Override
	protected String generateDisplayName(Object param, String instrumentationClass, 
			String method, Object[] methodParms, Throwable error, Object returnValue, 
			    TransactionNode be, Map<String, String> identifyingProps, Map<String, String> fallbackProps) {
		return NameBuilder.buildName(identifyingProps, (CustomExitPoint)be);
	}

    @Override
    public String[] createValueArray()
    {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(strings[3]);
        }
        return null;
    }

    @Override
    public String getOldFashionedCacheKey(TransactionNode businessElement, Object exitPointInfo)
    {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(strings[3]);
        }
        return null;
    }


    @Override
    public void recordExitCall(Object param, String instrumentationClass, String methodSignature, Object[] methodParms,
                               Throwable error, Object returnValue, CallContext callContext, TransactionNode be) {
        try
        {
            // Resolved separately from generateIdentifyingProperties: here values are neither
            // truncated nor replaced by the fallback constant.
            String name = resolveIdentifyingProperties(
                    param, instrumentationClass, methodSignature, methodParms, error, returnValue, be);
            ((CustomExitPoint)be).setResolvedName(name);
            super.recordExitCallForKey(param, instrumentationClass, methodSignature, methodParms,
                    error, returnValue, be, name);
        }
        catch (Exception ex)
        {
            // Any exception from resolving or recording is logged as a warning and not rethrown.
            LOGGER.warn(strings[4], ex);
        }
    }

    protected String resolveIdentifyingProperties(Object param, String instrumentationClass,
            String method, Object[] methodParms, Throwable error, Object returnValue,
                TransactionNode be) throws Exception {
        CustomExitPoint custExitPoint = (CustomExitPoint)be;

        // a single identifier is used on its own, several are concatenated; the definition name is the fallback
        MethodInvocationDataGathererConfig[] matchRules = custExitPoint.getDefinition().getExitPointIdentifiers();
        // Example: rules giving "a", "" and "b" yield "ab"; a single rule giving "" yields the
        // definition name; several rules giving only empty values fall through to the name below.
        // Exceptions from gatherString are not caught here and reach recordExitCall.
        if (matchRules != null && matchRules.length > 0)
        {
            if (matchRules.length == 1)
            {
                String value = MethodDataMatcher.gatherString(param, instrumentationClass, method, methodParms, returnValue, matchRules[0]);
                if (StringUtils.isNotEmpty(value)) return value;
                else
                {
                    return custExitPoint.getDefinition().getName();
                }
            }

            StringBuilder builder = new StringBuilder();
            for (MethodInvocationDataGathererConfig identifier : matchRules)
            {
                String value = MethodDataMatcher.gatherString(param, instrumentationClass, method, methodParms, returnValue, identifier);
                if (StringUtils.isNotEmpty(value)) builder.append(value);
            }
            if (builder.length() > 0) return builder.toString();
        }

        // Also reached when the rules are null or empty; the result is null if the definition has
        // no name.
        return custExitPoint.getDefinition().getName();
    }


    /**
     * Strings shorter than two characters have their first character XORed with 5; longer ones
     * come back unchanged as a char array.
     */
    private static char[] toChars(java.lang.String str) {
       char[] chars = str.toCharArray();
       if (chars.length < 2) {
         chars[0] = (char) (chars[0] ^ 5);
       }
       return chars;
    }
    /**
     * Each character is XORed in place with a mask chosen by its position modulo 5 (26, 24, 119,
     * 61, then 5), and the result is interned so equal texts share one String.
     */
    private static java.lang.String decode(char[] source) {
       int sourceLength = source.length;
       for (int i=0; i < sourceLength; ++i) {
         int mask;
         switch (i % 5) {
           case 0: mask = 26; break;
           case 1: mask = 24; break;
           case 2: mask = 119; break;
           case 3: mask = 61; break;
           default: mask = 5;
         }
         source[i] = (char) (source[i] ^ mask);
       }
       return new java.lang.String(source).intern();
    }
}
