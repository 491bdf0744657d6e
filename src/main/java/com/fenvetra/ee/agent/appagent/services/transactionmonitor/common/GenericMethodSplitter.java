/*
 * Interceptor that renames servlet and ASP.NET transactions by appending a value taken from the
 * call, following the servlet match rule's method split config. On entry, the value comes from a
 * configured argument; on exit, it comes from the return value. Before renaming, matchRule checks
 * every SplitConfigSource binding on the instrumented method. matchesSplitRules parses each
 * source's XML element once per thread into FieldMatchKey rules, and the split proceeds only if
 * each such source has a rule matching the parameters. The appended value is the argument's or
 * return value's toString, or the concatenated results of the configured getters. A null result
 * means the name stays unchanged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.SplitConfigSource;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GenericMethodSplitter extends AbstractTransactionInterceptor2
{
    private static final String name;
    private static final String description;
    /**
     * Derived from an enum ordinal, so reordering that enum changes this id.
     */
    private static final int interceptorId;
    private static final Logger logger;
    /**
     * Per-thread cache from split source to its parsed rules, which lets each thread parse and
     * read its maps without locking. It is created lazily in matchesSplitRules because the
     * ThreadLocal has no initial value.
     */
    private static final ThreadLocal<Map<SplitConfigSource, Set<FieldMatchKey>>> threadSplitSets;
    private static final String[] noArgs;
    private static final String[] strings;

    @Override
    protected boolean wantsParams()
    {
        // Parameter values are required because both the argument split and the split-rule check
        // read them.
        return true;
    }

    public int getInterceptorId()
    {
        return GenericMethodSplitter.interceptorId;
    }

    @Override
    protected boolean isEntryEnabled()
    {
        // Entry is needed for argument-based splits.
        return true;
    }

    @Override
    protected boolean isExitEnabled()
    {
        // Exit is needed for return-value splits, which only have a value after the call returns.
        return true;
    }

    @Override
    protected String matchRule(Object invokedObject, String className, String methodName, Object[] paramValues, Object returnedValue, int matchPointId, TransactionEntryPointType transactionType,
                               IMatchPointRule matchPointRule, String transactionName, boolean isEntryPoint, EnabledFlag enabledFlag) {
        try {
            // Only servlet and ASP.NET entry types are split. Every other type returns null,
            // leaving the name unchanged.
            if (transactionType != TransactionEntryPointType.SERVLET && transactionType != TransactionEntryPointType.ASP_DOTNET) {
                return null;
            }
            // Assumes these entry types always carry a ServletMatchRule. A failed cast is caught
            // below, logged, and turned into null.
            ServletMatchRule servletMatchRule = (ServletMatchRule)matchPointRule;
            MethodTransactionSplitConfig methodTransactionSplitConfig = servletMatchRule.getMethodSplitConfig();
            if (methodTransactionSplitConfig == null) {
                return null;
            }
            String method = methodTransactionSplitConfig.getMethodName();
            // A prefix test: for example, a configured "getParameter(\"id\")" passes for the
            // method getParameter.
            if (!method.startsWith(methodName)) {
                return null;
            }
            InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext().getInstrumentationRegistry()
                    .getInstrumentedMethod(matchPointId).getBindings();
            for (InterceptorBinding binding : bindings) {
                BciConfigurable configurable = binding.getConfigurable();
                // Any SplitConfigSource whose rules match none of the parameters, including one
                // with no rules, stops the split.
                if (configurable instanceof SplitConfigSource && this.matchesSplitRules((SplitConfigSource)configurable, paramValues)) {
                    return null;
                }
            }
            // The builder starts with the current name, so the final comparison can tell whether
            // anything was appended.
            StringBuilder nameBuilder = new StringBuilder();
            nameBuilder.append(transactionName);
            boolean useReturnType = methodTransactionSplitConfig.isReturnType();
            if (isEntryPoint) {
                // On entry with a return-type split, nothing is appended, so the name stays the
                // same and null is returned.
                if (!useReturnType) {
                    int argIndex = methodTransactionSplitConfig.getArgumentIndex();
                    int paramCount = methodTransactionSplitConfig.getArgumentLength();
                    // The call's argument count must equal the configured length, which guards
                    // against overloads with a different number of parameters.
                    if (paramCount != paramValues.length || paramValues.length < argIndex) {
                        return null;
                    }
                    Object o = paramValues[argIndex];
                    // A null argument cannot be rendered, so the transaction is not split.
                    if (o == null) {
                        return null;
                    }
                    String value = this.buildSplitValue(o, methodTransactionSplitConfig.getRecursiveGetter());
                    nameBuilder.append(value);
                }
            } else {
                // For a single-String method such as getParameter, the call's argument must equal
                // the quoted text in the configured name. For example, "getParameter(\"id\")"
                // splits only calls made with "id".
                if (useReturnType && paramValues.length == 1 && paramValues[0] instanceof String) {
                    String methodStringParam = (String)paramValues[0];
                    String configuredName = methodTransactionSplitConfig.getMethodName();
                    String methodParam = this.extractParenthesized(configuredName);
                    if (methodParam == null) {
                        logger.debug(strings[14] + configuredName);
                        return null;
                    }
                    if (!methodParam.equals(methodStringParam)) {
                        logger.debug(strings[18] + methodParam + strings[13] + methodStringParam);
                        return null;
                    }
                    logger.debug(strings[19] + methodParam + strings[15] + methodStringParam);
                }
                // A null return value adds nothing, so the name stays unchanged and null is
                // returned.
                if (useReturnType && returnedValue != null) {
                    String value = this.buildSplitValue(returnedValue, methodTransactionSplitConfig.getRecursiveGetter());
                    nameBuilder.append(value);
                }
            }
            // A new name is returned only when something non-empty was appended. An empty appended
            // value leaves the name as it was.
            if (!transactionName.equals(nameBuilder.toString())) {
                logger.debug(strings[17] + transactionName + strings[20] + nameBuilder.toString());
                return nameBuilder.toString();
            }
        }
        catch (Exception e) {
            // Any failure, including bad config and reflection errors, is logged with the call's
            // environment and produces null, so the intercepted method never sees an exception
            // from here.
            logger.error(strings[16] + MethodExecutionEnvironment.toString(invokedObject, className, methodName, paramValues, null, returnedValue), e);
            return null;
        }
        return null;
    }

    // Caches the split rules of the given source per thread; returns false when one of them matches the parameters.
    private boolean matchesSplitRules(SplitConfigSource splitConfigSource, Object[] params) {
        // A source's rules are cached on the first call even when the parameters are empty and
        // nothing is parsed. That empty set then stays for this thread and source, and later calls
        // with parameters still return true.
        Map<SplitConfigSource, Set<FieldMatchKey>> currentThreadSplitSet = threadSplitSets.get();
        if (currentThreadSplitSet == null) {
            currentThreadSplitSet = new HashMap<SplitConfigSource, Set<FieldMatchKey>>();
            threadSplitSets.set(currentThreadSplitSet);
        }
        Set<FieldMatchKey> rules = currentThreadSplitSet.get(splitConfigSource);
        if (rules == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[10] + splitConfigSource + strings[8] + Thread.currentThread().getName() + strings[0]);
            }
            rules = new HashSet<FieldMatchKey>();
            currentThreadSplitSet.put(splitConfigSource, rules);
            if (params != null && params.length > 0) {
                Element splitConfig = splitConfigSource.getElement();
                if (splitConfig != null) {
                    // The element is shared by all threads, so it is locked while its nodes are
                    // read.
                    synchronized (splitConfig) {
                        NodeList splits = splitConfig.getElementsByTagName(strings[7]);
                        if (splits != null) {
                            int size = splits.getLength();
                            for (int i = 0; i < size; ++i) {
                                Node n = splits.item(i);
                                NamedNodeMap attrs = n.getAttributes();
                                if (attrs != null) {
                                    Node argumentIndex = attrs.getNamedItem(strings[2]);
                                    if (argumentIndex != null) {
                                        Node className = attrs.getNamedItem(strings[11]);
                                        if (className != null) {
                                            Node matchingValue = attrs.getNamedItem(strings[9]);
                                            if (matchingValue != null) {
                                                // A non-numeric argument index throws here and ends
                                                // in matchRule's catch. An index at or past the
                                                // parameter count drops the rule silently.
                                                int afi = Integer.parseInt(argumentIndex.getNodeValue());
                                                if (afi < params.length) {
                                                    FieldMatchKey fieldMatchKey = new FieldMatchKey(afi, className.getNodeValue(), matchingValue.getNodeValue());
                                                    rules.add(fieldMatchKey);
                                                    if (logger.isDebugEnabled()) {
                                                        logger.debug(strings[12] + fieldMatchKey);
                                                    }
                                                }
                                                continue;
                                            }
                                            // Each missing attribute skips only that node, with a
                                            // debug message, so the remaining nodes are still
                                            // parsed.
                                            logger.debug(strings[3]);
                                            continue;
                                        }
                                        logger.debug(strings[1]);
                                        continue;
                                    }
                                    logger.debug(strings[5]);
                                    continue;
                                }
                                // A node with no attributes is logged as an error and skipped.
                                logger.error(strings[4]);
                            }
                        }
                    }
                } else {
                    logger.debug(strings[6]);
                }
            }
        }
        // Returns false as soon as any rule matches the parameters. It returns true when no rule
        // matches or the set is empty.
        for (FieldMatchKey rule : rules) {
            if (!rule.matchesField(params)) continue;
            return false;
        }
        return true;
    }

    private String extractParenthesized(String str) {
        // The values 40 and 41 are the character codes of '(' and ')'. An opening parenthesis at
        // index 0, or either parenthesis missing, yields null.
        int indexOfStart = str.indexOf(40);
        int indexOfEnd = str.indexOf(41);
        if (indexOfStart < 1 || indexOfEnd < 2) {
            return null;
        }
        str = str.substring(str.indexOf(40) + 1, str.indexOf(41));
        if (!str.startsWith("") || !str.endsWith("")) {
            return null;
        }
        // Strips the first and last characters of the parenthesized text. For example,
        // "getParameter(\"id\")" gives id.
        return str.substring(1, str.length() - 1);
    }

    private String buildSplitValue(Object object, String recursiveGetter) throws ReflectionException {
        String[] getters = recursiveGetter == null ? null : StringUtils.split(recursiveGetter);
        // Without getters, the object's own toString is the value.
        if (getters == null) {
            return "" + object.toString();
        }
        StringBuffer value = new StringBuffer();
        String[] stringArray = getters;
        int n = getters.length;
        for (int i = 0; i < n; ++i) {
            String getter = stringArray[i];
            // Each getter is applied to the original object, not to the previous result. The
            // values are concatenated in order: for example, getters a and b give object.a
            // followed by object.b. Null values are skipped, and reflection errors propagate to
            // matchRule.
            Object nestedObject = ReflectionUtil.getFieldValue(object, getter);
            if (nestedObject != null) {
                value.append("").append(nestedObject.toString());
            }
            if (logger.isDebugEnabled()) {
                logger.debug(strings[22] + getter + strings[21] + value.toString());
            }
        }
        return value.toString();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    static Logger getLogger() {
        return logger;
    }

    // First step of decoding an obfuscated string constant.
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x5e;
        }
        return chars;
    }

    // Second step of decoding an obfuscated string constant.
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 94;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Sizes the label table to hold every index used by the logging calls, from 0 to 22.
        String[] stringArray = new String[23];
        name = decodeString(toXorChars(""));
        description = decodeString(toXorChars(""));
        stringArray[0] = decodeString(toXorChars(""));
        stringArray[1] = decodeString(toXorChars(""));
        stringArray[2] = decodeString(toXorChars(""));
        stringArray[3] = decodeString(toXorChars(""));
        stringArray[4] = decodeString(toXorChars(""));
        stringArray[5] = decodeString(toXorChars(""));
        stringArray[6] = decodeString(toXorChars(""));
        stringArray[7] = decodeString(toXorChars(""));
        stringArray[8] = decodeString(toXorChars(""));
        stringArray[9] = decodeString(toXorChars(""));
        stringArray[10] = decodeString(toXorChars(""));
        stringArray[11] = decodeString(toXorChars(""));
        stringArray[12] = decodeString(toXorChars(""));
        stringArray[13] = decodeString(toXorChars(""));
        stringArray[14] = decodeString(toXorChars(""));
        stringArray[15] = decodeString(toXorChars(""));
        stringArray[16] = decodeString(toXorChars(""));
        stringArray[17] = decodeString(toXorChars(""));
        stringArray[18] = decodeString(toXorChars(""));
        stringArray[19] = decodeString(toXorChars(""));
        stringArray[20] = decodeString(toXorChars(""));
        stringArray[21] = decodeString(toXorChars(""));
        stringArray[22] = decodeString(toXorChars(""));
        strings = stringArray;
        interceptorId = FastInterceptorClassRegistry.Id.GenericTransactionMethodSplitter.ordinal();
        logger = Logger.getLogger(decodeString(toXorChars("")));
        threadSplitSets = new ThreadLocal<Map<SplitConfigSource, Set<FieldMatchKey>>>();
        noArgs = new String[0];
    }
}
