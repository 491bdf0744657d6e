/*
 * Installs the web-service interceptors and turns configured transaction definitions into
 * interceptor bindings on the instrumentation engine. bootstrap binds a SoapOutgoingInterceptor
 * instance and the HttpEntryInterceptor class, then reads the configuration element from the
 * DataCollector. Under a container child it walks two kinds of definition elements, routing the
 * first kind to HttpEntryInterceptor and the second to SoapOutgoingInterceptor. Each definition's
 * match attributes select a matcher type, and its gatherer element becomes the binding's
 * configuration. Element and attribute names come from masked constants decoded when the class
 * loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.protocol.agent.util.ControlFlags;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchTypeParser;
import com.fenvetra.protocol.MatchConfigFactory;
import com.fenvetra.runtime.util.XmlElementUtil;

import java.util.List;

/*
 * Binds the agent-supplied web service interceptors and registers
 * the transaction definitions found in the configuration.
 */
public class TransactionDefinitionRegistrar implements ServiceBootstrap {
    
    /**
     * Entries 0 to 4 name the match child, its attributes and the gatherer child of a definition.
     * Entries 5 to 7 name the two definition kinds and their container.
     */
    private static final String[] decodedStrings;
    static {
        String[] ds = new String[8];
        ds[0] = decode("");
        ds[1] = decode("");
        ds[2] = decode("");
        ds[3] = decode("");
        ds[4] = decode("");
        ds[5] = decode("");
        ds[6] = decode("");
        ds[7] = decode("");
        decodedStrings = ds;
    }

	/*
	 * Bootstrap entry point.
	 */
    public static void bootstrap(DataCollector dataCtx, InstrumentationEngine engine) {
        // Interceptors are bound even when configuration is absent, because registerFromConfig
        // returns early without affecting these two calls.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SoapOutgoingInterceptor());
        InterceptorClassRegistryBoot.bindClass(HttpEntryInterceptor.class.getName(), HttpEntryInterceptor.class);
        TransactionDefinitionRegistrar.registerFromConfig(dataCtx, engine);
    }

    private static void registerFromConfig(DataCollector dataCtx, InstrumentationEngine engine) {
        // When ControlFlags.loopGuard is non-zero, each loop below stops after registering its
        // first definition.
        int guard = ControlFlags.loopGuard;
        // A null collector, a null configuration element or a missing container each end
        // registration quietly, with no error.
        if (dataCtx == null) {
            return;
        }
        Element configElement = (Element) dataCtx.getElement();
        Element definitionsElement = null;
        if (configElement != null) {
            definitionsElement = XmlElementUtil.getChildElement(configElement, decodedStrings[7]);
        }
        if (definitionsElement != null) {
            // The raw list from XmlElementUtil is cast unchecked, so each child is assumed to be
            // an Element.
            for (Element definition : (List<Element>) (List) XmlElementUtil.getChildElements(definitionsElement, decodedStrings[6])) {
                TransactionDefinitionRegistrar.registerFromElement(definition, HttpEntryInterceptor.class, engine);
                if (guard != 0) break;
            }
            for (Element definition : (List<Element>) (List) XmlElementUtil.getChildElements(definitionsElement, decodedStrings[5])) {
                TransactionDefinitionRegistrar.registerFromElement(definition, SoapOutgoingInterceptor.class, engine);
                if (guard != 0) break;
            }
        }
    }

    private static void registerFromElement(Element element, Class interceptorClass, InstrumentationEngine engine) {
        // Each definition must contain the match child, since its attributes are read without a
        // null check. DOM getAttribute returns an empty string for an absent attribute.
        Element matchElement = XmlElementUtil.getChildElement(element, decodedStrings[0]);
        Element gathererElement = XmlElementUtil.getChildElement(element, decodedStrings[3]);
        String matchType = matchElement.getAttribute(decodedStrings[2]);
        String className = matchElement.getAttribute(decodedStrings[1]);
        String methodName = matchElement.getAttribute(decodedStrings[4]);
        MethodInvocationDataGathererConfig gathererConfig = MatchConfigFactory.createGathererConfig(gathererElement);
        TransactionDefinitionRegistrar.registerMethodMatch(matchType, className, methodName, interceptorClass, gathererConfig, engine);
    }

    private static void registerMethodMatch(String matchType, String className, String methodName, Class interceptorClass, MethodInvocationDataGathererConfig gathererConfig, InstrumentationEngine engine) {
        // The parsed match type is mapped through PojoMatchTypeMap.ordinalMap. Mapped values 1 and
        // 3 both build a MethodMatcher, 2 builds an ExitRuleHandler and 4 builds a
        // ClassMatchRule2. Each one requires an exact (EQUALS) method-name match.
        POJOMatchType pojoMatchType = POJOMatchTypeParser.parse(matchType);
        EntryContext entryContext = null;
        switch (PojoMatchTypeMap.ordinalMap[pojoMatchType.ordinal()]) {
            case 1: {
                entryContext = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, methodName));
                break;
            }
            case 2: {
                entryContext = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, methodName));
                break;
            }
            case 3: {
                entryContext = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, methodName));
                break;
            }
            case 4: {
                entryContext = new ClassMatchRule2(className, new StringMatch(StringMatchType.EQUALS, methodName));
            }
        }
        // One binding is added per definition, so duplicate definitions produce duplicate
        // bindings. The gatherer config reaches the interceptor through DataGathererConfigAdapter.
        InterceptorBinding monitorBinding = new InterceptorBinding(entryContext, interceptorClass);
        monitorBinding.setConfigurable(new DataGathererConfigAdapter(gathererConfig));
        engine.addInterceptorBinding(monitorBinding);
    }

    // Strings are stored XOR-masked with a five-value key.
    private static String decode(String encoded) {
        // Takes the masked text directly and XORs each character with a key chosen by index % 5.
        // For example, index 9 gives 9 % 5 = 4, so key 29.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
