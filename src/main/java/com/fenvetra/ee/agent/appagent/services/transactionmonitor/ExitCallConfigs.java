/*
 * Builds the agent's backend discovery settings for exit calls once, in the static initializer,
 * when the class is loaded. The initializer first fills string-to-string maps of identity property
 * names. It then creates one BackendDiscoveryState per backend kind from a
 * BackendDiscoveryDefaults constant, and either binds one of those maps to it or refreshes its
 * identity options. Last, it reads the String constants of ExitPointSubTypes by reflection and
 * builds a state for each one that a config from ConnectionSettings names, publishing them in a
 * map keyed by sub type. The getters only return fields, and no method here changes them after the
 * initializer finishes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.RMIExitCallConstants;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitPointSubTypes;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JDBCExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JMSExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.WebServiceExitCallConstants;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.ReflectionUtils;
import org.apache.log4j.Logger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExitCallConfigs {

	/**
	 * Assigned at the start of the static block from a decoded name; within this class it is used
	 * only to warn about ExitPointSubTypes fields that could not be processed.
	 */
	private static Logger LOG;


	/**
	 * Each public map is created empty in the static block and filled with decoded keys before any
	 * state is bound to it; the values come from ExitPointNames.nullSafeToString calls or from
	 * decoded literals.
	 */
	public static Map<String, String> webServiceHeaders;
	public static Map<String, String> webServiceProperties;
	public static Map<String, String> soapProperties;
	public static Map<String, String> jmsProperties;
	public static Map<String, String> httpProperties;
	public static Map<String, String> httpHeaders;
	public static Map<String, String> jdbcProperties;
	public static Map<String, String> httpTags;
    /**
     * RMI identity properties, filled with host, port and URL entries and bound to rmiConfig.
     */
    public static Map<String, String> rmiProperties;
    public static Map<String, String> jmsDestinationProperties;
    public static Map<String, String> jmsDestinationTags;

    /**
     * Created in the static block but not filled there; the JMS and lower-case maps below are
     * filled.
     */
    public static Map<String, String> rmiTags;
    public static Map<String, String> jmsTags;
    public static Map<String, String> jmsDestinationNames;

    /**
     * Values in these two maps pass through toLowerCase() at load time, which uses the JVM's
     * default locale.
     */
    public static Map<String, String> lowerCaseTags;
    public static Map<String, String> lowerCaseNames;

    /**
     * Each state field gets one BackendDiscoveryState built from a BackendDiscoveryDefaults
     * constant in the static block; the getters below return most of them directly.
     */
    static BackendDiscoveryState jdbcConfig;
    static BackendDiscoveryState webServiceConfig;
    static BackendDiscoveryState httpConfig;
    static BackendDiscoveryState rmiConfig;
    static BackendDiscoveryState httpHeaderConfig;
    static BackendDiscoveryState httpTagConfig;
    static BackendDiscoveryState jmsConfig;
    static BackendDiscoveryState soapConfig;
    static BackendDiscoveryState cacheConfig;
    static BackendDiscoveryState sessionConfig;
    static BackendDiscoveryState queueConfig;
    static BackendDiscoveryState jmsDestinationConfig;
	static BackendDiscoveryState httpExitConfig;
	static BackendDiscoveryState jdbcExitConfig;
    static BackendDiscoveryState jmsExitConfig;
    static BackendDiscoveryState soapExitConfig;
    static BackendDiscoveryState rmiExitConfig;
	static BackendDiscoveryState lowerCaseExitConfig;
	static BackendDiscoveryState lowerCaseNameConfig;

	/**
	 * Starts as an empty HashMap and is replaced at the end of the static block with
	 * CollectionUtils.unmodifiableCopy of the states found by reflection; getExitCall(String)
	 * reads it.
	 */
	public static Map<String, BackendDiscoveryState> exitCallsByType;
    
    static {
        // LOG is set before anything else so that the warning inside the reflection loop below can
        // use it.
        LOG = Logger.getLogger(decodeString(decodeChars("")));
        exitCallsByType = new HashMap<String, BackendDiscoveryState>();
        webServiceHeaders = new HashMap<String, String>();
        webServiceProperties = new HashMap<String, String>();
        soapProperties = new HashMap<String, String>();
        jmsProperties = new HashMap<String, String>();
        httpProperties = new HashMap<String, String>();
        httpHeaders = new HashMap<String, String>();
        jdbcProperties = new HashMap<String, String>();
        httpTags = new HashMap<String, String>();
        rmiProperties = new HashMap<String, String>();
        jmsDestinationProperties = new HashMap<String, String>();
        jmsDestinationTags = new HashMap<String, String>();

        rmiTags = new HashMap<String, String>();
        jmsTags = new HashMap<String, String>();
        jmsDestinationNames = new HashMap<String, String>();

        lowerCaseTags = new HashMap<String, String>();
        lowerCaseNames = new HashMap<String, String>();
        
    	// Web service
    	
        webServiceHeaders.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SERVICE_NAME, WebServiceExitCallConstants.SERVICE_NAME));
        // The header map gets five puts, the last for VENDOR_NAME, while webServiceProperties
        // below gets only the first four.
        webServiceHeaders.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.TRANSPORT_URL, WebServiceExitCallConstants.TRANSPORT_URL));
        webServiceHeaders.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.OPERATION_NAME, WebServiceExitCallConstants.OPERATION_NAME));
        webServiceHeaders.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SOAP_ACTION, WebServiceExitCallConstants.SOAP_ACTION));
        webServiceHeaders.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.VENDOR_NAME, WebServiceExitCallConstants.VENDOR_NAME));

        webServiceProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SERVICE_NAME, WebServiceExitCallConstants.SERVICE_NAME));
        webServiceProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.TRANSPORT_URL, WebServiceExitCallConstants.TRANSPORT_URL));
        webServiceProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.OPERATION_NAME, WebServiceExitCallConstants.OPERATION_NAME));
        webServiceProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SOAP_ACTION, WebServiceExitCallConstants.SOAP_ACTION));
        

        // Unlike most maps here, both the keys and the values of httpProperties and the two maps
        // below are decoded literals rather than constants from an ExitCallConstants class.
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        httpProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));

        soapProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));

        jmsProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        jmsProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        jmsProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        jmsProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
        jmsProperties.put(decodeString(decodeChars("")), decodeString(decodeChars("")));

        // JDBC
        jdbcProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JDBCExitCallConstants.HOST, JDBCExitCallConstants.HOST));
        // Each JDBC entry is built with nullSafeToString from two JDBCExitCallConstants values.
        jdbcProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JDBCExitCallConstants.PORT, JDBCExitCallConstants.PORT));
        jdbcProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JDBCExitCallConstants.SCHEMA, JDBCExitCallConstants.SCHEMA));
        jdbcProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JDBCExitCallConstants.VENDOR, JDBCExitCallConstants.PORT));
        jdbcProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JDBCExitCallConstants.MAJOR_VERSION, JDBCExitCallConstants.MAJOR_VERSION));
        jdbcProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JDBCExitCallConstants.URL, JDBCExitCallConstants.URL));

        // HTTP
        
        httpTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(HTTPExitCallConstants.HOST, HTTPExitCallConstants.HOST));
        httpTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(HTTPExitCallConstants.PORT, HTTPExitCallConstants.PORT));
        httpTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(HTTPExitCallConstants.URI, HTTPExitCallConstants.URI));
        httpTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(HTTPExitCallConstants.QUERY_STRING, HTTPExitCallConstants.QUERY_STRING));

        // RMI

        rmiProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(RMIExitCallConstants.HOST, RMIExitCallConstants.HOST));
        rmiProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(RMIExitCallConstants.PORT, RMIExitCallConstants.PORT));
        rmiProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(RMIExitCallConstants.URL, RMIExitCallConstants.URL));

        // JMS
        jmsDestinationProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_NAME));
        jmsDestinationProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_TYPE, JMSExitCallConstants.DESTINATION_TYPE));
        jmsDestinationProperties.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.VENDOR, JMSExitCallConstants.VENDOR));

        jmsDestinationTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_NAME));
        jmsDestinationTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_TYPE, JMSExitCallConstants.DESTINATION_TYPE));

        jmsTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.HOST, JMSExitCallConstants.HOST));
        jmsTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_NAME));
        jmsTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_TYPE, JMSExitCallConstants.DESTINATION_TYPE));
        jmsTags.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.VENDOR, JMSExitCallConstants.VENDOR));

         // jmsDestinationNames is the widest JMS map, with six puts, and is bound to
         // jmsDestinationConfig.
         jmsDestinationNames.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_NAME));
		 jmsDestinationNames.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_TYPE, JMSExitCallConstants.DESTINATION_TYPE));
		 jmsDestinationNames.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.HOST, JMSExitCallConstants.HOST));
         jmsDestinationNames.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.PORT, JMSExitCallConstants.PORT));
         jmsDestinationNames.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.MAJOR_VERSION, JMSExitCallConstants.MAJOR_VERSION));
         jmsDestinationNames.put(decodeString(decodeChars("")), ExitPointNames.nullSafeToString(JMSExitCallConstants.VENDOR, JMSExitCallConstants.VENDOR));

		// Only the values are lowercased; the keys stay as decoded.
		lowerCaseTags.put(decodeString(decodeChars("")), decodeString(decodeChars("")).toLowerCase());
		lowerCaseTags.put(decodeString(decodeChars("")), decodeString(decodeChars("")).toLowerCase());
		lowerCaseTags.put(decodeString(decodeChars("")), decodeString(decodeChars("")).toLowerCase());
		lowerCaseTags.put(decodeString(decodeChars("")), decodeString(decodeChars("")).toLowerCase());

		lowerCaseNames.put(decodeString(decodeChars("")), decodeString(decodeChars("")).toLowerCase());



        // Each state is built from its discovery defaults and then bound to an identity constant
        // and one of the maps filled above, which is why all the puts come before this section.
        webServiceConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.WEB_SERVICE_DISCOVERY);
        webServiceConfig.bindIdentityOptions(BackendDiscoveryDefaults.WEB_SERVICE_IDENTITY, jdbcProperties);
        
        httpExitConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.HTTP_EXIT_DISCOVERY);
        httpExitConfig.bindIdentityOptions(BackendDiscoveryDefaults.HTTP_EXIT_IDENTITY, jmsProperties);
        
        
        httpConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.HTTP_DISCOVERY);
        httpConfig.bindIdentityOptions(BackendDiscoveryDefaults.HTTP_IDENTITY, httpTags);
        
        rmiConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.RMI_DISCOVERY);
        rmiConfig.bindIdentityOptions(BackendDiscoveryDefaults.RMI_IDENTITY, rmiProperties);
        
        
        jdbcConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.JDBC_DISCOVERY);
        jdbcConfig.bindIdentityOptions(BackendDiscoveryDefaults.JDBC_IDENTITY, webServiceHeaders);
        
        jdbcExitConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.JDBC_EXIT_DISCOVERY);
        jdbcExitConfig.bindIdentityOptions(BackendDiscoveryDefaults.JDBC_EXIT_IDENTITY, webServiceProperties);

        jmsConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.JMS_DISCOVERY);
        jmsConfig.bindIdentityOptions(BackendDiscoveryDefaults.JMS_IDENTITY, jmsDestinationProperties);
 

        soapConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.SOAP_DISCOVERY);
        soapConfig.bindIdentityOptions(BackendDiscoveryDefaults.SOAP_IDENTITY, jmsDestinationTags);
        

        // Cache, session and queue states get no property map; refreshIdentityOptions is called on
        // them instead of bindIdentityOptions.
        cacheConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.CACHE_DISCOVERY);
        cacheConfig.refreshIdentityOptions();

        sessionConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.SESSION_DISCOVERY);
        sessionConfig.refreshIdentityOptions();

        
        
        queueConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.QUEUE_DISCOVERY);
        queueConfig.refreshIdentityOptions();

        // HTTP
        httpTagConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.HTTP_TAG_DISCOVERY);
        // Shares the httpTags map with httpConfig above.
        httpTagConfig.bindIdentityOptions(BackendDiscoveryDefaults.HTTP_TAG_IDENTITY, httpTags);

        //JMS Exit Point

        jmsExitConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.JMS_EXIT_DISCOVERY);
        jmsExitConfig.bindIdentityOptions(BackendDiscoveryDefaults.JMS_EXIT_IDENTITY, jmsTags);

        soapExitConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.SOAP_EXIT_DISCOVERY);
        soapExitConfig.bindIdentityOptions(BackendDiscoveryDefaults.SOAP_EXIT_IDENTITY, httpProperties);

        rmiExitConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.RMI_EXIT_DISCOVERY);
        rmiExitConfig.bindIdentityOptions(BackendDiscoveryDefaults.RMI_EXIT_IDENTITY, soapProperties);

        jmsDestinationConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.JMS_DESTINATION_DISCOVERY);
        jmsDestinationConfig.bindIdentityOptions(BackendDiscoveryDefaults.JMS_DESTINATION_IDENTITY, jmsDestinationNames);

        httpHeaderConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.HTTP_HEADER_DISCOVERY);
        httpHeaderConfig.bindIdentityOptions(BackendDiscoveryDefaults.HTTP_HEADER_IDENTITY, httpHeaders);

        lowerCaseExitConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.LOWER_CASE_EXIT_DISCOVERY);
        // The lower-case states take the maps whose values were lowercased at load time.
        lowerCaseExitConfig .bindIdentityOptions(BackendDiscoveryDefaults.LOWER_CASE_EXIT_IDENTITY,lowerCaseTags);

        lowerCaseNameConfig = new BackendDiscoveryState(BackendDiscoveryDefaults.LOWER_CASE_NAME_DISCOVERY);
        lowerCaseNameConfig.bindIdentityOptions(BackendDiscoveryDefaults.LOWER_CASE_NAME_IDENTITY,lowerCaseNames);

        // Reflection results are gathered in this local map and copied into exitCallsByType only
        // after the loop, so the public field never holds a half-built map.
        Map<String, BackendDiscoveryState> all = new HashMap<String, BackendDiscoveryState>();

        // Every field of ExitPointSubTypes that this call returns is a candidate; which ones count
        // is decided by the value checks in the loop.
        List<Field> fields = ReflectionUtils.getFields(ExitPointSubTypes.class);
        // If this returns null, the inner for-each throws NullPointerException for each String
        // field; each of those is caught and logged, and exitCallsByType ends up empty.
        BackendDiscoveryConfig[] configs = ConnectionSettings.getBackendDiscoveryConfigs();

        // one discovery state per exit point sub type constant that has a matching discovery config
        for (Field f: fields) {
            try {
                // null is passed as the target object, as is done when reading a static field.
                Object fieldVal = ReflectionUtil.getFieldValue(f, (Object) null);
                // Only String values count as sub type names; null values and constants of other
                // types are skipped without a warning.
                if (fieldVal != null && fieldVal instanceof String) {
                    String matchingType = (String) fieldVal;
                    // Every config is checked against the sub type, so if two configs name the
                    // same sub type, each one builds a state and the later one replaces the
                    // earlier, because put overwrites the key.
                    for (BackendDiscoveryConfig config : configs) {
                        if (matchingType.equals(config.getExitPointSubType())) {
                            BackendDiscoveryState state = new BackendDiscoveryState(config);
                            // States found this way are never bound to a property map; like cache
                            // and session, they only refresh their identity options.
                            state.refreshIdentityOptions();
                            all.put(matchingType, state);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure for one field is logged with that field's toString and the loop goes
                // on to the next field; any states already put for the failing field are kept.
                LOG.warn(decodeString(decodeChars("")) + f);
            }
        }

        exitCallsByType = CollectionUtils.unmodifiableCopy(all);
    }

    /**
	 * @return the jdbcConfig
	 */
	public static BackendDiscoveryState getJdbcConfig() {
		return jdbcConfig;
	}

    /**
     * The no-argument overload returns jdbcExitConfig rather than an entry of exitCallsByType; the
     * String overload below reads that map.
     */
    public static BackendDiscoveryState getExitCall() {
        return jdbcExitConfig;
    }

    public static BackendDiscoveryState getJmsExitConfig() {
        return jmsExitConfig;
    }

    public static BackendDiscoveryState getHttpTagConfig() {
        return httpTagConfig;
    }

    public static BackendDiscoveryState getHttpExitConfig() {
        return httpExitConfig;
    }

    public static BackendDiscoveryState getSoapExitConfig() {
        return soapExitConfig;
    }

    public static BackendDiscoveryState getRmiExitConfig() {
        return rmiExitConfig;
    }
	
	public static BackendDiscoveryState getWebServiceConfig() {
		return webServiceConfig;
	}
	
	public static BackendDiscoveryState getHttpConfig() {
		return httpConfig;
	}

    public static BackendDiscoveryState getRmiConfig() {
        return rmiConfig;
    }

    public static BackendDiscoveryState getHttpHeaderConfig() {
        return httpHeaderConfig;
    }

    public static BackendDiscoveryState getSoapConfig() {
        return soapConfig;
    }

    /**
     * Returns jmsConfig, the state bound to jmsDestinationProperties.
     */
    public static BackendDiscoveryState getJmsConfigSet() {
        return jmsConfig;
    }

    public static BackendDiscoveryState getCacheConfig() {
        return cacheConfig;
    }

    public static BackendDiscoveryState getSessionConfig() {
        return sessionConfig;
    }

    public static BackendDiscoveryState getJmsDestinationConfig() {
        return jmsDestinationConfig;
    }

	/**
	 * @return the lowerCaseExitConfig
	 */
	public static BackendDiscoveryState getLowerCaseExitConfig() {
		return lowerCaseExitConfig;
	}

	/**
	 * @return the lowerCaseNameConfig
	 */
	public static BackendDiscoveryState getLowerCaseNameConfig() {
		return lowerCaseNameConfig;
	}

    /**
     * @return the discovery state registered for the given exit point sub type
     */
    public static BackendDiscoveryState getExitCall(String exitType) {
    	// Yields null for a sub type with no matching config, for a constant that was not a
    	// String, or for one whose field read threw during class loading.
    	return exitCallsByType.get(exitType);
    }

	/**
	 * For a one-character input, this XORs that character with 125; longer inputs pass through
	 * unchanged, and decodeString then applies its positional masks to the array this returns.
	 */
	private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            // its a one character string.
            chars[0] ^= 125;
            return chars;
        }
        return chars;
    }

	// Reverses the XOR encoding applied to string literals.
	private static String decodeString(char[] chars) {
        // The mask cycles with the position n % 5 through 113, 103, 66, 6 and 125, so index 7 uses
        // 7 % 5 = 2, which gives 66. XOR with the same mask undoes itself, so masking the same
        // text twice gives back the input.
        for (int n = 0, cc = chars.length; n < cc; n++) {
            int mask;

            switch (n % 5) {
                case 0:
                    mask = 113;
                    break;
                case 1:
                    mask = 103;
                    break;
                case 2:
                    mask = 66;
                    break;
                case 3:
                    mask = 6;
                    break;
                default:
                    mask = 125;
                    break;
            }

            // The array passed in is changed in place, so a caller must not reuse it afterwards
            // expecting the encoded characters.
            chars[n] ^= mask;
        }
        // intern() returns one shared instance for equal strings, so repeated decodes of the same
        // text yield the same object.
        return new String(chars).intern();
    }
}
