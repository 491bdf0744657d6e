/*
 * Describes a JMS destination exit call whose behaviour is driven by one static configuration,
 * published by configure2, holding the enabled flag, the discovery rules and whether they are
 * reportable. createExitInfo tags the current business transaction node with the library name,
 * then either takes the first rule directly in reportable mode or matches a definition against the
 * invoked object and builds a cache key from it; both paths end in buildExitInfo. The matched
 * definition is kept per instance, so buildIdentifyingProperties and buildDisplayName rely on
 * createExitInfo having run first in non-reportable mode. getRuntimeValue answers single key
 * lookups for destination and library details.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallConfig;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JMSExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exit call for JMS destinations.
 */
public class JmsExitCall2 extends JmsExitCall 
{
	/**
	 * Shared by all instances and replaced as a whole by configure2; volatile so threads running
	 * exit calls see the newest configuration without locking. It holds the interceptor default
	 * state until the first configure2 call.
	 */
	private static volatile ExitCallConfig exitCallState = AbstractExitCallInterceptor.defaultState;
  
	private static Logger logger27 = Logger.getLogger(decode(decodeChars("")));
 	
	/**
	 * Written by createExitInfo in non-reportable mode and read afterwards by
	 * buildIdentifyingProperties and buildDisplayName; while it is null,
	 * buildIdentifyingProperties throws.
	 */
	private BackendDiscoveryState matchedDefinition = null;
		
	/**
	 * Key list handed, together with decodedNames, to buildDisplayNameFromProperties once a
	 * definition has matched.
	 */
	private static final String [] propertyNames = new String[]{ decode(decodeChars("")),
		JMSExitCallConstants.VENDOR.name(), 
		JMSExitCallConstants.DESTINATION_NAME.name(),
		JMSExitCallConstants.DESTINATION_TYPE.name(), 
		JMSExitCallConstants.HOST.name(),
		JMSExitCallConstants.PORT.name(),
		JMSExitCallConstants.MAJOR_VERSION.name()};
	
	/**
	 * Same length as propertyNames and shared statically; nothing in this class writes its
	 * elements, it is only passed along.
	 */
	private static final String [] decodedNames = new String[propertyNames.length];
	/**
	 * Cache key built from the matched definition in createExitInfo and passed on to
	 * buildExitInfo.
	 */
	private String resolvedName;

	public JmsExitCall2(MethodExecutionEnvironment e, JmsDestination destinationInfo) 
	{
		super(e, destinationInfo);
	}

	/**
	 * Builds a new ExitCallConfig from the enabled flag, the rules and a compatibility check of
	 * those rules against the JMS destination config, then publishes it in a single assignment so
	 * readers never see a partly updated state.
	 */
	public static void configure2(List<BackendDiscoveryState> matches, boolean isBusinessTransactionMonitorEnabled)
	{
		exitCallState = new ExitCallConfig(isBusinessTransactionMonitorEnabled, matches, isDefinitionCompatible(matches, ExitCallConfigs.getJmsDestinationConfig()));
	}

	@Override
	public boolean isEnabled()
	{
		return exitCallState.isEnabled();
	}

	/**
	 * Compares the definition key against fixed message strings in order and resolves one value
	 * per key. Empty results are replaced by one shared fallback string, library lookups that
	 * throw are logged and yield null, and an unrecognised key is logged and raises
	 * IllegalStateException.
	 */
	@Override
	public String getRuntimeValue(ExitCallDefinition curDef, TransactionNode call, Object key) 
	{
		// Looked up once and shared by the version, build and release branches.
		ClassLoader clToLoadOnceIn = ClassLoaderLookup.getClassLoader(environment.getInvokedObject());

		String retVal = null;
		
		if (curDef.getKey().equals(messages[12]))
		{
			retVal = destinationInfo.getDestinationName();					
			retVal = StringUtils.isEmpty(retVal) ? messages[15] : retVal;
		}
		else if (curDef.getKey().equals(messages[14]))
		{
			retVal = destinationInfo.getDestinationType().toString();					
			retVal = StringUtils.isEmpty(retVal) ? messages[15] : retVal;
		}
		else if(curDef.getKey().equals(messages[10]))
		{
			try
			{		
				String version = JmsLibraryInfo.getVersionFromLoader(clToLoadOnceIn);
				retVal = StringUtils.isEmpty(version) ? messages[15] : JmsLibraryInfo.getVersionFromLoader(clToLoadOnceIn);								
			}
			catch(Exception e)
			{
				logger27.warn(messages[18], e);
				return null;
			}			
		}
		else if (curDef.getKey().equals(messages[22]))
		{
			try
			{
				String build = JmsLibraryInfo.getBuildFromLoader(clToLoadOnceIn);				
				retVal = StringUtils.isEmpty(build) ? messages[15] : JmsLibraryInfo.getBuildFromLoader(clToLoadOnceIn); 								
			}
			catch (Exception e)
			{
				logger27.warn(messages[19], e);
				return null;
			}			
		}
		else if (curDef.getKey().equals(messages[21]))
		{			
			try
			{		
				String release = JmsLibraryInfo.getReleaseFromLoader(clToLoadOnceIn);				
				retVal = StringUtils.isEmpty(release) ? messages[15] : JmsLibraryInfo.getReleaseFromLoader(clToLoadOnceIn); 
			}
			catch (Exception e)
			{
				logger27.warn(messages[16],e);
				return null;
			}			
		}
		else if (curDef.getKey().equals(messages[13]))
		{
			retVal = StringUtils.isEmpty(destinationInfo.getVendor()) ? messages[15] : destinationInfo.getVendor();			 
		}
		else
		{ 
			logger27.debug(messages[11] + curDef.getKey());
			// Any key outside the six handled ones ends in an exception rather than null, so
			// callers must pass only keys from this set.
			throw new IllegalStateException(messages[17] + curDef.getKey() + messages[20]);
		}
		
		return retVal;
	}
	
