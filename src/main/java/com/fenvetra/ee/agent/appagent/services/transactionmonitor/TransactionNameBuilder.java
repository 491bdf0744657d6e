/*
 * Builds a transaction name for an invoked POJO method from the invoked object's class name,
 * passed through SpringBeanInterceptor.resolveAlias, and the invoked method name. A name
 * annotation found on a public method of the same name takes the place of the method name.
 * AgentState.controlFlag decides how far the search goes and how the parts are joined. Any
 * exception is logged as a warning and null is returned, as for an empty result.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;

public class TransactionNameBuilder {
	private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));
	
	public static final String SEPARATOR = "";
	/**
	 * Joins the class part to the method part; it is left out when an annotated name already
	 * starts with it.
	 */
	public static final String DELIMITER = "";
	
	/**
	 * Index 0 prefixes the debug message, 1 and 3 are the annotation lookup arguments, and 2 is
	 * the warning text.
	 */
	private static final String[] strings = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		};
	
	public static String buildTransactionName(MethodExecutionEnvironment pojoEnv) {
		// Read once per call, so the method search and name assembly always follow the same mode.
		int arr = AgentState.controlFlag;
		
		try {
			
			StringBuilder nameBuilder = new StringBuilder();
			String classNameAnnot = null;
			String methodNameAnnot = null;
			
			// A null invoked object throws inside the try, so the caller gets null.
			String className = SpringBeanInterceptor.resolveAlias(pojoEnv.getInvokedObject().getClass().getName());
            
            // getMethods returns public methods, inherited ones included, in no fixed order, so
            // which overload is found first is not fixed.
            Method[] methods = pojoEnv.getInvokedObject().getClass().getMethods();
            
            // take the name annotation of the first public method named like the invoked one
            for (Method logicalMethod : methods) {
                try {
                    if (logicalMethod.getName().equals(pojoEnv.getMethodName())) {
                        // A value that is not a String[] throws ClassCastException, which escapes
                        // the inner catch and makes the whole call return null.
                        Object pojoMethod = ReflectionUtil.getAnnotationValue(logicalMethod, strings[3], strings[1]);
                        if (null != pojoMethod) {
                            String[] resp = (String[]) pojoMethod;
                            // An empty annotation array is ignored and the search goes on.
                            if (resp != null && resp.length > 0) {
                                methodNameAnnot = resp[0]; //1st element
                                if(arr == 0)
                                {
                                	break;
                                }
                            }
                        }
                    }
                } catch (ReflectionException e) {
                    // a method whose annotation cannot be read is skipped
                }
                // With a nonzero flag only the first method in the array is examined, whatever its
                // name.
                if (arr != 0)
                {
                	break;
                }
            }
			
			// The labelled block lets the zero-flag paths leave after building one form of the
			// name.
			nameBlock: {
				if (classNameAnnot != null) {
					if (methodNameAnnot != null) {
						nameBuilder.append(classNameAnnot);
						if (!methodNameAnnot.startsWith(DELIMITER)) {
							nameBuilder.append(DELIMITER);
						}
						nameBuilder.append(methodNameAnnot);
						
						if (arr == 0) {
							break nameBlock;
						}
					}
						
					nameBuilder.append(classNameAnnot);
					nameBuilder.append(DELIMITER);
					nameBuilder.append(pojoEnv.getMethodName());
					if (arr == 0) {
						break nameBlock;
					}
				}
				
				// With class name C and annotation A, the name is C + DELIMITER + A, or C + A when
				// A already starts with DELIMITER; a nonzero flag then appends C + DELIMITER +
				// method name as well.
				if (methodNameAnnot != null) {
					if (className != null) {
						nameBuilder.append(className);
						if (!methodNameAnnot.startsWith(DELIMITER)) {
							 nameBuilder.append(DELIMITER);
						}
					}

					nameBuilder.append(methodNameAnnot);
					if (arr != 0) {
						nameBuilder.append(className);
						nameBuilder.append(DELIMITER);
						nameBuilder.append(pojoEnv.getMethodName());
					}
				} else {
			         // With no usable annotation the name is class name, DELIMITER, then the
			         // invoked method name.
			         nameBuilder.append(className);
			         nameBuilder.append(DELIMITER);
			         nameBuilder.append(pojoEnv.getMethodName());
				}
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug(strings[0] + nameBuilder.toString());
			}
			
			// An empty result is treated as failure and falls through to return null.
			if (nameBuilder.length() != 0) {
				return nameBuilder.toString();
			}
			
		} catch (Exception e) {
			logger.warn(strings[2], e);
		}
		return null;
	}

    /**
     * A one-character input has its char XORed with 'l' here; longer inputs pass through
     * unchanged.
     */
    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
	        chars[0] ^= 'l';
        }
        return chars;
    }

    /**
     * Overwrites the array in place, XORing with '*', 0x17, '1', '1', 'l' by index mod 5; results
     * are interned.
     */
    private static String decodeString(char[] src) {
        for (int i = 0, len = src.length; i < len; i++) {
            char c = src[i];
            switch (i % 5) {
                case 0:
                    c ^= '*';
                    break;
                case 1:
                    c ^= 0x17;
                    break;
                case 2:
                    c ^= '1';
                    break;
                case 3:
                    c ^= '1';
                    break;
                default:
                    c ^= 'l';
                    break;
            }
            src[i] = c;
        }
        return new String(src).intern();
    }
}
