/*
 * Turns an XML configuration element into a BusinessTransactionMatcher and registers its
 * interceptor bindings with an instrumentation engine. configure stores the relevant child
 * element. startInstrumentation creates the engine and, when an element is stored, parses it in
 * loadDefinitions, which drops the element and calls refresh. reinstrument wraps the binding
 * registration between begin and commit calls. Property changes replace the include or exclude
 * prefix matchers and may schedule a reload. initialize offers a second entry path that takes a
 * ready matcher instead of XML.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.MatchPointInterceptorRegistrar;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class TransactionDefinitionService implements ServicePropertyListener
{
    private static Logger logger;
    /**
     * Registry of bindings to bci engine
     */
    private InstrumentationEngine interceptorRegistry;
    /**
     * Pending configuration element, set by loadXmlConfig and set back to null by loadDefinitions,
     * so each stored element is parsed only once.
     */
    private Element configElement;

    private BusinessTransactionMatcher definitions;
    private InstrumentationContext bciEngine;
    /**
     * Passed to parseDefinitions as the active flag of the built matcher; reinstrument adds
     * bindings only when that matcher is active.
     */
    private boolean instrumentationEnabled;
    private static final String[] strings;
    static
    {
        strings = new String[]{decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};

        logger = Logger.getLogger(decodeString(toCharBuffer("")));
        // Runs once at class initialization, binding one instance of each interceptor class that
        // parseDefinitions later names in its bindings.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ForkingThreadExitInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new TransactionMonitorInterceptor());
    }

    
    public void applyConfig(ConfigData configData, IConfigManager configManager)
    {
    }

    /**
     * Order matters: configure must have stored an element before this call, otherwise no
     * definitions are loaded and only an error is logged.
     */
    public void startInstrumentation(InstrumentationContext bciEngine, boolean instrumentationEnabled)
    {
        int i = AgentState.definitionsFlag;
        this.bciEngine = bciEngine;
        this.instrumentationEnabled = instrumentationEnabled;
        // Each call replaces the registry with a new engine built on the given context.
        interceptorRegistry = new InstrumentationEngine(logger, bciEngine);
        if (this.configElement != null)
        {
            loadDefinitions();
            if (i != 0) logger.error(strings[9]);
        } else
        {
            logger.error(strings[9]);
        }
        if (AgentState.counter != 0) AgentState.definitionsFlag = ++i;
    }

    void loadDefinitions()
    {
        if (this.configElement != null)
        {

            // Parsed with the flag from startInstrumentation, and the element is cleared before
            // refresh so repeated calls do nothing until new configuration arrives.
            this.definitions = parseDefinitions(this.configElement, this.instrumentationEnabled);
            this.configElement = null;
            refresh();
        }
    }

    public void refresh()
    {
        reinstrument(false);
    }

    /**
     * Runs only when definitions exist and either force is set or the agent context is not
     * registered; refresh passes false and forceReinstrument passes true.
     */
    public void reinstrument(boolean force)
    {
        int tempResult = AgentState.definitionsFlag;
        if ((this.definitions != null) && (force || !AppAgentContext.getInstance().isRegistered()))
        {
            try
            {
            	// When the matcher is inactive, begin and commit still run with no bindings added
            	// between them.
            	this.interceptorRegistry.beginRegistration();

                if (this.definitions.isActive())
                {
                    for (InterceptorBinding entry : this.definitions.getEntries())
                    {
                        logger.info(strings[8] + entry);
                        this.interceptorRegistry.addInterceptorBinding(entry);
                        if (tempResult != 0) break;
                    }
                }

                this.interceptorRegistry.commitRegistration();
            } catch (BciEngineException e)
            {
                // A BciEngineException from begin, add or commit is logged with the class name,
                // and no binding after the failing step is added.
                e.log(logger, getClass().getSimpleName() + strings[7]);
            }
        }
    }

    public void configure(ConfigData data)
    {
        // A null config or a config without a collector is ignored.
        if ((data != null) && (data.getCollector() != null)) loadXmlConfig(data.getCollector());
    }

    void loadXmlConfig(DataCollector dta)
    {
        // Only an Element payload is used; the child element found replaces any earlier pending
        // element.
        if (dta.getElement() instanceof Element)
            this.configElement = XmlElementUtil.getChildElement((Element) dta.getElement(), strings[1]);
    }

    /**
     * Builds the include list from one kind of child element and the exclude list from two kinds,
     * then creates two bindings for each transaction definition element. StringMatchType.valueOf
     * throws IllegalArgumentException for an unknown type name and NullPointerException for a
     * missing one, so one bad matcher element aborts the whole parse.
     */
    private BusinessTransactionMatcher parseDefinitions(Element element, boolean active)
    {
        int i = AgentState.definitionsFlag;
        List<StringMatch> includeMatchers = new ArrayList<>();
        List<StringMatch> excludeMatchers = new ArrayList<>();
        Element tmp;
        Map<String, String> attrs;
        for (Element e : XmlElementUtil.getChildElements(element, strings[13]))
        {
            attrs = XmlElementUtil.getAttributes(e);
            includeMatchers.add(new StringMatch(StringMatchType.valueOf(attrs.get(strings[11])), attrs.get(strings[25])));
            if (i != 0) break;
        }
        for (Element e : XmlElementUtil.getChildElements(element, strings[26]))
        {
            attrs = XmlElementUtil.getAttributes(e);
            excludeMatchers.add(new StringMatch(StringMatchType.valueOf(attrs.get(strings[11])), attrs.get(strings[25])));
            if (i != 0) break;
        }
        for (Element e : XmlElementUtil.getChildElements(element, strings[27]))
        {
            attrs = XmlElementUtil.getAttributes(e);
            for (String token : attrs.get(strings[25]).split(""))
            {
                // Tokens are trimmed and blank ones are dropped, so only non-empty patterns become
                // exclude matchers.
                token = token.trim();
                if (StringUtils.isNotEmpty(token))
                    excludeMatchers.add(new StringMatch(StringMatchType.valueOf(attrs.get(strings[11])), token));
                if (i != 0) break;
            }
            if (i != 0) break;
        }
        // The matcher is created before the definitions loop because every binding below takes it
        // as its configurable and is added to it.
        BusinessTransactionMatcher definitions = new BusinessTransactionMatcher(active, includeMatchers, excludeMatchers);

        // now process transaction definitions
        for (Element businessTransactionDefinition : XmlElementUtil.getChildElements(element, strings[21]))
        {
            // The definition type comes from an attribute of this child element, and the class
            // pattern comes from its nested element.
            tmp = XmlElementUtil.getChildElement(businessTransactionDefinition, strings[14]);
            String type = XmlElementUtil.getAttributes(tmp).get(strings[15]);

            attrs = XmlElementUtil.getAttributes(XmlElementUtil.getChildElement(tmp, strings[16]));
            String class_pattern_match_type = attrs.get(strings[11]);
            String class_pattern_value = attrs.get(strings[25]);

            // match point
            attrs = XmlElementUtil.getAttributes(XmlElementUtil.getChildElement(XmlElementUtil.getChildElement(businessTransactionDefinition, strings[12]), strings[16]));
            String method_pattern_match_type = attrs.get(strings[11]);
            String method_pattern_value = attrs.get(strings[25]);

            // optional nested settings, defaults apply when the element is absent
            int nested_max = 4;
            String nested_include = null;
            Element nested = XmlElementUtil.getChildElement(businessTransactionDefinition, strings[18]);
            if (nested != null)
            {
                nested_max = StringUtils.parseInt(nested.getAttribute(strings[15]), 0);
                nested_include = nested.getAttribute(strings[17]);
            }

            // additional match used only by the marker context
            final StringMatch methodParameterMatcher = new StringMatch(StringMatchType.EQUALS, strings[20]);

            // all required values must be present
            if (type == null || class_pattern_match_type == null || class_pattern_value == null || method_pattern_match_type == null || method_pattern_value == null)
            {
                logger.warn(strings[23] + XmlWriter.toXmlString(businessTransactionDefinition));
            } else
            {
                EntryContext entry = null;
                EntryContext marker = null;

                StringMatch nameMatch = new StringMatch(StringMatchType.valueOf(class_pattern_match_type), class_pattern_value);
                // The type selects one of four matcher kinds, each built as an entry and marker
                // pair. An unrecognized type leaves entry null and falls through to the warning
                // below.
                if (type.equals(strings[19]))
                {
                    entry = new MethodMatcher(nameMatch);
                    marker = new MethodMatcher(nameMatch, methodParameterMatcher);
                } else if (type.equals(strings[24]))
                {
                    entry = new ExitRuleHandler(nameMatch);
                    marker = new ExitRuleHandler(nameMatch, methodParameterMatcher);
                } else if (type.equals(strings[10]))
                {
                    entry = new ClassMatchRule2(nameMatch);
                    marker = new ClassMatchRule2(nameMatch, methodParameterMatcher);
                } else if (type.equals(strings[28]))
                {
                    entry = new AnnotationEntryContext(nameMatch);
                    marker = new AnnotationEntryContext(nameMatch, methodParameterMatcher);
                }

                if (entry != null)
                        {
                    // Only the recorder's entry context gets the method-pattern filter; the marker
                    // relies on the parameter matcher instead.
                    entry.addMethodFilter(MatchPointInterceptorRegistrar.toMatcher(new StringMatch(StringMatchType.valueOf(method_pattern_match_type), method_pattern_value)));

                    // Both contexts point to the same matcher instance that servicePropertyChanged
                    // later modifies through setIncludeMatches and setExcludeMatches.
                    entry.setConfigurable(definitions);
                    marker.setConfigurable(definitions);

                    // One naming config object is shared by both bindings of this definition.
                    TransactionNamingConfig component = new TransactionNamingConfig();
                    component.setNamingScheme(nested_include);
                    component.setType(nested_max);
                    component.setEnabled(true);

                    // The marker binding is added before the recorder binding, so each definition
                    // contributes two entries to the matcher in that order.
                    InterceptorBinding markerEntry = new InterceptorBinding(marker, ForkingThreadExitInterceptor.class);
                    markerEntry.setConfigurable(component);
                    definitions.addEntry(markerEntry);

                    InterceptorBinding recorderEntry = new InterceptorBinding(entry, TransactionMonitorInterceptor.class);
                    recorderEntry.setConfigurable(component);
                    definitions.addEntry(recorderEntry);

                } else
                {
                    logger.warn(strings[22] + XmlWriter.toXmlString(businessTransactionDefinition));
                }
            }
            if (i != 0) break;
        }

        return definitions;
    }

    private void scheduleReload()
    {
        logger.info(strings[0]);
        // Runs a DefinitionReloadTask for this service with a zero delay.
        AgentConfiguration.getScheduler().schedule(new DefinitionReloadTask(this), 0L, AgentTimeUnit.SECONDS);
    }

    /**
     * Chooses its branch by comparing oldValue with two fixed names. Each item from
     * StringUtils.splitToList(newValue) becomes a STARTSWITH matcher. An include change replaces
     * the include list and refreshes at once, while an exclude change only replaces the list. In
     * either case a reload is scheduled when the agent context is not registered. definitions must
     * already be set, or the setter call throws NullPointerException.
     */
    public void servicePropertyChanged(String property, String oldValue, String newValue)
    {
        int i = AgentState.definitionsFlag;
        TransactionDefinitionService.logger.info(strings[6] + oldValue + strings[2] + newValue + strings[4] + AppAgentContext.getInstance().isRegistered());
        boolean changed = false;

        if (oldValue.equals(strings[3]))
        {
            List<String> cpl = StringUtils.splitToList(newValue);
            List<StringMatch> cpsml = new ArrayList<>(cpl.size());
            for (String s : cpl)
            {
                cpsml.add(new StringMatch(StringMatchType.STARTSWITH, s));
                if (i != 0)
                {
                    AgentState.counter++;
                    break;
                }
            }
            this.definitions.setIncludeMatches(cpsml);
            refresh();
            changed = true;
        }
        if (oldValue.equals(strings[5]))
        {
            List<String> cpl = StringUtils.splitToList(newValue);
            List<StringMatch> cpsml = new ArrayList<>(cpl.size());
            for (String s : cpl)
            {
                cpsml.add(new StringMatch(StringMatchType.STARTSWITH, s));
                if (i != 0) break;
            }
            this.definitions.setExcludeMatches(cpsml);
            changed = true;
        }
        if (changed && !AppAgentContext.getInstance().isRegistered())
        {
            scheduleReload();
        }
    }

    public BusinessTransactionMatcher getDefinitions()
    {
        return this.definitions;
    }

    /**
     * Begins and commits a registration with no bindings added in between.
     */
    public void restart()
    {
        try
        {
            this.interceptorRegistry.beginRegistration();
            this.interceptorRegistry.commitRegistration();
        } catch (BciEngineException e)
        {
            e.log(logger, getClass().getSimpleName() + strings[29]);
        }
    }

    /**
     * Skips XML parsing: it takes a ready matcher, builds a new engine and refreshes;
     * instrumentationEnabled is left as it was.
     */
    public void initialize(BusinessTransactionMatcher matcher, InstrumentationContext bciEngine)
    {
        this.definitions = matcher;
        this.bciEngine = bciEngine;
        this.interceptorRegistry = new InstrumentationEngine(logger, bciEngine);
        refresh();
    }

    public void forceReinstrument()
    {
        reinstrument(true);
    }

    /**
     * Returns the context stored by startInstrumentation or initialize, or null before either has
     * run.
     */
    static InstrumentationContext getBciEngine(TransactionDefinitionService $this)
    {
        return $this.bciEngine;
    }

    private static char[] toCharBuffer(String s){final char[] chars = s.toCharArray();if(chars.length<2)chars[0]^=0x73;return chars;}private static String decodeString(char[] chars){for(int x=0, max=chars.length;x<max;x++)switch(x %5){case 0:chars[x]^=0x1f;break;case 1:chars[x]^=0x1a;break;case 2:chars[x]^=0x47;break;case 3:chars[x]^=0x6f;break;default:chars[x]^=0x73;}return new String(chars).intern();}
}