	/**
	 * Any exception during resolution is logged and turned into a null result instead of
	 * propagating to the instrumented call.
	 */
	@Override
	public ExitCallKey createExitInfo() {
		try {
			TransactionNode cureCall = TransactionMonitorService4.getTransactionMonitor().getBusinessContext();
			String displayName = JmsLibraryInfo.resolveLibraryName(environment.getInvokedObject());
			// The tag is set before the rule checks, so the node carries it even when the method
			// returns early.
			cureCall.setTag(displayName);

			// Without any rules there is nothing to match against
			if ((exitCallState.getRules() == null) || exitCallState.getRules().isEmpty()) {
				logger27.warn(messages[9] + cureCall.getExitPointType().name());
				return null;
			}

			// Reportable mode uses the first rule directly
			if (exitCallState.isReportable()) {
				if (logger27.isDebugEnabled()) {
					logger27.debug(messages[7]);
				}

				// Only the first rule is used; further rules in the list play no part in
				// reportable mode.
				cureCall.setTransaction(exitCallState.getRules().get(0));

				return this.buildExitInfo(displayName);
			}

			// Find the matching definition for this exit call
			String[] propValues = new String[ExitCallConfigs.getJmsDestinationConfig().getIdentityOptions().length];
			// The same propValues array is passed to findMatchingDefinition and then to
			// buildCacheKey, so whatever the first call writes into it reaches the second; keep
			// the two calls in this order.
			matchedDefinition = this.findMatchingDefinition(exitCallState.getRules(), propValues, cureCall, environment.getInvokedObject());

			// Build the name from the matched definition
			resolvedName = this.buildCacheKey(matchedDefinition, propValues, cureCall, environment.getInvokedObject());

			cureCall.setTransaction(matchedDefinition);

			return this.buildExitInfo(resolvedName);
		} catch (Exception e) {
			logger27.error(messages[8], e);
			return null; 
		}
	}

	/**
	 * In reportable mode returns the base properties of the invoked destination. Otherwise it
	 * needs matchedDefinition from an earlier createExitInfo and collects the properties for that
	 * definition, throwing IllegalStateException when none was matched.
	 */
	@Override
	protected Map<String, String> buildIdentifyingProperties(TransactionNode cureCall)	throws Exception 
	{
		Map<String, String> propertiesMap;
		
		if (exitCallState.isReportable()) 
		{
			if (logger27.isDebugEnabled()) {
				logger27.debug(messages[6]);
			}
			
			propertiesMap = collectBaseProperties();

		} 
		else 
		{
			if (this.matchedDefinition != null) 
			{
				if (logger27.isDebugEnabled()) 
				{
					logger27.debug(messages[4] + this.matchedDefinition.getName() + messages[3] );
				}

				// A fresh array is used, so values gathered during createExitInfo are not carried
				// over.
				String[] propValues = new String[ExitCallConfigs.getJmsDestinationConfig().getIdentityOptions().length];

				propertiesMap = this.collectIdentifyingProperties(propValues, this.matchedDefinition, cureCall, environment.getInvokedObject());				
			} 
			else 
			{
				throw new IllegalStateException(messages[5]);
			}
		}
		return propertiesMap;
	}
	
