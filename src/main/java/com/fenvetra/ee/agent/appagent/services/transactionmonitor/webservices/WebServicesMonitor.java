/*
 * Coordinates web-service transaction instrumentation. configureMatchPoint stores the match-point
 * config and endpoint rules and builds every installer, hook and registrar from the
 * instrumentation and snapshot contexts. reset then runs them in a fixed order unless all three
 * enable checks are off. setConfig and setEndpointRules replace the stored settings through
 * volatile fields, so the next reset sees values written from another thread.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs.JaxRsInterceptorRegistrar;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

public class WebServicesMonitor extends TransactionMonitorBase
{
    private static final Logger logger;
    /**
     * Volatile so that a value set on one thread is seen by reset on another; reset reads it
     * directly, so it must be set before reset runs.
     */
    private volatile TransactionMatchPointConfig config;
    /**
     * May be null; isEndpointRulesEnabled treats null as no rule enabled.
     */
    private volatile ServiceEndpointRules endpointRules;

    private WebServicesBciConfig bciConfig;
    private WebServiceInstrumenter supportInstaller;
    private WebServiceHookInstaller hookInstaller;
    private WebServicesTransactionHook transactionHook;
    private CxfNamingHook cxfNamingHook;

    private HttpServletBciConfig httpServletBciConfig;
    private WebServiceMatchPointInstaller matchPointHandler;
    private ServletRulesInstaller servletRulesInstaller;
    private WebServicesInstrumenter instrumenter;
    private WebServiceRuleInstaller ruleInstaller;
    private WebServiceInterceptorBinder interceptorBinder;
    private WebServiceInterceptorRegistrar registrar;

    private WebServiceExtensionInstaller extensionInstaller;
    private JaxRsInterceptorRegistrar jaxRsRegistrar;
    private WebServiceRulesRegistrar ruleRegistrar;

    private static final String debugMessage = xorDecrypt(stringToChars(""));

    /**
     * Empty body; all state here is set by configureMatchPoint and the setters.
     */
    public void initialize(ConfigData data, IConfigManager configMgr)
    {
    }

    public void configureMatchPoint(InstrumentationContext context, SnapshotContext snapshotContext, TransactionMatchPointConfig config, ServiceEndpointRules endpointRules)
    {
        this.config = config;
        this.endpointRules = endpointRules;

        // Each call replaces every collaborator with a new instance bound to the given contexts;
        // nothing is installed until reset.
        bciConfig = new WebServicesBciConfig(context, snapshotContext);
        supportInstaller = new WebServiceInstrumenter(context, snapshotContext);
        hookInstaller = new WebServiceHookInstaller(context, snapshotContext);
        transactionHook = new WebServicesTransactionHook(context, snapshotContext);
        cxfNamingHook = new CxfNamingHook(context, snapshotContext);

        httpServletBciConfig = new HttpServletBciConfig(context, snapshotContext);
        matchPointHandler = new WebServiceMatchPointInstaller(context, snapshotContext);
        servletRulesInstaller = new ServletRulesInstaller(context, snapshotContext);
        instrumenter = new WebServicesInstrumenter(context, snapshotContext);
        ruleInstaller = new WebServiceRuleInstaller(context, snapshotContext);
        // Its constructor already registers interceptors with both registries, ahead of the
        // install call in reset.
        interceptorBinder = new WebServiceInterceptorBinder(context, snapshotContext);
        registrar = new WebServiceInterceptorRegistrar(context);

        extensionInstaller = new WebServiceExtensionInstaller(context, snapshotContext);
        jaxRsRegistrar = new JaxRsInterceptorRegistrar(context);
        ruleRegistrar = new WebServiceRulesRegistrar(context, snapshotContext);
    }

    public void reset()
    {
        // Skips all installation only when config is disabled, no endpoint rule is enabled and the
        // inherited match-point check is false; if any one of them is on, the full sequence runs.
        if (!config.isEnabled() && !isEndpointRulesEnabled() && !isMatchPointEnabled())
        {
            logger.debug(debugMessage);
            return;
        }

        // The steps run in this order with no try block, so an exception from one step reaches the
        // caller and the later steps do not run.
        bciConfig.install();
        supportInstaller.instrument();
        extensionInstaller.install();
        hookInstaller.install();

        transactionHook.registerPointcuts();
        cxfNamingHook.registerPointcuts();

        httpServletBciConfig.install();
        matchPointHandler.reset();
        servletRulesInstaller.instrument();
        instrumenter.instrument();
        ruleInstaller.install();
        // Adds the HTTP correlation and SOAP service-name bindings within one engine registration.
        interceptorBinder.install();
        registrar.registerInterceptors();

        jaxRsRegistrar.register();

        ruleRegistrar.instrument();
    }


    /**
     * Replaces the config used by the next reset without rebuilding the collaborators.
     */
    public void setConfig(TransactionMatchPointConfig config)
    {
        this.config = config;
    }


    public void setEndpointRules(ServiceEndpointRules endpointRules)
    {
        this.endpointRules = endpointRules;
    }

    private boolean isEndpointRulesEnabled()
    {
        // Null-safe: null rules count as disabled, so this is true only when a rules object is set
        // and reports an enabled rule.
        return null != endpointRules && endpointRules.isAnyRuleEnabled();
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] stringToChars(String s) {
        // For one-character input the extra XOR with 9 and the index-0 key 1 give a net XOR of 9 ^
        // 1 = 8.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 9);
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecrypt(char[] encrypted) {
        for(int i = 0; i < encrypted.length; ++i) {
            char current = encrypted[i];
            byte key;
            // Position i uses slot i % 5 of the keys 1, 30, 31, 120 and 9; indexes 4 and 9 both
            // use 9.
            switch(i % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 9;
            }

            encrypted[i] = (char)(current ^ key);
        }

        return (new String(encrypted)).intern();
    }

    static {
        // Static fields and this block initialize in textual order, so debugMessage is assigned
        // before logger.
        logger = Logger.getLogger(xorDecrypt(stringToChars("")));
    }
}
