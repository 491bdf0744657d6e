package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AverageAsyncProcessingTimeCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndToEndLatencyMetric;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallSerializer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.transactiondefinition.AgentMatchPointDiscoveryConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointDetector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointId;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.version.ControllerVersion;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract base class for transaction resolution.
 */
public abstract class AbstractTransactionDiscovery implements EntryPointResolver
{
    /**
     * Class-wide log4j logger; nearly every debug and trace call below is guarded by a level
     * check, so the string concatenation is skipped when that level is off.
     */
    private static final Logger logger = Logger.getLogger(decryptString(toDecodeBuffer("")));
    /**
     * Controller version gate used by recordCrossAppBreadCrumb: a controller at this version or
     * newer gets a breadcrumb for any cross-app call, not just brokered ones.
     */
    static final ControllerVersion VERSION_4_1_0 = new ControllerVersion(4, 1, 0);
    /**
     * Lower version gate: controllers from this version up, but below the 4.1.0 gate, get
     * breadcrumbs only for brokered (messaging) calls.
     */
    private static final ControllerVersion VERSION_4_0_3 = new ControllerVersion(4, 0, 3);

    /**
     * Controller ids from incoming properties that disagreed with this agent's controller and have
     * already raised a warning event; it is static, so the memory spans every discovery instance
     * for the life of the class.
     */
    private static final Collection<String> mismatchedControllerGuids = CollectionUtils.synchronizedCollection(new HashSet<String>());
    private static final Collection<String> reportedUnknownKeys = CollectionUtils.synchronizedCollection(new HashSet<String>());
    /**
     * Ids already reported by reportAccountMismatch, kept so the same mismatch does not raise a
     * second warning event.
     */
    private static final Collection<String> mismatchedAccountGuids = CollectionUtils.synchronizedCollection(new HashSet<String>());

    /**
     * Kernel context, consulted in parseExitPoints to decide whether stack-symbol indices are
     * parsed and attached to exit points.
     */
    private final AppAgentContext kernelContext;
    /**
     * Not final because the constructor replaces a null argument with the global transaction
     * monitor.
     */
    private      AgentContext     monitorContext;
    /**
     * Exit-call registry taken from the monitor's transaction registry once, in the constructor;
     * it stays null when no monitor or registry was available then, and it is not refreshed later.
     */
    private      ExitCallRegistry2 exitCallTracker;
    /**
     * Factory used by createServiceEndpoint; it receives this resolver and the subclass's matcher
     * on every call.
     */
    private final ServiceEndpointFactory serviceEndpointFactory;

