/*
 * Names the current transaction after a CXF WSDL operation. When an instrumented entry point
 * starts, prepareEntryPoint checks whether its first argument is an instance of the configured CXF
 * class and walks a list field of that object. For each element whose phase matches a configured
 * value, it reads a message context and then a WSDL operation string by reflection, and hands a
 * non-empty operation to setWebServiceName on the current transaction. Field names, class name,
 * phase and log texts come from constants that the static initializer builds once, when the class
 * loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.List;

public class CxfServiceInterceptor extends AbstractInterceptor
{
    private static final int interceptorId = FastInterceptorClassRegistry.Id.CXFServiceInterceptor.ordinal();

    private static CxfInterceptorFactory factory = new CxfInterceptorFactory();
    private static final String cxfClassName;
    private static final Logger logger = Logger.getLogger(xorDecrypt(stringToChars("")));
    private static final String name;
    private static final String description;
    private static final String[] strings;

    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    protected ExitCallProvider getExitCallProvider()
    {
        return factory;
    }

    @Override
    protected void prepareEntryPoint(TransactionContext transactionContext, Object instrumentedObject, String className, String methodName, Object[] parameters)
    {
        // Only parameters[0] is inspected, and a null first argument skips all work; an empty
        // array would throw here, outside the catch blocks.
        Object configurationObject = parameters[0];
        if (configurationObject != null)
        {
            try
            {
                if (ReflectionUtil.isInstanceOf(cxfClassName, configurationObject))
                {
                    Object listObject = ReflectionUtil.getFieldValue(configurationObject, strings[4]);
                    if (listObject != null)
                    {
                        // Unchecked cast; if the field holds something other than a List, the
                        // ClassCastException falls to the RuntimeException handler below.
                        List<Object> interceptorsList = (List<Object>)listObject;
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(strings[9]+interceptorsList.size()+"");
                        }
                        // Indexed loop over the list read from the object; each matching element
                        // with a non-empty operation calls setWebServiceName, so when several
                        // match, the last one's operation is left on the transaction.
                        for (int i = 0; i < interceptorsList.size(); i++)
                        {
                            Object elem = interceptorsList.get(i);
                            if (elem != null)
                            {
                                // The phase field's value is reduced to its local part by
                                // QNameUtils.getLocalPart2 before it is compared.
                                String phase = QNameUtils.getLocalPart2(ReflectionUtil.getFieldValue(elem, strings[7]));

                                if (logger.isDebugEnabled())
                                {
                                    logger.debug(strings[10]+phase);
                                }

                                // Exact, case-sensitive match against strings[5]; a null or empty
                                // phase is skipped.
                                if (StringUtils.isNotEmpty(phase) && phase.equals(strings[5]))
                                {
                                    Object messageContext = ReflectionUtil.getFieldValue(elem, strings[1]);
                                    if (logger.isDebugEnabled())
                                    {
                                        logger.debug(strings[8]+messageContext.getClass().getName()+"");
                                    }

                                    // Cast to String; a value of another type raises
                                    // ClassCastException, which is caught below and logged only at
                                    // debug level.
                                    java.lang.String wsdlOperation = (java.lang.String)ReflectionUtil.getFieldValue(messageContext, strings[3]);
                                    if (StringUtils.isNotEmpty(wsdlOperation))
                                    {
                                        TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction().setWebServiceName(wsdlOperation);
                                        if (logger.isDebugEnabled())
                                        {
                                            logger.debug(strings[6]+wsdlOperation);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ReflectionException e)
            {
                // Reflection failures are logged as errors unless the exception marks itself
                // suppressed; either way the entry point goes on.
                if (!e.isSuppressed())
                    logger.error(strings[0], e);
            } catch (RuntimeException e)
            {
                // Other runtime failures, such as the casts above, are swallowed and show up only
                // when debug logging is on.
                if (logger.isDebugEnabled())
                {
                    logger.debug(strings[2], e);
                }
            }
        }
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] stringToChars(String s) {
        // toCharArray gives a fresh array, so xorDecrypt may overwrite it in place; for
        // one-character input the two XORs combine, 13 here and then key 30 at index 0, for a net
        // XOR of 13 ^ 30 = 19.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 13);
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecrypt(char[] encrypted) {
        for(int i = 0; i < encrypted.length; ++i) {
            char current = encrypted[i];
            byte key;
            // The key depends only on position: index i uses slot i % 5, so indexes 0, 5 and 10
            // share key 30 and index 7 uses 120. XOR with the same key undoes itself.
            switch(i % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 13;
            }

            encrypted[i] = (char)(current ^ key);
        }

        return (new String(encrypted)).intern();
    }

    static {
        String encoded = "";
        // Eleven slots, filled in index order: prepareEntryPoint uses 1, 3, 4 and 7 as field
        // names, 5 as the phase value, and the rest as log texts.
        strings = new String[11];
        cxfClassName = xorDecrypt(stringToChars(encoded));
        encoded = "";
        name = xorDecrypt(stringToChars(encoded));
        encoded = "";
        description = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[0] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[1] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[2] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[3] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[4] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[5] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[6] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[7] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[8] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[9] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[10] = xorDecrypt(stringToChars(encoded));
    }
}
