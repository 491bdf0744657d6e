/*
 * Runs configured debug rules against instrumented method calls. parseDefinition turns an XML
 * element into a DebugRule with a name, an enabled flag, named data gatherers and match conditions
 * built from child elements. When an instrumented method returns, onMethodEndTracked fetches the
 * bindings for its signature id and applies each DebugRule whose conditions match the call's
 * target, arguments, exception and return value; begin tracking does nothing. The should* flags
 * make parameters and the return value reach the end hook.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.w3c.dom.Element;
import com.fenvetra.protocol.MatchConfigFactory;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataMatchCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.List;

public class RmiNames extends BaseInterceptor {
    static final Logger log;
    /**
     * Twelve texts decoded at class load: indices 0 to 2 are log message parts, 3 to 6 and 9 to 11
     * are XML child-element or attribute names used by the parsers, and 7 and 8 are the
     * description and name.
     */
    private static final String[] strings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

    static {
        log = Logger.getLogger(decode(toChars("")));
    }

    @Override
    public Object onMethodBeginTracked(Object obj, String str, String str2, Object[] objArr, int methodSignatureId) {
        // Returns null for every call; all work happens at method end.
        return null;
    }

    @Override
    public void onMethodEndTracked(Object obj, Object obj2, String str, String str2, Object[] objArr, Throwable th, Object obj3, int methodSignatureId) {
        int flag = AgentState.iterationGuard;
        // Bindings are looked up by signature id through the transaction monitor's instrumentation
        // context; bindings whose configurable is not a DebugRule are ignored.
        InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext().getInstrumentedMethod(methodSignatureId).getBindings();
        int i = 0;
        int length = bindings.length;
        do {
            if (i >= length) {
                return;
            }
            BciConfigurable configurable = bindings[i].getConfigurable();
            if (configurable instanceof DebugRule) {
                DebugRule debugRule = (DebugRule) configurable;
                try {
                    applied:
                    {
                        // With the guard at zero, a matching rule is applied and nothing is
                        // logged, while a non-matching rule produces one debug line naming the
                        // rule.
                        if (debugRule.matches(obj2, str, str2, objArr, th, obj3)) {
                            debugRule.apply(obj2, str, str2, objArr, th, obj3);
                            if (flag == 0) {
                                break applied;
                            }
                        }
                        StringBuilder activationState = new StringBuilder();
                        activationState.append(strings[1]).append(debugRule.getName());
                        log.debug(activationState.append(strings[0]).toString());
                    }
                } catch (Throwable th2) {
                    log.error(strings[2] + debugRule.getName(), th2);
                }
            }
            i++;
        }
        while (flag == 0);
    }

    public int getInterceptorId() {
        // The id is the ordinal of DebugInterceptor in the registry enum, so it shifts if that
        // enum's constants are reordered.
        return FastInterceptorClassRegistry.Id.DebugInterceptor.ordinal();
    }

    public String getName() {
        return strings[8];
    }

    public String getDescription() {
        return strings[7];
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    public BciConfigurable parseDefinition(Element element) {
        int flag = AgentState.iterationGuard;
        // A null element yields null rather than a rule.
        if (element == null) {
            return null;
        }
        DebugRule debugRule = new DebugRule(this, null);
        // The rule name and each gatherer name are read from the same attribute key; the enabled
        // flag is parsed with false passed as the default.
        DebugRule.setName(debugRule, element.getAttribute(strings[6]));
        DebugRule.setEnabled(debugRule, StringUtils.parseBoolean(element.getAttribute(strings[4]), false));
        // Each matching child element becomes one gatherer config, added to the rule in document
        // order.
        for (Element element2 : (List<Element>) XmlElementUtil.getChildElements(element, strings[5])) {
            MethodInvocationDataGathererConfig gathererConfig = MatchConfigFactory.createGathererConfig(element2);
            gathererConfig.setName(element2.getAttribute(strings[6]));
            debugRule.dataGatherers.add(gathererConfig);
            if (flag != 0) {
                break;
            }
        }
        List conditionElements = XmlElementUtil.getChildElements(element, strings[3]);
        // Sized to the number of condition elements and filled in document order; each condition
        // takes both its StringMatch and its gatherer config from the same element.
        MethodInvocationDataMatchCondition[] methodInvocationDataMatchConditionArr = new MethodInvocationDataMatchCondition[conditionElements.size()];
        int i = 0;
        for (Element element3 : (List<Element>) conditionElements) {
            MethodInvocationDataMatchCondition methodInvocationDataMatchCondition = new MethodInvocationDataMatchCondition();
            methodInvocationDataMatchCondition.setMatch(parseStringMatch(element3));
            methodInvocationDataMatchCondition.setMethodDataGathererConfig(MatchConfigFactory.createGathererConfig(element3));
            methodInvocationDataMatchConditionArr[i++] = methodInvocationDataMatchCondition;
            if (flag != 0) {
                break;
            }
        }
        debugRule.matchConfig.setMatchConditions(methodInvocationDataMatchConditionArr);
        return debugRule;
    }

    protected final StringMatch parseStringMatch(Element element) {
        // DOM getAttribute returns an empty string for a missing attribute, so a missing inverse
        // flag parses as false; only "true" in any letter case sets it. Type and pattern are
        // copied as given.
        StringMatch stringMatch = new StringMatch();
        stringMatch.setInverse(Boolean.parseBoolean(element.getAttribute(strings[9])));
        stringMatch.setExtendedMatchType(element.getAttribute(strings[11]));
        stringMatch.setExtendedMatchPattern(element.getAttribute(strings[10]));
        return stringMatch;
    }

    private static char[] toChars(String s) {
        // Inputs shorter than two chars get their first char XORed with 0x44 before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x44;
        }
        return chars;
    }

    // Reverses the XOR scrambling applied to the string constants.
    private static String decode(char[] chars) {
        // Each char is XORed with a key chosen by its position modulo 5, with this class's own key
        // table; interning lets equal decoded constants share one String instance.
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