    /**
     * Log message fragments and property-map keys, looked up by fixed index throughout the class,
     * so entries must keep their positions. The array is built once during static initialization,
     * after the logger field above it.
     */
    private static final String[] stringTable = {decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer(""))};

    /**
     * Uses the process-wide AppAgentContext singleton, and through the next constructor a new
     * ServiceEndpointDetector.
     */
    public AbstractTransactionDiscovery(AgentContext agentContext)
    {
        this(agentContext, AppAgentContext.getInstance());
    }

    /**
     * Supplies a fresh ServiceEndpointDetector as the endpoint factory for the full constructor.
     */
    public AbstractTransactionDiscovery (AgentContext monitorContext, AppAgentContext kernelContext)
    {
        this(monitorContext, kernelContext, new ServiceEndpointDetector());
    }

    public AbstractTransactionDiscovery (AgentContext monitorContext, AppAgentContext kernelContext, ServiceEndpointFactory serviceEndpointFactory)
    {
        // Fields are assigned first, so the null fallback below can overwrite monitorContext.
        this.monitorContext = monitorContext;
        this.kernelContext = kernelContext;

        // A null monitor context falls back to the global transaction monitor.
        if (this.monitorContext == null)
        {
            this.monitorContext = TransactionMonitorService4.getTransactionMonitor();
        }
        // The exit-call registry is resolved only when a monitor and its registry exist; otherwise
        // exitCallTracker is left null.
        if (this.monitorContext != null)
        {
            TransactionRegistry registry = this.monitorContext.getTransactionRegistry();
            if (registry != null)
            {
                exitCallTracker = registry.getExitCallRegistry();
            }
        }

        this.serviceEndpointFactory = serviceEndpointFactory;
    }

    /**
     * Subclass's business transaction type, used when creating transactions, resolving overflow
     * entries and marking requests unmonitored.
     */
    protected abstract BusinessTransactionType getBusinessTransactionType();
    /**
     * Subclass's entry-point type; it also decides whether isExcludedByConfig applies the
     * excluded-class check (servlet and ASP.NET only).
     */
    protected abstract TransactionEntryPointType getEntryPointType ();

    /**
     * Returns the factory given to, or created by, the constructor.
     */
    public ServiceEndpointFactory getServiceEndpointFactory()
    {
        return serviceEndpointFactory;
    }

    /**
     * Forwards every argument to the factory and adds this resolver and the subclass's
     * MatchPointMatcher, so the endpoint code can run the same matching rules used for business
     * transactions.
     */
    public ServiceEndpointId createServiceEndpoint (
            TransactionContext txCtxt,
            TransactionContext3 txRequestContext,
            Object entryPointRequest,
            String serviceEndpointName,
            String serviceEndpointType,
            Object[] exitPointInfo,
            int maxExitCallDepth,
            AgentContext agentContext,
            EntryPointHandler forwardingHandler,
            EnabledFlag builtinDiscoveryVisitor)
    {
        return serviceEndpointFactory.createServiceEndpoint(txCtxt, txRequestContext, entryPointRequest, serviceEndpointName,
                serviceEndpointType, exitPointInfo, maxExitCallDepth, agentContext, forwardingHandler, this,
                getMatchPointEvaluator(), builtinDiscoveryVisitor);
    }

    /**
     * Returns a transaction name without creating or registering a transaction. It yields null
     * when the current context already carries correlation properties, when early exclusion
     * rejects the request, or when lookup finds nothing.
     */
    public String resolveBusinessTransactionName(EnabledFlag visitor, int opaque, MatchPointProvider configProvider)
    {
        // A request that arrived with upstream properties is named by the handler of those
        // properties, not by local matching, so no name is produced here.
        if (monitorContext.getCurrentContext().getTransactionProperties() != null)
        {
            return null;
        }

        // When early exclusion is on, the exclude rules run here; when it is off they run later
        // inside computeTransactionName, so each request is checked once either way.
        if (TransactionMonitorService4.isEarlyExclusionEnabled())
        {
            if (isExcludedByConfig(visitor, configProvider.getMatchPointConfig()))
            {
                // this request will not continue
                return null;
            }
        }

        // Uses the lookup variant that passes true as its final flag, unlike
        // discoverAndRegisterTransaction, which passes false.
        MatchPointResult transactionNameResults = findCustomMatchPointWithDefault(visitor, opaque, monitorContext, configProvider);
        if (null != transactionNameResults)
        {
            // A non-null result is turned into a name by resolveNameFromMatch, which may still
            // return null if the chosen name is disabled.
            return resolveNameFromMatch(transactionNameResults, visitor, configProvider);
        }
        else
        {
            return null;
        }
    }

    /**
     * The true flag makes getOrCreateTransaction use createTransactionWithMetrics for configured
     * (non-auto-discovered) names.
     */
    public boolean discoverTransactionWithDefault(EnabledFlag visitor, int opaque, MatchPointProvider configProvider)
    {
        return discoverAndRegisterTransaction(visitor, opaque, configProvider, true);
    }

    /**
     * The false flag makes getOrCreateTransaction use createScopedTransaction for configured
     * names.
     */
    public boolean discoverTransaction(EnabledFlag visitor, int opaque, MatchPointProvider configProvider)
    {
        return discoverAndRegisterTransaction(visitor, opaque, configProvider, false);
    }

    /**
     * Returns true when a business transaction was established for the request, or when the
     * property or candidate handler reached from isExcludedTransaction built a transaction
     * context. Returns false for a null request, a rejected request, an excluded request, no
     * resulting transactions, a paused or disabled agent, or no current transaction context.
     */
    private boolean discoverAndRegisterTransaction(EnabledFlag visitor, int opaque, MatchPointProvider configProvider, boolean defaultInstalled)
    {
        // When the global flow flag is non-zero, the loops below stop after their first element.
        boolean alternateFlow = AgentState.flowFlag != 0;
        if (logger.isDebugEnabled())
        {
            logger.debug(stringTable[24] + getEntryPointType() + stringTable[21]  + visitor);
        }
        // A null request cannot be matched, so discovery ends before any context is touched.
        if (visitor == null)
        {
            return false;
        }

        // Upstream properties, activity candidates and rejection are only consulted when a
        // transaction is already in progress on this thread.
        if ( monitorContext.isInTransaction() )
        {
            // check to see it the transaction is excluded
            if (isExcludedTransaction(visitor))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug( stringTable[23] + getEntryPointType() + "" );
                }
                return true;
            }

            // A request marked rejected is never assigned a transaction.
            TransactionContext2 txRequestInfo = monitorContext.getCurrentRequest();
            if (txRequestInfo != null && txRequestInfo.isRejected())
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(stringTable[20]);
                }
                return false;
            }
        }

        // Same early-exclusion check as in resolveBusinessTransactionName; a match stops the
        // request.
        if (TransactionMonitorService4.isEarlyExclusionEnabled())
        {
            if (isExcludedByConfig(visitor, configProvider.getMatchPointConfig()))
            {
                // this request will not continue
                return false;
            }
        }


        // Custom match points are looked up first; the result object drives buildTransactionList.
        MatchPointResult transactionResults = findCustomMatchPoint(visitor, opaque, monitorContext,
                configProvider);
        // buildTransactionList returns either null or a non-empty list, so the emptiness test only
        // guards against the null case.
        List<MonitoredTransaction> transactions = buildTransactionList(transactionResults, visitor, configProvider, defaultInstalled);
        if (transactions != null && !transactions.isEmpty())
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[22] + CollectionUtils.toDisplayString(transactions) + "");
            }

            // Transactions are only attached while the timer is running and the agent is
            // initialized and enabled; otherwise the request context is cleared so later code sees
            // no half-built state.
            if (!monitorContext.isTimerPaused()
                && monitorContext.getConfigurationChannel().isInitializedAndAgentEnabled() )
            {
                // assign primary name
                MonitoredTransaction primaryTransaction = transactions.get(0);
                monitorContext.setPrimaryTransaction(primaryTransaction);

                // The primary is set before the current transaction is fetched, so a missing
                // transaction context returns false with the primary already assigned.
                TransactionContext3 txContext = monitorContext.getCurrentTransaction();
                if(txContext == null)
                {
                    return false;
                }
                // If any matched transaction is an internal entry point or a background
                // transaction, the whole context is marked internal; the flag is only ever set to
                // true here.
                for ( MonitoredTransaction transaction : transactions )
                {
                    boolean internalTransaction = transaction.isInternalEntryPoint()
                            || transaction.isBackground();
                    if ( internalTransaction )
                    {
                        txContext.setInternal(true);
                    }
                    if (alternateFlow)
                    {
                        break;
                    }
                }
                return true;
            }
            else
            {
                // Clearing drops whatever request context was collected, so a paused or disabled
                // agent leaves nothing behind for this request.
                monitorContext.getCurrentContext().clearRequestContext();
            }
        }
        return false;
    }

    /**
     * Subclass-provided matcher used for exclude rules, custom match-point lookup and service
     * endpoint creation.
     */
    protected abstract MatchPointMatcher getMatchPointEvaluator();

    /**
     * Checks, in this order, an upstream property string, an activity candidate, then the
     * subclass's entry-point match; the first source present decides the result. For properties
     * and candidates the result is whether a transaction context was built.
     */
    private boolean isExcludedTransaction(EnabledFlag visitor)
    {
        if (logger.isTraceEnabled())
        {
            logger.trace(stringTable[17]  + ExitPointNames.nullSafeToString(getBusinessTransactionType(), getBusinessTransactionType()));
        }

        TransactionContext ctxt = monitorContext.getCurrentContext();
        String properties = ctxt.getTransactionProperties();
        if (properties != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[15] + properties + stringTable[19]  + ExitPointNames.nullSafeToString(getBusinessTransactionType(), getBusinessTransactionType()));
            }
            // Property strings take priority over an activity handle; the handler parses them and
            // may create the transaction context.
            return handleTransactionProperties(properties);
        }

        ActivityHandle candidate = ctxt.getActivityHandle();
        if (candidate != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[16] + candidate.getName() + stringTable[18] + ctxt + "");
            }
            // Reached only when no property string is present.
            return handleTransactionCandidate(candidate);
        }

        // With neither upstream source, the subclass's matching test decides.
        return isEntryPointMatched(visitor);
    }

    /**
     * Indicates whether the request matches this entry point type.
     * @param entryPointRequest
     * @return true when there is a match
     */
    protected abstract boolean isEntryPointMatched (EnabledFlag entryPointRequest);

    /**
     * Returns true when the request must not continue. Servlet and ASP.NET requests are first
     * checked against the excluded-class set, which requires the discovery config to be an
     * AgentMatchPointDiscoveryConfig and the request an HttpRequestInfo. Exclude rules then run in
     * array order and the first matching rule wins.
     */
    private boolean isExcludedByConfig(EnabledFlag visitor, TransactionMatchPointConfig config)
    {
        boolean alternateFlow = AgentState.flowFlag != 0;
        if (getEntryPointType() == TransactionEntryPointType.SERVLET
                || getEntryPointType() == TransactionEntryPointType.ASP_DOTNET)
        {
            AgentMatchPointDiscoveryConfig agentDiscoveryConfig =
                    (AgentMatchPointDiscoveryConfig) config.getDiscoveryConfig();

            Set excludedClasses = agentDiscoveryConfig.getExcludedClasses();
            // A null or empty excluded-class set skips the identity check.
            if (excludedClasses != null &&
                    excludedClasses.size() > 0 &&
                            excludedClasses.contains(((HttpRequestInfo)visitor).getIdentity()))
            {
                return true;
            }
        }

        // The loop requires a non-null array; an empty array leaves the request not excluded.
        ExcludeRule[] excludeRules = config.getDiscoveryConfig().getExcludes();

        for (ExcludeRule excludeRule : excludeRules)
        {
            // Each rule is evaluated by the subclass's matcher with the rule's match-point rule
            // and name.
            boolean matches = getMatchPointEvaluator().matches(visitor, excludeRule.getMatchPointRule(),
                    excludeRule.getName(), true);
            if (matches)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(stringTable[0] + excludeRule.getName());
                }
                // this request will not continue
                return true;
            }
            // Under the alternate flow only the first exclude rule is evaluated.
            if (alternateFlow)
            {
                break;
            }
        }

        return false;
    }

    /**
     * Runs the configured custom match-point definitions through MatchPointLookup with the
     * subclass's matcher; identical to findCustomMatchPointWithDefault except for the final false
     * flag.
     */
    protected MatchPointResult findCustomMatchPoint(EnabledFlag visitor, int opaque, AgentContext agentContext, MatchPointProvider configProvider)
    {
        return MatchPointLookup.findMatch(configProvider.getMatchPointConfig().getCustomMatchPointDefinitionsAsArrayList(),
                visitor, getMatchPointEvaluator(), opaque, agentContext, false);
    }

    /**
     * Same lookup as findCustomMatchPoint, with true as the final flag; used by
     * resolveBusinessTransactionName.
     */
    protected MatchPointResult findCustomMatchPointWithDefault(EnabledFlag visitor, int opaque, AgentContext agentContext, MatchPointProvider configProvider)
    {
        return MatchPointLookup.findMatch(configProvider.getMatchPointConfig().getCustomMatchPointDefinitionsAsArrayList(),
                visitor, getMatchPointEvaluator(), opaque, agentContext, true);
    }

    /**
     * Chooses a name from a lookup result in three cases: null definitions fall back to the naming
     * scheme when discovery is enabled; an empty definition set yields the first normalized name;
     * otherwise the first definition's name is used if the monitor has that name enabled. Example:
     * an empty definition set with normalized names {"Checkout"} returns "Checkout".
     */
    private String resolveNameFromMatch(MatchPointResult transactionResults, EnabledFlag visitor, MatchPointProvider configProvider)
    {
        Set<CustomMatchPointDefinition> defs = transactionResults.getDefinitions();
        if (defs == null)
        {
            // Null definitions mean no custom match applied, so naming discovery decides, or null
            // when it is disabled.
            if (isDiscoveryEnabled(configProvider))
            {
                return computeTransactionName(visitor, configProvider);
            }
            else
            {
                return null;
            }
        }

        if (defs.size() == 0)
        {
            // these are normalized names already
            Set<String> normalizedNames = transactionResults.getNormalizedNames();
            if (normalizedNames != null && normalizedNames.size() > 0)
            {
                // Takes whichever element the set's iterator yields first, so with several
                // normalized names the choice follows the set's iteration order.
                return normalizedNames.iterator().next();
            }
            return null;
        }
        else
        {
            // pick the first
            CustomMatchPointDefinition def = defs.iterator().next();
            String txName = def.getBusinessTransactionName();
            // A disabled name returns null rather than falling back to another definition.
            if (monitorContext.isTransactionEnabled(txName, def.getEntryPointType()))
            {
                return txName;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Builds the transactions for one request. With definitions present, each definition's name
     * and then each normalized name goes through getOrCreateTransaction; otherwise, unless naming
     * is suppressed, one transaction comes from the naming scheme. Null results (disabled, or
     * overflow with no fallback) are dropped, and the list is created only on the first add, so
     * the result is null or non-empty.
     */
    private List<MonitoredTransaction> buildTransactionList(MatchPointResult transactionResults, EnabledFlag visitor, MatchPointProvider configProvider, boolean defaultInstalled)
    {
        boolean alternateFlow = AgentState.flowFlag != 0;

        List<MonitoredTransaction> transactions = null;
        // The normalized-name loop sits inside this branch, so normalized names are only used when
        // the definitions set is non-null.
        if (transactionResults.getDefinitions() != null)
        {
            for (CustomMatchPointDefinition defn : transactionResults.getDefinitions())
            {

                if (logger.isDebugEnabled())
                {
                    logger.debug(stringTable[12] + defn.getBusinessTransactionName()
                            + "");
                }

                // A null naming config marks these as auto-discovered inside
                // getOrCreateTransaction.
                MonitoredTransaction txn = getOrCreateTransaction(defn.getBusinessTransactionName(), null, defaultInstalled);
                if (txn != null)
                {
                    if (transactions == null)
                    {
                        transactions = new ArrayList<MonitoredTransaction>();
                    }
                    transactions.add(txn);
                }
                if (alternateFlow)
                {
                    break;
                }
            }

            if (transactionResults.getNormalizedNames() != null)
            {
                // normalized names
                for (String normalizedName : transactionResults.getNormalizedNames())
                {

                    if (logger.isDebugEnabled())
                    {
                        logger.debug(stringTable[12] + normalizedName +  "");
                    }

                    MonitoredTransaction txn = getOrCreateTransaction(normalizedName, null, defaultInstalled);
                    if (txn != null)
                    {
                        if (transactions == null)
                        {
                            transactions = new ArrayList<MonitoredTransaction>();
                        }
                        transactions.add(txn);
                    }
                    if (alternateFlow)
                    {
                        break;
                    }
                }
            }

        }
        else if (monitorContext.getCurrentRequest() == null
                || !monitorContext.getCurrentRequest().isNamingSuppressed())
        {

            // Disabled discovery returns the still-null list.
            if (!isDiscoveryEnabled(configProvider))
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace(getEntryPointType() + stringTable[13]);
                }
                return transactions;
            }

            if (logger.isTraceEnabled())
            {
                logger.trace(stringTable[14]);
            }
            // apply naming scheme
            MonitoredTransaction txn = createTransactionFromNaming(visitor, configProvider, defaultInstalled);
            if (txn != null)
            {
                if (transactions == null)
                {
                    transactions = new ArrayList<MonitoredTransaction>();
                }
                transactions.add(txn);
            }
        }

        // Transactions without a match point inherit the definition that matched this request, so
        // later tracing uses its settings.
        if (transactions != null)
        {
            // assign tracing config
            for (MonitoredTransaction transaction : transactions)
            {
                if (transaction.getMatchPoint() == null
                    && transactionResults.getMatchedDefinition() != null)
                {
                    CustomMatchPointDefinition tracing = transactionResults.getMatchedDefinition();
                    // A definition local to this agent clears the transaction's match rule and, in
                    // the normal flow, is not attached as the match point.
                    if (tracing.isLocalToAgent())
                    {
                        transaction.getMatchCriteria().setMatchRule(null);
                        if (!alternateFlow)
                        {
                            continue;
                        }
                    }
                    transaction.setMatchPoint(tracing);
                }
                if (alternateFlow)
                {
                    break;
                }
            }
        }

        return transactions;
    }

    /**
     * Reads the enabled flag of the discovery config; the config chain is assumed non-null.
     */
    protected boolean isDiscoveryEnabled (MatchPointProvider configProvider)
    {
        return configProvider.getMatchPointConfig().getDiscoveryConfig().isEnabled();
    }

    /**
     * Per-instance flag handed out by getCollector; it starts false, and volatile makes a write by
     * one thread visible to readers on other threads.
     */
    private final EnabledFlag collector = new EnabledFlag()
    {
        private volatile boolean enabled;

        public boolean isEnabled()
        {
            return enabled;
        }

        public void setEnabled(boolean enabled)
        {
            this.enabled = enabled;
        }
    };

    /**
     * Returns the same flag object on every call, so callers share its state.
     */
    public EnabledFlag getCollector()
    {
        return collector;
    }

    /**
     * Returns the constructor's context or the global monitor it fell back to.
     */
    public AgentContext getMonitorContext ()
    {
        return monitorContext;
    }

    /**
     * Returns null when no name can be computed; otherwise the naming config is passed along, so
     * when that config is non-null the transaction is not counted as auto-discovered.
     */
    protected MonitoredTransaction createTransactionFromNaming(EnabledFlag visitor, MatchPointProvider configProvider, boolean defaultInstalled)
    {
        MonitoredTransaction transaction = null;
        String btName = computeTransactionName(visitor, configProvider);
        if (null != btName)
        {
            transaction = getOrCreateTransaction(btName,
                    configProvider.getMatchPointConfig().getDiscoveryConfig().getNamingConfig(),
                    defaultInstalled);
        }
        return transaction;
    }

    /**
     * Applies exclude rules when early exclusion is off, then produces a naming-scheme name when
     * discovery is enabled. Names longer than 100 characters are cut to their first 99: a
     * 150-character name becomes 99 characters, while a 100-character name is kept whole.
     */
    protected String computeTransactionName(EnabledFlag visitor, MatchPointProvider configProvider)
    {
        // Mirrors the early-exclusion checks in the discover methods, so the rules run exactly
        // once whichever mode is set.
        if (!TransactionMonitorService4.isEarlyExclusionEnabled())
        {
            if (isExcludedByConfig(visitor, configProvider.getMatchPointConfig()))
            {
                // this request will not continue
                return null;
            }
        }

        if (isDiscoveryEnabled(configProvider))
        {
            String btName = generateNameFromScheme(visitor, configProvider);

            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[81] + btName);
            }
            if (btName != null)
            {
                if (btName.length() > 100)
                {
                    btName = btName.substring(0,99);
                }
            }
            return btName;
        }
        else
        {
            return null;
        }
    }

    /**
     * The discovery config's naming scheme is cast to NameFormatter; with no scheme configured the
     * result is null.
     */
    protected String generateNameFromScheme(EnabledFlag visitor, MatchPointProvider configProvider)
    {
        MatchPointDiscoveryConfig discoveryConfig = configProvider.getMatchPointConfig().getDiscoveryConfig();
        NameFormatter namingScheme =
                (NameFormatter) discoveryConfig.getNamingScheme();

        if (namingScheme != null)
        {
            return namingScheme.format(visitor, discoveryConfig.getNamingSchemeProperties());
        }

        return null;
    }

    /**
     * Resolves the naming scheme by type through the handler's resolver and formats the request
     * with the config's name/value pairs. With no properties an empty map is passed, so the
     * formatter never gets null; an unresolved scheme returns null.
     */
    public String generateName(EnabledFlag visitor, DiscoveryNamingConfig discoveryConfig,
            EntryPointHandler forwardingHandler)
    {

        NameFormatter discoveryScheme =
                forwardingHandler.getNamingSchemeResolver().resolve(discoveryConfig.getNamingSchemeType());
        if (discoveryScheme != null)
        {
            Map props = null;
            if (discoveryConfig.getProperties() != null)
            {
                props =
                        NameValuePair.convertNameValuePairsToMap(discoveryConfig.getProperties());
            }
            if (props == null)
            {
                props = new HashMap<String, String>();
            }

            return discoveryScheme.format(visitor, props);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns an existing or newly created transaction, or null. The registry's createTransaction
     * is tried first; otherwise the name must be enabled, and the registry must have room and no
     * lockdown, before one of three creation paths runs. On overflow or lockdown the metrics cache
     * may supply a fallback entry point.
     */
    public MonitoredTransaction getOrCreateTransaction (String btName, DiscoveryNamingConfig discoveryNamingConfig, boolean defaultInstalled)
    {
        TransactionRegistry transactionRegistry = monitorContext.getTransactionRegistry();

        MonitoredTransaction transaction = transactionRegistry.createTransaction(btName,
                getEntryPointType(), discoveryNamingConfig);
        // A non-null result from the first registry call is returned at once, skipping the
        // enabled, limit and registration steps.
        if (transaction != null)
        {
            return transaction;
        }

        // No naming config means the name came from a custom match or normalization rather than a
        // discovery naming scheme.
        boolean isAutoDiscovered = discoveryNamingConfig == null;

        if ( !monitorContext.isTransactionEnabled(btName, getEntryPointType()) )
        {
            if (logger.isDebugEnabled())
            {
                String msg = String.format(stringTable[78], new Object[]{btName, getEntryPointType()});
                logger.debug(msg);
            }
            return null;
        }

        // Active plus pending counts are compared with the limit. Example: limit 200 with 195
        // active and 5 pending gives 200 >= 200, so the request overflows.
        boolean overflowing = transactionRegistry.getActiveCount() + transactionRegistry.getPendingCount()
                >= monitorContext.getTransactionLimit();
        if ( overflowing
                || monitorContext.isBTLockdownInEffect() )
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[76] + btName + "");
                if (overflowing)
                {
                    logger.debug(stringTable[75]
                            + TransactionMonitorService4.getExitTimeout() + stringTable[77]
                            + stringTable[80]);
                    if (AgentState.flowFlag != 0) {
                        logger.debug(stringTable[79]);
                    }
                } else
                {
                    logger.debug(stringTable[79]);
                }
            }
            // Overflow is recorded on the entry-point registry before the fallback lookup, so it
            // is counted even when a fallback exists.
            monitorContext.getEntryPointRegistry().recordOverflow(btName, getEntryPointType(), isAutoDiscovered);
            transaction = monitorContext.getTransactionMetricsCache().resolveEntryPoint(btName,
                    getBusinessTransactionType(), defaultInstalled);
            // With no fallback entry point the request context is cleared so nothing is tracked
            // for it.
            if (transaction == null)
            {
                monitorContext.getCurrentContext().clearRequestContext();
            }
            return transaction;
        }

        // Auto-discovered names use createTypedTransaction; configured names use
        // createTransactionWithMetrics or createScopedTransaction depending on defaultInstalled.
        // Every path then registers the name.
        if (isAutoDiscovered)
        {
            transaction = transactionRegistry.createTypedTransaction(btName,
                getEntryPointType(), getBusinessTransactionType(), monitorContext.getTransactionMetricsCache(),
                TransactionMonitorService4.getComponentId());
            recordTransactionName(btName, isAutoDiscovered);
            return transaction;
        }
        else if (defaultInstalled)
        {
            transaction = transactionRegistry.createTransactionWithMetrics (btName, discoveryNamingConfig,
                    getEntryPointType(), getBusinessTransactionType(), monitorContext.getTransactionMetricsCache(),
                    TransactionMonitorService4.getComponentId());
            recordTransactionName(btName, isAutoDiscovered);
            return transaction;
        }
        else
        {
            transaction = transactionRegistry.createScopedTransaction (btName, discoveryNamingConfig,
                    getEntryPointType(), getBusinessTransactionType(),
                    monitorContext.getTransactionMetricsCache(),
                    TransactionMonitorService4.getComponentId());
            recordTransactionName(btName, isAutoDiscovered);
            return transaction;
        }
    }

    /**
     * Registers the name with its entry-point type and whether it was auto-discovered.
     */
    private void recordTransactionName(String btName, boolean isAutoDiscovered)
    {
        monitorContext.getEntryPointRegistry().register(btName, getEntryPointType(), isAutoDiscovered);

    }

    /**
     * Builds a transaction context from an ActivityHandle that was already placed on the current
     * context. Returns false for a null, rejected or excluded candidate, a chain over the
     * exit-call threshold, a paused or disabled agent, or a failed context creation. The handle
     * must also implement CorrelationInfo, since it is cast to one.
     */
    public boolean handleTransactionCandidate(ActivityHandle candidate)
    {
        if (candidate == null)
        {
            return false;
        }
        if (logger.isDebugEnabled())
        {
            logger.debug(stringTable[54] + candidate);
        }

        if (monitorContext.getCurrentRequest() != null && monitorContext.getCurrentRequest().isRejected())
        {
            logger.debug(stringTable[61]);
            return false;
        }

        if (candidate.isExcluded())
        {
            logger.debug(stringTable[59]);
            // Excluded candidates are marked unmonitored for this entry-point and business
            // transaction type.
            monitorContext.markUnmonitored(getEntryPointType(), getBusinessTransactionType());
            return false;
        }

        // The candidate's business transaction id is turned into a string and becomes the only
        // entry in the name list.
        String btName = "" + candidate.getBusinessTransactionId();
        List<String> nameList = new ArrayList<String>(1);
        nameList.add(btName);

        // Chains past the correlator's threshold are dropped before any context is created.
        if (shouldSkipExitCalls(candidate.getEntries()))
        {
            if (logger.isDebugEnabled()) logger.debug(stringTable[66]
                                                                    + CollectionUtils.toDisplayString(candidate.getEntries()));
            return false;
        }

        if (!monitorContext.isTimerPaused()
                && monitorContext.getConfigurationChannel().isInitializedAndAgentEnabled())
        {
            // The five leading lists are empty because a candidate supplies no call-chain data;
            // only the name list and the candidate's exit entries are passed.
            TransactionContext3 txContext = monitorContext.createTransaction(CollectionUtils.newList(),
                    CollectionUtils.newList(), CollectionUtils.newList(), CollectionUtils.newList(), CollectionUtils.newList(), nameList,
                    getBusinessTransactionType(), getEntryPointType(), candidate.getEntries());
            if (txContext == null)
            {
                return false;
            }

            // The entered-locally flag is only ever set to true here, never cleared.
            if (candidate.isEnteredLocally())
            {
                txContext.setEnteredLocally(true);
            }

            boolean isAsyncTx = candidate.isAsync();
            txContext.setName ( candidate.getName() );

            CorrelationInfo candidateCorrelationInfo = (CorrelationInfo)candidate;

            CorrelationInfo txCorrelationInfo = txContext.getCorrelationInfo();
            // Counters are copied only when the new context has correlation info and the
            // candidate's value is non-null, so existing values are not replaced with null.
            if (txCorrelationInfo != null)
            {
                AverageAsyncProcessingTimeCounter averageCounter = candidateCorrelationInfo.getAverageAsyncProcessingTimeCounter();
                if (averageCounter != null)
                {
                    txCorrelationInfo.setAverageAsyncProcessingTimeCounter (averageCounter);
                }

                EndToEndLatencyMetric latencyMetric = candidateCorrelationInfo.getEndToEndLatencyMetric();
                if (latencyMetric != null)
                {
                    txCorrelationInfo.setEndToEndLatencyMetric (latencyMetric);
                }
            }

            txContext.setGroupName (candidate.getGroupName());
            txContext.setLevel (candidateCorrelationInfo.getLabel());

            txContext.setAsync(candidate.isAsync());
            txContext.setCorrelationId(candidateCorrelationInfo.getCorrelationId());

            // Setting the current transaction is the final state change; the debug output after it
            // does not affect the result.
            monitorContext.setCurrentTransaction(txContext);

            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[39] + ExitCallSerializer.serialize(candidate.getEntries()));
                logger.debug(stringTable[57] + candidate.getName() +  "");
                logger.debug(stringTable[53] + isAsyncTx +  "");
            }
            return true;
        }
        else
        {
            monitorContext.getCurrentContext().clearRequestContext();
            return false;
        }
    }

    /**
     * Parses a boolean property, returning the default for a null or empty value.
     * Boolean.parseBoolean gives true only for "true" in any case: "TRUE" yields true, "yes"
     * yields false, and "" yields the default.
     */
    private static boolean parseBooleanProperty (String label,
            String s,
            boolean defaultValue, Logger currentLogger)
    {
        if (StringUtils.isEmpty(s))
        {
            return defaultValue;
        }

        try
        {
            return Boolean.parseBoolean(s);
        }
        catch (Exception e)
        {
            currentLogger.warn(stringTable[1]
                + label + stringTable[2] + s);
            return defaultValue;
        }
    }

    /**
     * Builds a transaction context from an upstream property string. It rejects empty or rejected
     * requests and explicit excludes, checks controller, account and application ids, parses the
     * exit-point chain, filters duplicate, expired and over-threshold chains, and then creates and
     * fills the context. Any cross-application request returns false after storing its requested
     * name, group and async flag on the current context.
     */
    public boolean handleTransactionProperties(String properties)
    {
        if (StringUtils.isEmpty(properties))
        {
            return false;
        }

        if (logger.isDebugEnabled())
        {
            logger.debug(stringTable[54] + properties);
        }

        if (monitorContext.getCurrentRequest() != null && monitorContext.getCurrentRequest().isRejected())
        {
            logger.debug(stringTable[61]);
            return false;
        }

        PropertyMap propertyMap = new PropertyMap(properties);
        // The exclude flag goes through parseBooleanProperty, so a missing value means not
        // excluded.
        String excludeValue = propertyMap.get(stringTable[33]);
        boolean exclude = parseBooleanProperty(stringTable[33], excludeValue, false, logger);
        if (exclude)
        {
            logger.debug(stringTable[59]);
            monitorContext.markUnmonitored(getEntryPointType(), getBusinessTransactionType());
            return false;
        }

        String cmc = propertyMap.get(stringTable[47]);
        String accountGUID = propertyMap.get(stringTable[73]);
        String appId = propertyMap.get(stringTable[60]);
        String servletId = monitorContext.getConfigurationChannel().getApplicationID();

        String txBTName = propertyMap.get(stringTable[28]);
        // Names in this property become the context's business transaction names.
        List<String> btNames = splitList(txBTName);
        // Always a list, possibly empty when the exit-point lists are missing or inconsistent.
        List<ExitPoint> loaderLocality = parseExitPoints(propertyMap);

        String potentialTxAsync = propertyMap.get(stringTable[8]);
        // Async entry flag from the incoming properties, false when missing.
        boolean interceptorIsAsync = StringUtils.parseBoolean(potentialTxAsync, false);
        IConfigurationChannel controller = monitorContext.getConfigurationChannel();
        if (controller != null)
        {
            String cmcFromController = controller.getControllerGUID();
            // The controller check runs only when both ids are non-empty; a missing id on either
            // side skips it. Example: incoming "a" against local "b" rejects the request, while a
            // missing incoming id passes.
            if (cmc != null && cmc.length() > 0
                    && cmcFromController != null && cmcFromController.length() > 0
                    && !cmc.equals(cmcFromController))
            {
                String logMsg = String.format(stringTable[52], new Object[] { controller.getControllerGUID(), cmc });
                // The warning event goes out once per remembered id, while the debug log line is
                // written on every mismatch.
                reportControllerMismatch(cmc, logMsg);
                logger.debug(logMsg);
                return false;
            }

            String accountFromController = controller.getAccountGUID();
            // Account ids are compared under the same rule: both must be non-empty for a mismatch
            // to reject.
            if (accountGUID != null && accountGUID.length() > 0
                    && accountFromController != null && accountFromController.length() > 0
                    && !accountGUID.equals(accountFromController))
            {
                String logMsg = String.format(stringTable[44],
                        new Object[] { controller.getAccountGUID(), accountGUID });
                reportAccountMismatch(cmc, logMsg);
                logger.debug(logMsg);
                return false;
            }
        }

        boolean servletMatches = false;
        // The application ids are compared only when both are present; if either is missing an
        // error is logged and processing continues.
        if (appId != null && servletId != null)
        {
            // verify that the application ids match
            servletMatches = appId.equals(servletId);
            if (!servletMatches)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(stringTable[63] + servletId + stringTable[70] + appId + "");
                }

                // Cross-application handling needs an account id in the properties and cross-app
                // correlation turned on.
                if (accountGUID != null
                    && TransactionMonitorService4.isCrossAppCorrelationEnabled())
                {
                    if (loaderLocality.size() > 0)
                    {
                        // The last exit point in the chain is the hop that reached this
                        // application.
                        ExitPoint lastExitPoint = loaderLocality.get(loaderLocality.size() - 1);
                        String exitPointName = lastExitPoint.getIdentifier();
                        String potentiallyNullExitPointSuffix = null;
                        if (exitPointName.startsWith( "" ))
                        {
                            potentiallyNullExitPointSuffix = exitPointName
                                .substring( "".length());
                            exitPointName = null;
                        }

                        // The breadcrumb is recorded before the sync-service check below, for
                        // every chain that has at least one exit point.
                        recordCrossAppBreadCrumb( appId,
                                lastExitPoint, propertyMap,
                                controller, interceptorIsAsync );

                        TransactionExitPointType loaderType = lastExitPoint.getType();
                        boolean brokeredCall;
                        // JMS, .NET messaging and RabbitMQ calls count as brokered, like the same
                        // type test in recordCrossAppBreadCrumb.
                        brokeredCall = loaderType == TransactionExitPointType.JMS
                            || loaderType == TransactionExitPointType.DOTNETMessaging
                            || loaderType == TransactionExitPointType.RABBITMQ;

                        // Unresolved-component bookkeeping applies only to synchronous,
                        // non-brokered calls that carry a sync service id.
                        if ( !interceptorIsAsync && !brokeredCall)
                        {
                            String syncServiceId = propertyMap.get(stringTable[11]);

                            if ( syncServiceId != null )
                            {
                                final boolean prefixedExitPointName = StringUtils.startsWith(exitPointName, (CharSequence) stringTable[27]);
                                if ( prefixedExitPointName ||
                                        !StringUtils.isEqual(potentiallyNullExitPointSuffix, servletId))
                                {
                                    // Long.parseLong throws NumberFormatException on a non-numeric
                                    // value, which leaves this method.
                                    BackendIdentity identity = new BackendIdentity(Long.parseLong(syncServiceId));
                                    boolean isRegistered = exitCallTracker.getUnresolvedComponentIds().contains(identity.getId());

                                    // A backend already in the unresolved-id set is not marked
                                    // again; otherwise it is marked only when the tracker reports
                                    // it unresolved.
                                    if ( !isRegistered && exitCallTracker.isUnresolved(identity) )
                                    {
                                        ExitCallRegistry2 exitCallReg = exitCallTracker;
                                        logger.info(String.format(stringTable[58], exitPointName,
                                                potentiallyNullExitPointSuffix, servletId, identity));
                                        exitCallReg.markComponentUnresolved(identity.getId());
                                    }
                                }
                            }
                        }
                    }

                    // The requested name, group and async flag are stored on the current context
                    // even though the method returns false below.
                    TransactionContext ctxt = monitorContext.getCurrentContext();
                    String txName = propertyMap.get(stringTable[62]);
                    if (txName != null)
                    {
                        ctxt.setRequestedTransactionName (txName);
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(String.format(stringTable[51], txName, appId));
                        }
                    }

                    String groupName = propertyMap.get(stringTable[41]);
                    if (groupName != null)
                    {
                        ctxt.setRequestedGroupName (groupName);
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(String.format(stringTable[68], groupName, appId));
                        }
                    }

                    String aif = propertyMap.get(stringTable[37]);
                    boolean asyncFlag = parseBooleanProperty(stringTable[37], aif, false, logger);
                    ctxt.setAsync (asyncFlag);
                    if (asyncFlag &&
                            logger.isDebugEnabled())
                    {
                        logger.debug(stringTable[31]);
                    }

                }
                // A request from another application is never joined to an upstream transaction by
                // this method.
                return false;
            }
        }
        else
        {
            // With either application id missing, an error is logged and the request continues as
            // if the ids matched.
            String errorMessage = stringTable[34] + properties + stringTable[55]
                    + stringTable[40] + servletId + stringTable[70] + appId + "";
            logger.error(errorMessage);
        }

        String callChain = propertyMap.get(stringTable[48]);
        String servletName = propertyMap.get(stringTable[72]);
        String uriPrefix = propertyMap.get(stringTable[43]);
        String callerChain = propertyMap.get(stringTable[45]);

        String userNames = propertyMap.get(stringTable[50]);
        String enteredBy = propertyMap.get(stringTable[35]);
        String correlationIdProperty = propertyMap.get(stringTable[64]);

        // Each comma-separated property becomes a list passed to createTransaction in a fixed
        // order.
        List<String> cmcNames = splitList(callChain);
        List<String> sNames = splitList(servletName);
        List<String> uniquePaths = splitList(uriPrefix);
        List<String> callchains = splitList(callerChain);
        List<String> users = splitList(userNames);
        String exitPointSuffix = propertyMap.get(stringTable[36]);
        // A non-empty suffix marks the chain as terminal; the suffix is appended as an extra exit
        // point further down.
        boolean interceptorTerminal = !StringUtils.isEmpty(exitPointSuffix);

        // A chain needs at least one exit point or a terminal suffix; otherwise the request is
        // marked unmonitored.
        if (loaderLocality.size() == 0
                && !interceptorTerminal)
        {
            logger.info(stringTable[71] + properties + stringTable[56]);
            monitorContext.markUnmonitored(getEntryPointType(), getBusinessTransactionType());
            return false;
        }
        // Duplicate detection uses the chain and the incoming correlation id; duplicates return
        // false without marking anything.
        if (monitorContext.isDuplicateRequest(loaderLocality, correlationIdProperty))
        {
            return false;
        }

        // Only synchronous, non-terminal chains are recorded as incoming exit points, and
        // recording happens before the suffix is appended, so the recorded list never holds it.
        if (!interceptorIsAsync
                && !interceptorTerminal)
        {
            monitorContext.recordIncomingExitPoints(loaderLocality);
        }

        // A sync service id from a previous session marks the request unmonitored.
        if (isExpiredTransaction(propertyMap))
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[65] + CollectionUtils.toDisplayString(loaderLocality));
            }
            monitorContext.markUnmonitored(getEntryPointType(), getBusinessTransactionType());
            return false;
        }

        // The threshold is checked before the suffix is appended, so the appended point does not
        // count toward it.
        if (shouldSkipExitCalls(loaderLocality))
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[66] + CollectionUtils.toDisplayString(loaderLocality));
            }
            return false;
        }

        if (interceptorTerminal)
        {
            appendExitPoint(loaderLocality, exitPointSuffix);
        }

        // Same agent-state gate as in handleTransactionCandidate; failing it clears the request
        // context.
        if (!monitorContext.isTimerPaused()
                && monitorContext.getConfigurationChannel().isInitializedAndAgentEnabled())
        {
            TransactionContext3 txContext = monitorContext.createTransaction(cmcNames, sNames, uniquePaths, callchains, users,
                    btNames, getBusinessTransactionType(), getEntryPointType(), loaderLocality);

            if (txContext == null)
            {
                return false;
            }

            txContext.setAsyncEntry (interceptorIsAsync);

            if (enteredBy != null)
            {
                // Only the exact lowercase "true" sets entered-locally; "TRUE" is ignored here,
                // unlike parseBooleanProperty.
                if(Boolean.TRUE.toString().equals(enteredBy))
                {
                    txContext.setEnteredLocally (true);
                }
            }

            String blockedEntryPoint = propertyMap.get(stringTable[69]);
            if (blockedEntryPoint != null)
            {
                txContext.setBlockedEntryPoint(StringUtils.parseBoolean(blockedEntryPoint, false));
            }

            // This key is the one the cross-app path stores as the requested transaction name;
            // here it becomes the context's name and id.
            String txId = propertyMap.get(stringTable[62]);
            String customBTConfig = propertyMap.get(stringTable[37]);
            // The same async property as in the cross-app path; when true it sets the context
            // async further down.
            boolean aif = parseBooleanProperty(stringTable[37], customBTConfig, false, logger);

            String stateOn = propertyMap.get(stringTable[67]);
            boolean cts = parseBooleanProperty(stringTable[67], stateOn, false, logger);

            String snapOn = propertyMap.get(stringTable[49]);
            boolean dts = parseBooleanProperty(stringTable[49], snapOn, false, logger);

            String level = propertyMap.get(stringTable[38]);
            // A level is only applied when present, so an absent property keeps the context's
            // existing level.
            if ( level != null )
            {
                txContext.setLevel (level);
            }
            txContext.setName ( txId );
            txContext.setGroupName (propertyMap.get(stringTable[41]));

            // keep the raw property string on the context
            txContext.setProperties (properties);

            // With the feature mode off the registry assigns the context id from the incoming
            // transaction id.
            if (!isFeatureEnabled())
            {
                TransactionMonitorService4.getTransactionRegistry().assignContextId(txContext, txId);
            }

            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[32] + propertyMap.get(stringTable[38]));
            }
            // The async flag is only ever set to true here, never cleared.
            if ( aif )
            {
                txContext.setAsync (true);
            }

            // Snapshot flags from the properties take effect only while hotspot snapshots are
            // enabled.
            if (HotspotSnapshotManager.hotspotEnabled)
            {
                if (cts)
                {
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(stringTable[42] + txContext.toString());
                    }
                    txContext.setCollectSnapshot( true );
                }

                if (dts)
                {
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(stringTable[46] + txContext.toString());
                    }
                    txContext.setDetailSnapshot( true );
                }
            }

            // The context becomes current only after every flag has been applied.
            monitorContext.setCurrentTransaction(txContext);

            if (logger.isDebugEnabled())
            {
                logger.debug(stringTable[30] + callChain
                        + "" + txBTName + "");
                logger.debug(stringTable[39] + ExitCallSerializer.serialize(loaderLocality));
                logger.debug(stringTable[57] + txId +  "");
                logger.debug(stringTable[53] + aif +  "");
            }

            return true;
        }
        else
        {
            monitorContext.getCurrentContext().clearRequestContext();
            return false;
        }
    }

    /**
     * Raises a warning event only for a key not seen before; the key is remembered before the
     * event is sent.
     */
    private void reportControllerMismatch(String cmc, String logString)
    {
        if (!mismatchedControllerGuids.contains(cmc))
        {
            CollectionUtils.add ( mismatchedControllerGuids, cmc );
            raiseWarningEvent(logString);
        }
    }

    /**
     * Same once-per-key behaviour as reportControllerMismatch, using its own set.
     */
    private void reportAccountMismatch(String accountGUID, String logAndEvent)
    {
        if (!mismatchedAccountGuids.contains(accountGUID))
        {
            CollectionUtils.add ( mismatchedAccountGuids, accountGUID );
            raiseWarningEvent(logAndEvent);
        }
    }

    /**
     * Builds a WARN agent event stamped with the current clock time, sets its subtype, and passes
     * it with the event publisher and the monitor's service context to an EventRetryTask. Delivery
     * is attempted directly on the calling thread.
     */
    private void raiseWarningEvent(String logAndEvent)
    {
        // Log a Warning event
        AgentEventData eventData = new AgentEventData(Clock.currentTimeMillis(),
                NotificationSeverity.WARN, EventType.AGENT_EVENT, null, logAndEvent);
        eventData.setSubType(stringTable[74]);
        EventPublisher eventPublisher = AgentConfiguration.getEventPublisher();
        final EventRetryTask runnable = new EventRetryTask(eventData,
                (AgentRuntimeApi) TransactionMonitorService4.getInstance().getServiceContext(), eventPublisher);
        runnable.attemptDelivery();
    }

    /**
     * Checks the sync service id of the incoming properties against the monitor context.
     * @param pm
     * @return <code>false</code> when no sync service id is present
     */
    private boolean isExpiredTransaction (PropertyMap pm)
    {
        // An empty or missing sync service id never counts as expired; otherwise it is parsed as a
        // long session time and checked by the monitor's isPreviousSession.
        String syncServiceId = pm.get (stringTable[11]);
        if ( StringUtils.isEmpty(syncServiceId) )
        {
            return false;
        }

        long sessionTime = StringUtils.parseLong (syncServiceId);
        return monitorContext.isPreviousSession(sessionTime);
    }

    /**
     * Add a supplemental exit point to the list of exit points, thereby extending the
     * call-chain.
     * @param exitCallList
     * @param exitPointName
     */
    private void appendExitPoint (List<ExitPoint> exitCallList, String exitPointName)
    {
        boolean alternateFlow = AgentState.flowFlag != 0;

        // Handles three cases: an empty list gets a new exit point; an async last exit point takes
        // the name as its correlation id instead of growing the list; otherwise a new exit point
        // is added. Example: [A sync] plus "x" gives [A, x]; [A async] plus "x" gives [A with
        // correlation x]. Under the alternate flow the early returns are skipped and later steps
        // also run.
        if (!StringUtils.isEmpty(exitPointName))
        {
            if (exitCallList.isEmpty())
            {
                ExitPoint exitPoint = new ExitPoint (TransactionMonitorService4.getComponentIdString(),
                        exitPointName, (TransactionExitPointType) null, (String) null);
                exitCallList.add (exitPoint);

                if ( !alternateFlow )
                {
                    return;
                }
            }

            ExitPoint lastExitPoint = exitCallList.get (exitCallList.size() - 1);
            if (lastExitPoint.isAsync())
            {
                // we can append
                lastExitPoint.setCorrelationId (exitPointName);

                if ( !alternateFlow )
                {
                    return;
                }
            }

            ExitPoint exitPoint = new ExitPoint (
                    TransactionMonitorService4.getComponentIdString(), exitPointName,
                    (TransactionExitPointType) null, (String) null);
            exitCallList.add (exitPoint);
        }
    }

    /**
     * Delegates to the correlator's threshold test; protected so subclasses can change the limit
     * check.
     */
    protected boolean shouldSkipExitCalls (List<ExitPoint> exitCallList)
    {
        return ExitCallCorrelator.exceedsThreshold(exitCallList);
    }

    /**
     * @param pm
     * @return A non-null list
     */
    protected List<ExitPoint> parseExitPoints (PropertyMap pm)
    {
        boolean alternateFlow = AgentState.flowFlag != 0;

        // Builds exit points from parallel comma-separated lists and always returns a list. The
        // stringTable[7] list gives each point's first constructor argument, the stringTable[3]
        // list is parsed into the exit type, the stringTable[6] list gives the id, and display
        // names come from stringTable[5] when present.
        List<ExitPoint> exitCalls = new CompatArrayList();

        String txChainTypeProperty = pm.get (stringTable[7]);
        List<String> exitTypes = splitList(txChainTypeProperty);

        String exitPointsProperty = pm.get (stringTable[3]);
        List<String> rawExitPoints = splitList(exitPointsProperty);

        String exitCallDisplayNames = pm.get (stringTable[5]);
        List<String> exitCallDisplayNamesList = splitList(exitCallDisplayNames);

        String exitPointsIds = pm.get (stringTable[6]);
        List<String> exitIds = splitList(exitPointsIds);

        Map<Integer,String> exitCallLocationsToIndices = null;
        boolean stackTraceRequested = isFeatureEnabled();

        // Stack-symbol indices are parsed only in feature mode or when the kernel has stack
        // symbols enabled.
        if (stackTraceRequested || kernelContext.isStackSymbolsEnabled())
        {
            String stackSymbolsProperty = pm.get (stringTable[4]);
            exitCallLocationsToIndices = parseIndexedMap(stackSymbolsProperty);
        }

        // The lists must line up: as many ids as entries, at least as many raw types, and display
        // names either absent or at least as many. Example: two entries with one id fails, and an
        // empty list is returned after a warning.
        if (exitTypes.size() != exitIds.size()
                || rawExitPoints.size() < exitTypes.size()
                || (!exitCallDisplayNamesList.isEmpty() && exitCallDisplayNamesList.size() < exitTypes.size()))
        {
            logger.warn(stringTable[10] + StringUtils.join(exitTypes)
                    + stringTable[9] + StringUtils.join(exitIds));
            return exitCalls;
        }

        for (int i = 0; i < exitTypes.size(); i++)
        {
            TransactionExitPointType exitType = (TransactionExitPointType) ExitPointNames.enumValueOf(
                    TransactionExitPointType.class, rawExitPoints.get(i));
            String refName = exitTypes.get(i);
            String exitId = exitIds.get(i);

            // get the name for the exit type
            String exitPointName;
            // Without display names the exit type's text is used as the name.
            if (exitCallDisplayNamesList.isEmpty())
            {
                exitPointName = ExitPointNames.nullSafeToString(exitType, exitType);

                if ( alternateFlow )
                {
                    exitPointName = exitCallDisplayNamesList.get(i);
                }
            }
            else
            {
                exitPointName = exitCallDisplayNamesList.get(i);
            }

            ExitPoint exitPoint = new ExitPoint(refName, exitId,
                    exitType, exitPointName);

            if ((kernelContext.isStackSymbolsEnabled() || stackTraceRequested)
                    && exitCallLocationsToIndices != null)
            {
                // Stack-symbol keys are 1-based, so the first exit point (i = 0) looks up key 1.
                String stackSymbolIndex = exitCallLocationsToIndices.get(i+1); // 1 based
                exitPoint.setQualifier(stackSymbolIndex);
            }

            exitCalls.add (exitPoint);

            if ( alternateFlow )
            {
                break;
            }
        }

        // When the flag read under stringTable[8], the same key as the async entry flag, is true,
        // one more exit point is appended from the last raw type and last id. Unlike the loop, it
        // takes the id as its first argument and this component's id as its second.
        String interceptorTerminal = pm.get (stringTable[8]);
        if (StringUtils.parseBoolean(interceptorTerminal, false)
                && !rawExitPoints.isEmpty() && !exitIds.isEmpty())
        {
            String lastType = rawExitPoints.get(rawExitPoints.size() - 1);
            TransactionExitPointType type = (TransactionExitPointType)
                ExitPointNames.enumValueOf(TransactionExitPointType.class, lastType);
            // get the name for the exit type
            String exitPointName;
            if (exitCallDisplayNamesList.isEmpty())
            {
                exitPointName = lastType;

                if ( alternateFlow )
                {
                    exitPointName = exitCallDisplayNamesList.get(
                            exitCallDisplayNamesList.size() - 1);
                }
            }
            else
            {
                exitPointName = exitCallDisplayNamesList.get(
                        exitCallDisplayNamesList.size() - 1);
            }

            String exitId = exitIds.get(exitIds.size() - 1);
            ExitPoint exitPoint = new ExitPoint(exitId, TransactionMonitorService4.getComponentIdString(),
                    type, exitPointName);
            exitCalls.add (exitPoint);
        }

        return exitCalls;
    }

    /**
     * Reads the monitor service's static demarcator mode flag; it controls stack-symbol parsing
     * and context id assignment.
     */
    public boolean isFeatureEnabled ()
    {
        return TransactionMonitorService4.newDemarcatorMode;
    }

    /**
     * Shared comma-list splitter used for every list property in this class.
     */
    protected static List<String> splitList (String commaSepList)
    {
        return StringUtils.splitToList(commaSepList);
    }

    /**
     * Parses the stack-symbol property into a map from 1-based exit-point position to symbol
     * index.
     */
    private Map<Integer,String> parseIndexedMap (String property)
    {
        return CorrelationFormatter.parse(property);
    }


    /**
     * Registers a listener with the transaction registry.
     * @param listener
     */
    public void registerListener (EntryPointDefinition listener)
    {
        // Adds the definition as match criteria on the monitor's transaction registry.
        TransactionRegistry txRegistry = monitorContext.getTransactionRegistry();
        txRegistry.addMatchCriteria (listener);
    }

    /**
     * Unregisters a listener from the transaction registry.
     * @param listener
     */
    public void unregisterListener (EntryPointDefinition listener)
    {
        // Removes the definition from the same registry that registerListener adds it to.
        TransactionRegistry txRegistry = monitorContext.getTransactionRegistry();
        txRegistry.removeMatchCriteria (listener);
    }

    /**
     * Records a cross-application bread crumb on the current transaction context.
     * @param cmc
     * @param loaderLocality
     * @param pm
     * @param configChannel
     * @param asyncCandidate
     */
    public static void recordCrossAppBreadCrumb (String cmc,
            ExitPoint loaderLocality,
            PropertyMap pm,
            IConfigurationChannel configChannel,
            boolean asyncCandidate)
    {
        // Static, so it reads the global monitor's current context rather than this instance's.
        // Its first argument receives the incoming application id from
        // handleTransactionProperties.
        boolean alternateFlow = AgentState.flowFlag != 0;
        AgentContext agentCtxt = TransactionMonitorService4.getTransactionMonitor();
        TransactionContext ctxt = agentCtxt.getCurrentContext();

        // Only the first breadcrumb per context is kept; an existing one leaves the method without
        // changes.
        if (ctxt.getCrossAppBreadCrumb() == null)
        {
            ControllerVersion version = configChannel.getControllerVersion();
            TransactionExitPointType exitPointType = loaderLocality.getType();
            List<String> exitCallIds = splitList(pm.get(stringTable[6]));
            if (exitCallIds.size() > 0)
            {
                String exitCallId = exitCallIds.get(exitCallIds.size() - 1);
                // An async call counts as brokered when the last exit-call id carries both table
                // markers; JMS, .NET messaging and RabbitMQ calls are always brokered.
                boolean isBrokered = asyncCandidate
                        && exitCallId.startsWith( stringTable[27] )
                        && exitCallId.endsWith( stringTable[29] );
                if (exitPointType == TransactionExitPointType.JMS
                    || exitPointType == TransactionExitPointType.DOTNETMessaging
                    || exitPointType == TransactionExitPointType.RABBITMQ)
                {
                    isBrokered = true;
                }
                // Example: a 4.0.5 controller gets a breadcrumb for a JMS call but not for a
                // synchronous HTTP call; a 4.1.0 or newer controller gets both. A null version
                // gets none.
                if (version != null
                        && (version.isAtLeast(VERSION_4_1_0)
                        || (isBrokered && version.isAtLeast(VERSION_4_0_3))
                        ))
                {
                    List<String> exitPoints = splitList(pm.get(stringTable[7]));
                    if (exitPoints.size() > 0)
                    {
                        String exitPoint = exitPoints.get(exitPoints.size() - 1);

                        // A non-empty value under the same key used for business transaction names
                        // is required to build the breadcrumb.
                        String blocked = pm.get(stringTable[28]);
                        if (blocked != null && !blocked.equals(""))
                        {
                            String txId = null;
                            CrossAppBreadCrumb.CallType calltype = isBrokered ? CrossAppBreadCrumb.CallType.ASYNC
                                                                          : CrossAppBreadCrumb.CallType.SYNC;
                            // The transaction id is the exit-call id when it carries both markers,
                            // otherwise the sync service id property.
                            if (exitCallId.startsWith(stringTable[27])
                                && exitCallId.endsWith(stringTable[29])) {
                                txId = exitCallId;
                                if (alternateFlow) {
                                    txId = pm.get(stringTable[11]);
                                }
                            }else {
                                txId = pm.get(stringTable[11]);
                            }
                            CrossAppBreadCrumb crossAppBreadCrumb = new CrossAppBreadCrumb(
                                    cmc, txId, exitPointType,
                                    loaderLocality.getIdentifier(), exitPoint, blocked,
                                    configChannel.getComponentIDString(), calltype);
                            ctxt.setCrossAppBreadCrumb(crossAppBreadCrumb);
                            if (logger.isDebugEnabled())
                            {
                                String mesg = String.format(stringTable[26], crossAppBreadCrumb);
                                logger.debug(mesg);
                            }
                            if (!alternateFlow)
                            {
                                return;
                            }
                        }
                        // Reached when the required value is missing or empty, or under the
                        // alternate flow after a breadcrumb was set.
                        logger.warn(stringTable[25]);
                    }
                }
            }
        }
    }

    /**
     * Copies the string into a new char array; a one-character array first gets an extra XOR with
     * 98.
     */
    private static char[] toDecodeBuffer(String s) {
        char[] charArr = s.toCharArray();
        if (charArr.length < 2) charArr[0] = (char) (charArr[0] ^ 98);
        return charArr;
    }

    /**
     * Turns the array into text by XORing each char with a key that cycles through five values by
     * position; the array is changed in place, and the result is interned so equal entries share
     * one String instance.
     */
    private static String decryptString(char[] charArr) {
        int key;
        char[] decryptBuffer = charArr;
        for (int i = 0, max = decryptBuffer.length; i < max; ++i) {
            switch (i % 5) {
                case 0: key = 78; break;
                case 1: key = 3; break;
                case 2: key = 19; break;
                case 3: key = 111; break;
                default: key = 98; break;
            }
            decryptBuffer[i] = (char) (decryptBuffer[i] ^ key);
        }
        return new String(decryptBuffer).intern();
    }
}