	/**
	 * Collects the base identifying properties of the invoked destination.
	 */
	protected Map<String, String> collectBaseProperties() throws Exception
	{
		// The mode is read on entry; when it is non-zero the method increments the shared counter
		// before returning, and buildDisplayName later checks that counter.
		int con = AgentState.mode;
		
		Map<String, String> propertiesMap = new HashMap<String, String>();
				
		// Destination Name
		propertiesMap.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, 
				JMSExitCallConstants.DESTINATION_NAME), JmsLibraryInfo.resolveLibraryName((environment.getInvokedObject())));
		
		// Destination Type		
		propertiesMap.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_TYPE, 
				JMSExitCallConstants.DESTINATION_TYPE), ExitPointNames.nullSafeToString(MessageDestinationType.QUEUE, MessageDestinationType.QUEUE));
		
		ClassLoader clToLoadOnceIn = ClassLoaderLookup.getClassLoader(environment.getInvokedObject()); 
				
		// Host
		try
		{
			// If one of the three library lookups throws, the entries after it in this block are
			// left out and the warning is logged, but the vendor entry below is still added.
			propertiesMap.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.HOST, 
					JMSExitCallConstants.HOST), JmsLibraryInfo.getVersionFromLoader(clToLoadOnceIn));

			//Port
			propertiesMap.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.PORT,
					JMSExitCallConstants.PORT), JmsLibraryInfo.getBuildFromLoader(clToLoadOnceIn));
			
			//Major Version
			propertiesMap.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.MAJOR_VERSION, 
					JMSExitCallConstants.MAJOR_VERSION), JmsLibraryInfo.getReleaseFromLoader(clToLoadOnceIn));
			
		} 
		catch (Exception e) 
		{
			logger27.warn(messages[1] + environment, e);
		}
		
		// Vendor
		propertiesMap.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.VENDOR, 
				JMSExitCallConstants.VENDOR), destinationInfo.getVendor());
		
		if (logger27.isDebugEnabled()) 
		{
			logger27.debug(messages[0] + environment + messages[2] + propertiesMap);			
		}

		// Counts calls made while the agent mode read on entry is non-zero.
		if (con != 0)
			AgentState.counter++;
		
		return propertiesMap;
	}
	
	/**
	 * In reportable mode the name is the vendor followed directly by the destination name
	 * property. Otherwise it starts as the vendor; once a definition has matched it becomes the
	 * definition name when there are no properties, or else the name built from the properties,
	 * which a non-zero entry mode replaces with the definition name. Finally, when the counter is
	 * non-zero, the mode is set to its entry value plus one, e.g. 2 becomes 3.
	 */
	@Override
	protected String buildDisplayName(Map<String, String> properties, Map<String, String> rules)
	{
		int con = AgentState.mode;
		
		String displayName = destinationInfo.getVendor();
		
		if (exitCallState.isReportable())
		{
			// Returns before the counter check below, so reportable calls never change
			// AgentState.mode.
			return destinationInfo.getVendor() + "" + properties.get(ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, 
					JMSExitCallConstants.DESTINATION_NAME));
		}
  
		if (matchedDefinition != null)
		{		
			// Null and empty property maps both fall back to the definition name.
			if (properties == null || properties.isEmpty()) 
			{	
				displayName = matchedDefinition.getName();
				
			} else 
			{
								
				displayName = buildDisplayNameFromProperties(propertyNames, decodedNames, properties, matchedDefinition);
				
				if (con != 0)
				{
					displayName = matchedDefinition.getName();
				}
			}			
		}
		
		if (AgentState.counter != 0)
		{
			con++;
			AgentState.mode = con;
		}
						
		return displayName;
	}

	private final static char[] decodeChars(String text)
	{
		char[] cz = text.toCharArray();
		if (cz.length < 2) cz[0] = (char) (cz[0] ^ 113);
		return cz;
	}

	/**
	 * Rewrites the array in place, XOR-ing each character with one of five keys chosen by its
	 * position modulo five, and interns the result so equal values share one String instance.
	 */
	private final static String decode(char[] cz)
	{
		for (int i=0, m=cz.length; i<m; i++)
		{
			switch (i%5)
			{
				
				case 0:
					cz[i] = (char) (cz[i] ^ 109);
					break;
				case 1:
					cz[i] = (char) (cz[i] ^ 109);
					break;
				case 2:
					cz[i] = (char) (cz[i] ^ 59);
					break;
				case 3:
					cz[i] = (char) (cz[i] ^ 115);
					break;
				default:
					cz[i] = (char) (cz[i] ^ 113);
					break;
			}
		}
		return (new String(cz)).intern();
	}
	
	
	/**
	 * Read by index throughout the class; the trailing comments mark every fifth entry, and adding
	 * or removing an entry shifts every later index used above.
	 */
	private static final String [] messages = new String []
	{
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),	
		decode(decodeChars("")),
		decode(decodeChars("")),								//4
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),								//9
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),								//14
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),								//19
		decode(decodeChars("")),
		decode(decodeChars("")),
		decode(decodeChars("")),							//22
	};

}
