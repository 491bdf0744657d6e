/*
 * Pulls a value out of a method call and either turns it into text or tests it against configured
 * conditions. selectSource picks the raw value (the invoked object, one parameter by position, or
 * the return value); transform or transformOrKeep then reshape it by field read, getter calls,
 * class name, identity or a configured name; gatherString and gatherObject chain these two steps,
 * and the matching methods call them for each condition. Failures are logged and, when an
 * ErrorContext is passed, recorded in it so callers can tell a failed gather from a real value.
 * AgentState.singleMatch makes both condition loops stop after their first condition.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.DataGatheringException;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ErrorContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataMatchCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.ActivityMatchCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

public class MethodDataMatcher {
	private static final Logger logger;
	private static final Logger traceLogger;
	
	private static final String[] strings;
	static {
		// Fills the 28-entry message table and then the two logger names, all at class load; every
		// method reads the table by position, so each entry must keep its slot.
		strings = new String[28];
		strings[0] = decode(prepareChars(""));
		strings[1] = decode(prepareChars(""));
		strings[2] = decode(prepareChars(""));
		strings[3] = decode(prepareChars(""));
		strings[4] = decode(prepareChars(""));
		strings[5] = decode(prepareChars(""));
		strings[6] = decode(prepareChars(""));
		strings[7] = decode(prepareChars(""));
		strings[8] = decode(prepareChars(""));
		strings[9] = decode(prepareChars(""));
		strings[10] = decode(prepareChars(""));
		strings[11] = decode(prepareChars(""));
		strings[12] = decode(prepareChars(""));
		strings[13] = decode(prepareChars(""));
		strings[14] = decode(prepareChars(""));
		strings[15] = decode(prepareChars(""));
		strings[16] = decode(prepareChars(""));
		strings[17] = decode(prepareChars(""));
		strings[18] = decode(prepareChars(""));
		strings[19] = decode(prepareChars(""));
		strings[20] = decode(prepareChars(""));
		strings[21] = decode(prepareChars(""));
		strings[22] = decode(prepareChars(""));
		strings[23] = decode(prepareChars(""));
		strings[24] = decode(prepareChars(""));
		strings[25] = decode(prepareChars(""));
		strings[26] = decode(prepareChars(""));
		strings[27] = decode(prepareChars(""));
		logger = Logger.getLogger(decode(prepareChars("")));
		traceLogger = Logger.getLogger(decode(prepareChars("")));
	}
	
	/**
	 * Overload with no ErrorContext and no Boolean conversion, so failures are only logged.
	 */
	public static String gatherString(Object invokedObject, String className, String methodName,  
			Object[] paramValues, Object returnValue,  
			MethodInvocationDataGathererConfig dataGathererConfig) {
		return gatherString(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, (ErrorContext)null, false);
	}
	
	public static String gatherString(Object invokedObject, String className, String methodName, Object[] paramValues, Object returnValue,
			MethodInvocationDataGathererConfig dataGathererConfig, boolean convertBooleanToEvidenceEnablement) {
		return gatherString(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, (ErrorContext)null, convertBooleanToEvidenceEnablement);
	}
	
	public static String gatherString(Object invokedObject, String className, String methodName,  
			Object[] paramValues, Object returnValue,  
			MethodInvocationDataGathererConfig dataGathererConfig, ErrorContext errorContext) {
		return gatherString(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, errorContext, false);
	}
	
	/**
	 * Full form of gatherString: selects the raw value, transforms it with the config's
	 * transformer, then renders it as text. It returns null only when selectSource yields null;
	 * transform failures produce transform's fallback string instead.
	 */
	public static String gatherString(Object invokedObject, String className, String methodName,  
			Object[] paramValues, Object returnValue,  
			MethodInvocationDataGathererConfig dataGathererConfig, ErrorContext errorContext, boolean convertBooleanToEvidenceEnablement) {
		
		Object data = selectSource(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, errorContext);
		
		if(data != null) { 
			Object transformedData = transform(data, dataGathererConfig.getObjectDataTransformer(), errorContext); 
			// Only a Boolean result is affected, and only when the flag is set: true and false
			// each map to one fixed string before the text conversion.
			if(convertBooleanToEvidenceEnablement && transformedData instanceof Boolean) {
				transformedData = ((Boolean)transformedData).booleanValue() ? "" : "";
			}
			return toText(transformedData); 
		} else { 
			return null; 
		}
	}
	
	/**
	 * Same selection and transform as gatherString, but the transformed object is returned without
	 * being converted to text.
	 */
	public static Object gatherObject(Object invokedObject, String className, String methodName,  
			Object[] paramValues, Object returnValue,  
			MethodInvocationDataGathererConfig dataGathererConfig, ErrorContext errorContext) {
		
		Object data = selectSource(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, errorContext);
		
		if(data != null) { 
			return transform(data, dataGathererConfig.getObjectDataTransformer(), errorContext); 
		} else { 
			return null; 
		}
	}
	
	/**
	 * Converts the data to a text string.
	 */
	private static String toText(Object transformedData) {
		String result;
		// Strings pass through unchanged; any other value is rendered by
		// CollectionUtils.toDisplayString.
		if (transformedData instanceof String) {
			result = (String) transformedData;
		} else {
			result = CollectionUtils.toDisplayString(transformedData);
		}
		return result;
	}

	/**
	 * Reads the call data from a MethodExecutionEnvironment; transform errors are logged but reach
	 * no ErrorContext, since transformToString passes null.
	 */
	public static String gatherString(MethodExecutionEnvironment methodExecutionEnvironment, MethodInvocationDataGathererConfig dataGathererConfig) {
		
		Object data = gatherFromEnvironment(methodExecutionEnvironment, dataGathererConfig);
		
		if(data != null) { 
			return transformToString(data, dataGathererConfig.getObjectDataTransformer()); 
		} else { 
			return null; 
		}		
	}

	/**
	 * Gathers with no type restriction, so any non-null source value goes on to transformOrKeep.
	 */
	public static Object gatherValue(Object invokedObject, String className, String methodName,  Object[] paramValues, Object returnValue,
			MethodInvocationDataGathererConfig dataGathererConfig) {
		return gatherValueOfType(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, null);
	}
	

	
	/**
	 * Returns the transformed value only when the source is non-null and, if requiredRawType is
	 * given, the class name ClassLoaderLookup reports for it equals that string exactly; a
	 * required type naming one class with a value of another returns null and logs the mismatch at
	 * debug level. Unlike gatherObject, a failed transformation falls back to the raw value.
	 */
	public static Object gatherValueOfType(Object invokedObject, String className, String methodName,  
			Object[] paramValues, Object returnValue,  
			MethodInvocationDataGathererConfig dataGathererConfig, String requiredRawType) {
		
		Object data = selectSource(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig);
		
		if (traceLogger.isTraceEnabled()) {
			traceLogger.trace(strings[21] + data + strings[24] + requiredRawType);
		}

		if(data != null) { 
			if (requiredRawType == null || (ClassLoaderLookup.getClassName(data.getClass()).equals(requiredRawType))) {
				Object transformedData = transformOrKeep(data, dataGathererConfig.getObjectDataTransformer());
				return transformedData;
			} else {
				if (requiredRawType != null) {
					if (traceLogger.isDebugEnabled()) {
						traceLogger.debug(strings[25] + data + strings[22] + requiredRawType + strings[23] + data.getClass());
					}
				}
			} 
		}
		return null;
	}

	/**
	 * Overload without ErrorContext, so selection failures are only logged.
	 */
	public static Object selectSource(Object invokedObject, String className, String methodName, Object[] paramValues, Object returnValue, MethodInvocationDataGathererConfig dataGathererConfig) {
		return selectSource(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, (ErrorContext)null);
	}

	public static Object selectSource(Object invokedObject, String className, String methodName, Object[] paramValues, Object returnValue,
			MethodInvocationDataGathererConfig dataGathererConfig, ErrorContext errorContext) {
		// Stays null for an unrecognised gatherer type, so such configs give no value and no log
		// entry.
		Object data = null;
		
		String gathererType = dataGathererConfig.getGathererType();
		if(gathererType.equals(strings[7])) { 
			 
			// A null invoked object is a failure, not a value: the context is marked failed and a
			// warning is logged with a DataGatheringException that is built here only to carry a
			// stack trace, never thrown.
			if(invokedObject != null) { 
				data = invokedObject; 
			} else { 
				if (errorContext != null) {
					errorContext.setSuccess(false);
					errorContext.setMessage(strings[2]); 
				}
				String message = String.format(strings[5], className, methodName); 
				logger.warn(message, new DataGatheringException(message)); 
				return null; 
			} 
		} else if(gathererType.equals(strings[0])) { 
			 
			int position = dataGathererConfig.getPosition();
			// Positions are zero-based and must be below the parameter count: with two parameters,
			// position 1 selects the second and position 2 fails here. A null parameter array is
			// reported as length 0.
			if(paramValues == null || paramValues.length <= position) { 
				
				if (errorContext != null) {
					errorContext.setSuccess(false);
					errorContext.setMessage(strings[6]); 
				}
				int paramValuesLength = (paramValues != null ? paramValues.length : 0); 
				String message = String.format(strings[4], position, methodName, paramValuesLength); 
				logger.warn(message, new DataGatheringException(message)); 
				return null; 
			} 
			data = paramValues[dataGathererConfig.getPosition()]; 
		} else if(gathererType.equals(strings[1])) { 
			if(logger.isDebugEnabled()) {
				logger.debug(strings[3] + returnValue); 
			}
			// A null return value yields null without marking the context failed, unlike the other
			// two branches.
			data = returnValue; 
		}
		return data;
	}
	
	/**
	 * Passes the environment's five call values on to selectSource; the thrown exception is not
	 * used.
	 */
	public static Object gatherFromEnvironment(MethodExecutionEnvironment methodExecutionEnvironment, MethodInvocationDataGathererConfig dataGathererConfig) {
		return selectSource(
			methodExecutionEnvironment.getInvokedObject(),
			methodExecutionEnvironment.getClassName(),
			methodExecutionEnvironment.getMethodName(),
			methodExecutionEnvironment.getParamValues(),
			methodExecutionEnvironment.getReturnValue(),
			dataGathererConfig);
		
	}
	
	/**
	 * Text form of transform without an ErrorContext, used by the environment-based gatherString.
	 */
	public static String transformToString(Object data, ObjectDataTransformer dataTransformer) {
		return toText(transform(data, dataTransformer, null));
	}
	
	/**
	 * Dispatches on the transformer type. Failed field reads and getter calls mark the context
	 * failed with a message, are logged unless the ReflectionException is marked suppressed, and
	 * return a fixed fallback string instead of throwing, so callers must check the context to
	 * tell a failure from real data. An unknown transformer type also returns that fallback but
	 * records nothing.
	 */
	public static Object transform(Object data, ObjectDataTransformer dataTransformer, ErrorContext errorContext) {
		if(dataTransformer.getTransformerType().equals(strings[18])) { 
			try { 
				return ReflectionUtil.getFieldValue(data, dataTransformer.getFieldName(), true); 
			} catch(ReflectionException e) { 
				if (errorContext != null) {
					errorContext.setSuccess(false);
					errorContext.setMessage(strings[12] + dataTransformer.getFieldName() + ""); 
				}
				if(!e.isSuppressed()) { 
					logger.warn(strings[9] + dataTransformer.getFieldName() + "", e); 
				}
				return ""; 
			} catch(Exception e) { 
				if (errorContext != null) {
					errorContext.setSuccess(false);
					errorContext.setMessage(strings[12] + dataTransformer.getFieldName() + ""); 
				}
				logger.warn(strings[9] + dataTransformer.getFieldName() + "", e); 
				return ""; 
			}
		} else if(dataTransformer.getTransformerType().equals(strings[8])) { 
			try { 
				return ReflectionUtil.invokeGetters(data, dataTransformer.getObjectStateGetterMethods(), errorContext); 				
			} catch(ReflectionException e) { 
				if (errorContext != null) {
					errorContext.setSuccess(false);
					errorContext.setMessage(strings[11]); 
				}
				if(!e.isSuppressed()) { 
					logger.warn(strings[17] + CollectionUtils.toDisplayString(dataTransformer.getObjectStateGetterMethods()) + strings[16] + strings[14] + ReflectionUtil.describeClass(data.getClass()), e); 
				}
				return ""; 
			} catch(Exception e) { 
				if (errorContext != null) {
					errorContext.setSuccess(false);
					errorContext.setMessage(strings[11]); 
				}
				logger.warn(strings[17] + CollectionUtils.toDisplayString(dataTransformer.getObjectStateGetterMethods()) + strings[16] + strings[14] + ReflectionUtil.describeClass(data.getClass()), e); 
				return ""; 
			}
		} else if(dataTransformer.getTransformerType().equals(strings[15])) { 
			// Returns the value's class name from ClassLoaderLookup instead of the value itself.
			return ClassLoaderLookup.getClassName(data.getClass());
		} else if(dataTransformer.getTransformerType().equals(strings[13])) { 
			// Identity: the raw value is returned untransformed.
			return data; 
		} else if(dataTransformer.getTransformerType().equals(strings[10])) { 
			// Ignores the data and returns the configured user-defined name.
			return dataTransformer.getUserDefinedName(); 
		} else {
			return ""; 
		}
	}

	/**
	 * Lenient counterpart of transform, used for typed gathering: failed field reads and method
	 * chains fall back to the untransformed data, no ErrorContext is involved, and any transformer
	 * type other than these two returns the data unchanged.
	 */
	public static Object transformOrKeep(Object data, ObjectDataTransformer dataTransformer) {
		if(dataTransformer.getTransformerType().equals(strings[18])) { 
			try { 
				return ReflectionUtil.getFieldValue(data, dataTransformer.getFieldName()); 
			} catch(ReflectionException e) { 
				if(!e.isSuppressed()) { 
					logger.warn(strings[9] + dataTransformer.getFieldName() + "", e); 
				}
				return data; 
			} catch(Exception e) { 
				logger.warn(strings[9] + dataTransformer.getFieldName() + "", e); 
				// With singleMatch set, this failure does not return here; control falls through
				// to the getter-chain check below and, if that type does not match, to the final
				// return of the raw data.
				if (!AgentState.singleMatch) {
					return data;
				}
			}
		} 
		if(dataTransformer.getTransformerType().equals(strings[8])) { 
			try { 
				// Uses invokeMethodChain, where transform uses invokeGetters for the same
				// transformer type.
				return ReflectionUtil.invokeMethodChain(data, dataTransformer.getObjectStateGetterMethods()); 				
			} catch(ReflectionException e) { 
				if(!e.isSuppressed()) { 
					logger.warn(strings[17] + CollectionUtils.toDisplayString(dataTransformer.getObjectStateGetterMethods()) + strings[16] + strings[14] + ReflectionUtil.describeClass(data.getClass()), e); 
				}	
				return data; 
			} catch(Exception e) { 
				logger.warn(strings[17] + CollectionUtils.toDisplayString(dataTransformer.getObjectStateGetterMethods()) + strings[16] + strings[14] + ReflectionUtil.describeClass(data.getClass()), e); 
				return data; 
			}
		} 
		return data;
	}

	/**
	 * Takes the invoked object, names, parameters, thrown exception and return value from the
	 * environment and checks the definition's match conditions against them.
	 */
	public static boolean matches(POJOMethodDefinition pojoMethodDefinition, MethodExecutionEnvironment methodExecutionEnvironment) {
		return matches(pojoMethodDefinition, methodExecutionEnvironment.getInvokedObject(), methodExecutionEnvironment.getClassName(), 
				methodExecutionEnvironment.getMethodName(), methodExecutionEnvironment.getParamValues(), methodExecutionEnvironment.getThrownException(), 
				methodExecutionEnvironment.getReturnValue());
	}
	
	/**
	 * Passes null for both the thrown exception and the return value, so a condition that gathers
	 * the return value sees null.
	 */
	public static boolean matches(POJOMethodDefinition pojoMethodDefinitionData, Object invokedObject, String className, String methodName, Object[] paramValues) {
		return matches(pojoMethodDefinitionData, invokedObject, className, methodName, paramValues, null, null);
	}
	
	public static boolean matches(POJOMethodDefinition pojoMethodDefinitionData, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue) {
		return matchesConditions(pojoMethodDefinitionData.getMatchConditions(), invokedObject, className, methodName, paramValues, thrownException, returnValue);
	}

	/**
	 * Each condition checked must gather a non-null value that passes matchesActivity; a null or
	 * empty array matches. With singleMatch set only the first condition is checked, so with two
	 * conditions where only the second fails the result is still true.
	 */
	public static boolean matchesAll(ActivityMatchCondition[] activityConditions, Object invokedObject,
			String className, String methodName, Object[] paramValues,
			Throwable thrownException, Object returnValue) {
		boolean single = AgentState.singleMatch;
		
		if (null == activityConditions) {
			return true;
		}
		for(int i = 0; i < activityConditions.length; i++) {
			ActivityMatchCondition condition = activityConditions[i];
			// Gathered through gatherValue, so the object compared is the transformed value, or
			// the raw one when transformation fails.
			Object objectToCompare = gatherValue(invokedObject, className, methodName, paramValues, returnValue, condition.getDataGathererConfig());
			if (null == objectToCompare) {
				return false;
			} else {
				if (!matchesActivity(condition, objectToCompare)) {
					return false;
				}
			}
			if (single) {
				break;
			}
		}
		return true;
	}
	
	/**
	 * Tests the value's class against the condition's class name with one of four match kinds; any
	 * other match type yields false, and so does an exception from the reflection check, which is
	 * logged at error level.
	 */
	public static boolean matchesActivity(ActivityMatchCondition condition, Object objectToCompare) {
		
		try {
			if(POJOMatchType.IMPLEMENTS_INTERFACE.equals(condition.getMatchType())) { 
				return ReflectionUtil.implementsInterface(objectToCompare.getClass(), condition.getClassName()); 
			} else if(POJOMatchType.MATCHES_CLASS.equals(condition.getMatchType())) {
				return ReflectionUtil.isInstanceOf(condition.getClassName(), objectToCompare); 				 
			} else if(POJOMatchType.INHERITS_FROM_CLASS.equals(condition.getMatchType())) { 
				return ReflectionUtil.isSubclassOf(objectToCompare.getClass(),  condition.getClassName()); 
			} else if(POJOMatchType.HAS_CLASS_ANNOTATION.equals(condition.getMatchType())) { 
				return ReflectionUtil.hasClassAnnotation(objectToCompare.getClass(),  condition.getClassName()); 
			} else {
				return false; 
			}
		} catch (Exception e) {
			logger.error(strings[19] + condition + strings[20] + objectToCompare + strings[16], e);
			return false;
		}
	}

	/**
	 * Every condition checked must match for true, and a null array matches everything. One
	 * ErrorContext is shared across the loop and reset to success before each gather, so a failure
	 * recorded for one condition cannot carry into the next.
	 */
	public static boolean matchesConditions(MethodInvocationDataMatchCondition[] matchConditions, Object invokedObject,
			String className, String methodName, Object[] paramValues,
			Throwable thrownException, Object returnValue) {
		boolean single = AgentState.singleMatch;
		
		if(matchConditions == null) { 
			return true; 
		}
		
		ErrorContext errorContext = new ErrorContext();
		
		for(MethodInvocationDataMatchCondition condition : matchConditions) {
			StringMatch pattern = condition.getMatch();
			MethodInvocationDataGathererConfig dataGathererConfig = condition.getMethodDataGathererConfig();
			errorContext.setSuccess(true);
			String objectToCompare = gatherString(invokedObject, className, methodName, paramValues, returnValue, dataGathererConfig, errorContext); 
			if(logger.isDebugEnabled()) {
				logger.debug(strings[26] + objectToCompare + strings[27] + pattern + ""); 
			}
			// A failed gather rejects the call before the pattern is tried, even though the
			// fallback text was returned as the value.
			if(!errorContext.isSuccess()) {
				return false; 
			}
			if(!pattern.matchString(objectToCompare)) { 
				return false; 
			}
			// With singleMatch set, only the first condition is evaluated.
			if (single) {
				break;
			}
		}
		return true; 
	}
	
	/**
	 * Returns the literal's characters as a fresh array, which decode then changes in place.
	 */
	private static char[] prepareChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 99;   // short strings get an extra xor on their first character
		}
		return chars;
	}
	
	// xors the characters in place with a key that repeats every five characters
	private static String decode(char[] encChars) {
		for (int i = 0, len = encChars.length; i < len; i++) {
            switch (i % 5) {
                case 0: encChars[i] ^= 46; break;
                case 1: encChars[i] ^= 33; break;
                case 2: encChars[i] ^= 83; break;
                case 3: encChars[i] ^= 77; break;
                default: encChars[i] ^= 99; break;
            }
        }
		// Interning makes equal decoded texts share one String instance.
		return new String(encChars).intern();
	}
}
