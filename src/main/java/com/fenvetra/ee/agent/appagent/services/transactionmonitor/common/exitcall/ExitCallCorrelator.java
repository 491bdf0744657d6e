/*
 * Builds the correlation header strings that ride on outgoing exit calls and responses, and parses
 * such a header on an incoming request into a new current transaction. Every public buildHeader
 * overload funnels into the protected ten-argument buildHeader. That method either extends a
 * header prefix cached in the context's DiscoveryRule or assembles a full PropertyMap from
 * configuration, business transaction and the exit-point chain, caching a fresh prefix for later
 * calls. buildResponseHeader and buildCorrelationHeader follow the same shape, and each public
 * builder turns an ExitCallException into the disabled header through buildErrorHeader.
 * processCorrelation reverses the encoding with parseExitPoints and installs the transaction that
 * resolveTransaction then returns, while the static selfServiceStatus is resolved lazily and
 * shared by all calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndToEndLatencyMetric;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallSerializer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionStringConverter.ConversionType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiscoveryRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionStringConverter;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for constructing or parsing entry header strings.
 *
 */
@Deprecated
public class ExitCallCorrelator
{
	/**
	 * The logger category comes from the same xorDecrypt and stringToChars pair that fills the
	 * strings table.
	 */
	private static final Logger logger = Logger.getLogger(xorDecrypt(stringToChars("")));
	/**
	 * Headroom added to the summed exit-point lengths in exceedsThreshold before they are compared
	 * with the agent's maximum correlation header size.
	 */
	public static final int OFFSET = 51;

	/**
	 * Shared by every call and thread; appendNodeId replaces UNDETERMINED on first use, and
	 * because resolveSelfService returns UNDETERMINED when it throws, a failed lookup is retried
	 * on the next header build.
	 */
	private static TransactionCorrelator.SelfServiceStatus selfServiceStatus = TransactionCorrelator.SelfServiceStatus.UNDETERMINED;


	/**
	 * Header keys, log prefixes and format strings, read by fixed index all through the class (the
	 * highest index read is 64); writers and readers must use the same index for a key, e.g. the
	 * sequence id is written and parsed back under index 8.
	 */
	private static final String[] strings = new String[]{
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
			xorDecrypt(stringToChars("")), xorDecrypt(stringToChars(""))
	};

	/**
	 * Walks from the agent singleton down to the configuration channel; a Throwable anywhere on
	 * that chain is logged with the format at index 19 and yields UNDETERMINED instead of a guess.
	 */
	private static final TransactionCorrelator.SelfServiceStatus resolveSelfService()
	{
		TransactionCorrelator.SelfServiceStatus selfService = TransactionCorrelator.SelfServiceStatus.UNDETERMINED;

		try
		{
			selfService = JavaAgent.getInstance().getKernel().getConfigManager().getIConfigChannel().isSelfService() ?
					TransactionCorrelator.SelfServiceStatus.ENABLED :
					TransactionCorrelator.SelfServiceStatus.DISABLED;
		}
		catch (Throwable e)
		{
			logger.error(String.format(strings[19], e), e);
		}

		return selfService;
	}

	public static String buildHeader(TransactionContext3 txnContext, TransactionNode txnNode)
	{
		// Takes the exit point type, name and async flag from the node, then descends the overload
		// chain.
		return buildHeader(txnContext, txnNode.getExitPointType(), txnNode.getName4(), txnNode.isAsync());
	}

	public static String buildHeader(TransactionContext3 txnContext,
	                                 TransactionExitPointType txnType, String exitPointName, boolean isAsync)
	{
		// The context's sequence number is cast to int; the explicit-number overloads let callers
		// supply their own instead.
		return buildHeader(txnContext, txnType, exitPointName, (int) txnContext.getSequenceNumber(), isAsync);
	}

	public static String buildHeader(TransactionContext3 txnContext,
	                                 TransactionExitPointType txnType, String exitPointName,
	                                 int sequenceNumber,
	                                 boolean isAsync)
	{
		// Defaults forAppAgent to false, so the header gets no app-agent marker under key 13.
		return buildHeader(txnContext, txnType, exitPointName, sequenceNumber, false, isAsync);
	}

	public static String buildHeader(TransactionContext3 txnContext, TransactionExitPointType txnType,
	                                 String exitPointName,
	                                 int sequenceNumber, boolean forAppAgent, boolean isAsync)
	{
		// Defaults forExabus to false and routes to the overload that uses the transaction monitor
		// as agent context.
		return buildHeader(txnContext, txnType, exitPointName, sequenceNumber, forAppAgent, false, isAsync);
	}

	public static String buildHeader(TransactionContext3 txnContext, TransactionExitPointType txnType,
	                                 String exitPointName,
	                                 String exitPointIdentifier,
	                                 int sequenceNumber, boolean forAppAgent, boolean isAsync)
	{
		// Defaults forExabus to false while keeping the caller's exit point identifier.
		return buildHeader(txnContext, txnType, exitPointName, exitPointIdentifier, sequenceNumber, forAppAgent, false, isAsync);
	}

	public static String buildHeader(TransactionContext3 txnContext, TransactionExitPointType txnType,
	                                 String exitPointName,
	                                 String exitPointIdentifier,
	                                 int sequenceNumber, boolean forAppAgent, boolean forExabus, boolean isAsync)
	{
		// The protected builder takes identifier before exitPointName, so here exitPointName
		// becomes the identifier and exitPointIdentifier becomes the exit point name; the
		// component id comes from TransactionMonitorService4 rather than the channel.
		String result = null;
		try
		{
			AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();
			result =
					buildHeader(txnContext, txnType, exitPointName, exitPointIdentifier, sequenceNumber, forAppAgent,
							forExabus, isAsync, agentContext.getConfigurationChannel(),
							TransactionMonitorService4.getComponentIdString());
		}
		catch (ExitCallException e)
		{
			// An ExitCallException never reaches the caller: it is reported once through
			// buildErrorHeader and the disabled header is sent instead.
			result = buildErrorHeader(e, txnContext);
		}
		return result;
	}

	public static String buildHeader(TransactionContext3 txnContext, TransactionExitPointType txnType,
	                                 String exitPointName, int sequenceNumber,
	                                 boolean forAppAgent, boolean forExabus, boolean isAsync)
	{
		// Supplies the transaction monitor as the agent context.
		return buildHeader(txnContext, txnType, exitPointName, sequenceNumber, forAppAgent,
				forExabus, isAsync, TransactionMonitorService4.getTransactionMonitor());
	}

	public static String buildHeader(TransactionContext3 txnContext, TransactionExitPointType txnType,
	                                 String exitPointName, int sequenceNumber,
	                                 boolean forAppAgent, boolean forExabus, boolean isAsync,
	                                 AgentContext agentContext)
	{
		// Unlike the identifier-taking overload, this one passes the exit point type's string form
		// as identifier and takes the component id from the agent context's configuration channel.
		String result = null;
		try
		{
			result =
					buildHeader(txnContext, txnType, ExitPointNames.nullSafeToString(txnType, txnType), exitPointName, sequenceNumber,
							forAppAgent, forExabus, isAsync,
							agentContext.getConfigurationChannel(), agentContext.getConfigurationChannel().getComponentIDString());
		}
		catch (ExitCallException e)
		{
			result = buildErrorHeader(e, txnContext);
		}
		return result;
	}

	/**
	 * Builds the correlation header for an exit call of the given transaction.
	 */
	protected static String buildHeader(TransactionContext3 txnContext, TransactionExitPointType txnType,
	                                    String identifier, String exitPointName,
	                                    int sequenceNumber, boolean forAppAgent, boolean forExabus, boolean isAsync,
	                                    IConfigurationChannel configurationChannel, String toComponentId)
			throws ExitCallException
	{
		// If the context already holds a DiscoveryRule, its name is a header prefix built by an
		// earlier call, and only per-call fields are appended; otherwise the full header is built
		// here and may leave a new rule behind for the next exit call on the same context.
		boolean isDbTxn = txnContext.isDbTransaction();


		TransactionNode businessFilter = txnContext.getTransactionNode();
		// An excluded transaction node short-circuits to the disabled header before any other
		// field is computed.
		if (businessFilter != null && businessFilter.isExcluded())
		{
			return disabledHeader();
		}

		if (forExabus && !exitPointName.startsWith(""))
		{
			exitPointName = "" + exitPointName;
		}


		DiscoveryRule discoveryRule = txnContext.getDiscoveryRule();
		if (discoveryRule != null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(strings[17] + discoveryRule.toString());
			}
			// Fast path: the map is created over a buffer already holding the rule's name, which
			// the full path set to the header built up to just before the sequence id.
			StringBuilder headerBuffer = new StringBuilder(128);
			headerBuffer.append(discoveryRule.getName());
			PropertyMap headerMap = new PropertyMap(headerBuffer);
			if (forAppAgent)
			{
				headerMap.put(strings[13], strings[1]);
			}

			// Sequence id and transaction value change with every call, which is why the full path
			// writes them only after caching its prefix, and why they are added here each time.
			headerMap.put(strings[8], buildSequenceId(txnContext, sequenceNumber));
			headerMap.put(strings[4], getTransactionValue(txnContext));

			// The segment flag goes in only when the rule is not resolved; the full path marks the
			// rule resolved exactly when it wrote that flag into the cached prefix, so this check
			// prevents a second copy.
			if (!discoveryRule.isResolved() && txnContext.isSegmented())
			{
				if (!txnContext.isSegmentInherited())
				{
					headerMap.put(strings[15], Boolean.toString(true));
				}
			}

			if (isDbTxn)
			{
				headerMap.put(strings[2], Boolean.toString(true));
			}

			// Chain fields come from what appendExitCallData stored in the rule: matches hold the
			// component names ending with this component, group their joined form, target the
			// types, pattern the identifiers, alias the node ids, and source any serialized
			// correlation ids.
			appendHeaderFields(txnType, identifier, exitPointName, discoveryRule.getMatches(),
					discoveryRule.getGroup(), discoveryRule.getTarget(),
					discoveryRule.getPattern(), discoveryRule.getAlias(),
					headerMap, isAsync, discoveryRule.getSource());

			if (logger.isDebugEnabled())
			{
				logger.debug(strings[11] + headerMap.asString() + "");
			}

			// The latency flag is added after the chain fields, immediately before the map is
			// serialized.
			appendLatencyFlag(txnContext, headerMap);
			return headerMap.asString();
		}
		else
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(strings[12]);
			}
		}

		// Full path: application id first, then controller and account ids, then the node id when
		// self-service is on.
		PropertyMap headerMap = new PropertyMap();
		String appKey = configurationChannel.getApplicationID();
		headerMap.put(strings[10], appKey);

		appendIdentity(headerMap);
		appendNodeId(headerMap);

		// The transaction id is written only for a context that is not excluded and actually has
		// one.
		if (!txnContext.isExcluded() && txnContext.getTransactionId() != null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(strings[6] + txnContext.getTransactionId());
			}
			headerMap.put(strings[7], String.valueOf(txnContext.getTransactionId()));
		}

		MonitoredTransaction bTxn = txnContext.getOrigin();
		// A business transaction with an id gets a new DiscoveryRule stored on the context; that
		// rule is what sends later buildHeader and buildResponseDetails calls for this context
		// down their cached-prefix paths.
		if (bTxn != null && bTxn.hasId())
		{
			discoveryRule = new DiscoveryRule();
			txnContext.setDiscoveryRule(discoveryRule);
			String txnId = TransactionStringConverter.convert(bTxn, ConversionType.ID);
			headerMap.put(strings[18], txnId);
			// Cross-app wins over segmentation; the segment flag is written into the prefix and
			// the rule marked resolved so that the fast path does not add it again.
			if (txnContext.isCrossApp())
			{
				if (logger.isDebugEnabled())
				{
					logger.debug(strings[9] + txnContext.toString());
				}

				headerMap.put(strings[3], Boolean.toString(true));
			}
			else if (txnContext.isSegmented())
			{
				headerMap.put(strings[15], Boolean.toString(true));
				discoveryRule.markResolved();
			}


			if (txnContext.isMarkedForCorrelation())
			{
				headerMap.put(strings[14], Boolean.toString(true));
			}
			headerMap.put(strings[0], txnContext.getCapsId());
			// the rule keeps the header built so far, before the sequence id
			discoveryRule.setName(headerMap.asString());
			// Written after setName so the cached prefix never carries a stale sequence id.
			headerMap.put(strings[8], buildSequenceId(txnContext, sequenceNumber));
		}
		else
		{
			// Without an id the business transaction travels by name, component, type and match
			// criteria, under the keys processCorrelation reads back; no rule is created, so the
			// next call rebuilds the full header.
			if (bTxn != null && !bTxn.hasId())
			{
				appendBusinessTransaction(headerMap, bTxn);
			}
			headerMap.put(strings[0], txnContext.getCapsId());

			if (txnContext.isSegmented())
			{
				headerMap.put(strings[15], Boolean.toString(true));
			}
			headerMap.put(strings[8], buildSequenceId(txnContext, sequenceNumber));
		}

		// Added after the cache point, which is why the fast path adds the same marker itself.
		if (forAppAgent)
		{
			headerMap.put(strings[13], strings[1]);
		}

		headerMap.put(strings[4], getTransactionValue(txnContext));

		// identifier lands in appendExitCallData's txnName parameter and exitPointName in its
		// identifier parameter; appendHeaderFields then puts the first into the identifier list
		// and the second into the node-id list.
		appendExitCallData(txnContext, headerMap, txnType, identifier, exitPointName,
				discoveryRule, isAsync, toComponentId);

		if (isDbTxn)
		{
			headerMap.put(strings[2], Boolean.toString(true));
		}

		appendLatencyFlag(txnContext, headerMap);

		if (logger.isDebugEnabled())
		{
			logger.debug(strings[5] + (discoveryRule != null ? discoveryRule.toString() : null));
			logger.debug(strings[16] + headerMap.asString() + "");
		}

		return headerMap.asString();
	}

	/**
	 * Writes key 35 only when the context's correlation info has an end-to-end latency metric that
	 * is not yet completed; processCorrelation reads that key to call setLatencyTracked.
	 */
	private static void appendLatencyFlag(TransactionContext3 txnContext, PropertyMap headerMap) throws ExitCallException
	{
		CorrelationInfo correlation = txnContext.getCorrelationInfo();
		if (correlation != null)
		{
			EndToEndLatencyMetric metric = correlation.getEndToEndLatencyMetric();
			if (metric != null && !metric.isCompleted())
			{
				headerMap.put(strings[35], Boolean.toString(true));
			}
		}
	}

	/**
	 * Add the identity of this agent.
	 * @param headerMap
	 */
	private static void appendIdentity(PropertyMap headerMap) throws ExitCallException
	{
		// Controller and account ids are each written only when non-null; on the receiving side
		// processCorrelation compares them with its own to decide whether a cross-app breadcrumb
		// may be recorded.
		final IConfigurationChannel channel = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
		if (channel != null)
		{
			String controllerId = channel.getControllerGUID();
			if (controllerId != null)
			{
				headerMap.put(strings[29], controllerId);
			}
			String accountId = channel.getAccountGUID();
			if (accountId != null)
			{
				headerMap.put(strings[28], accountId);
			}
		}
	}

	/**
	 * Add the node id of this agent if self-service is enabled.
	 * @param headerMap
	 */
	private static void appendNodeId(PropertyMap headerMap) throws ExitCallException
	{
		// Resolution happens at most once per successful lookup; after that only the cached status
		// is consulted.
		if (selfServiceStatus == TransactionCorrelator.SelfServiceStatus.UNDETERMINED)
		{
			selfServiceStatus = resolveSelfService();
		}

		// The node id is added under key 58 only when self-service resolved to ENABLED and the
		// channel reports a node id.
		if (selfServiceStatus == TransactionCorrelator.SelfServiceStatus.ENABLED)
		{
			final IConfigurationChannel channel = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
			if (channel != null)
			{
				String nodeIdString = channel.getNodeIDString();
				if (nodeIdString != null)
				{
					headerMap.put(strings[58], nodeIdString);
				}
			}
		}
	}

	/**
	 * Yields an empty string when the context has no transaction node, so the field is still
	 * present in the header.
	 */
	private static String getTransactionValue(TransactionContext3 txnContext)
	{
		TransactionNode businessTxnFilter = txnContext.getTransactionNode();
		return (businessTxnFilter != null ? String.valueOf(businessTxnFilter.getValue()) : "");
	}

	/**
	 * The five values are converted separately and written under keys 37, 49, 53, 48 and 50, which
	 * processCorrelation splits back into names, node names, types, criteria and criteria values.
	 */
	private static void appendBusinessTransaction(PropertyMap headerMap,
	                                              MonitoredTransaction businessTxn)
			throws ExitCallException
	{
		String name = TransactionStringConverter.convert(businessTxn, ConversionType.NAME);
		String componentName = TransactionStringConverter.convert(businessTxn, ConversionType.COMPONENT);
		String businessType = TransactionStringConverter.convert(businessTxn, ConversionType.TYPE);
		String criteria = TransactionStringConverter.convert(businessTxn, ConversionType.MATCH_CRITERIA_TYPE);
		String criteriaValue = TransactionStringConverter.convert(businessTxn, ConversionType.MATCH_CRITERIA_VALUE);

		headerMap.put(strings[37], name);
		headerMap.put(strings[49], componentName);
		headerMap.put(strings[53], businessType);
		headerMap.put(strings[48], criteria);
		headerMap.put(strings[50], criteriaValue);
	}

	/**
	 * Turns the context's segments into parallel comma lists plus indexed correlation ids, caches
	 * them on the rule when there is one, and hands them to appendHeaderFields.
	 */
	private static void appendExitCallData(TransactionContext3 txnContext, PropertyMap headerMap,
	                                       TransactionExitPointType txnType, String txnName,
	                                       String identifier, DiscoveryRule discoveryRule,
	                                       boolean isAsync, String componentId)
			throws ExitCallException
	{
		List<ExitPoint> exitPoints = txnContext.getSegments();
		// Only a capacity hint for the lists; the loop adds its own entries.
		int listSize = (txnContext.hasUpstreamExitPoints()) ? exitPoints.size() + 1 : 1;
		List<String> componentNames = new ArrayList<String>(listSize);
		List<String> componentTypes = new ArrayList<String>(listSize);
		List<String> identifiers = new ArrayList<String>(listSize);
		List<String> nodeNames = new ArrayList<String>(listSize);
		Map<Integer, String> associatedCorrelationIds = null;
		String terminalCorrelationID = null;
		if (txnContext.getSegments() != null)
		{
			for (int i = 0; i < txnContext.getSegments().size(); i++)
			{
				ExitPoint ex = txnContext.getSegments().get(i);

				// Async segments are left out of the chain lists; the last one seen supplies the
				// terminal correlation id.
				if (ex.isAsync())
				{
					terminalCorrelationID = ex.getCorrelationId();
					continue;
				}

				componentNames.add(ex.getComponent());
				// The type's string form doubles as the identifier when the segment has none,
				// matching the fallback in parseExitPoints.
				String capitalizedType = ExitPointNames.nullSafeToString(ex.getType(), ex.getType());
				componentTypes.add(capitalizedType);

				String exitPointIdentifier = ex.getIdentifier();
				if (exitPointIdentifier == null)
				{
					exitPointIdentifier = capitalizedType;
				}
				identifiers.add(exitPointIdentifier);

				nodeNames.add(ex.getNodeId());


				if (ex.getCorrelationId() != null)
				{
					if (associatedCorrelationIds == null)
					{
						associatedCorrelationIds = new HashMap<Integer, String>(4);
					}
					// The key is the 1-based position in the full segment list, async segments
					// included, which is how parseExitPoints looks ids up again.
					associatedCorrelationIds.put(i + 1, ex.getCorrelationId());
				}
			}
		}
		// This component's id goes only into the names list, so names run one longer than types,
		// identifiers and node ids; appendHeaderFields relies on it being the last entry. Example:
		// segments A (sync, no identifier, node n1) then B (async, correlation id c9) give names
		// "A,self", types and identifiers each holding A's type, nodes "n1" and terminal id c9.
		componentNames.add(componentId);

		String prevComponent = StringUtils.join(componentNames, ',');
		String prevComponentTypes = StringUtils.join(componentTypes, ',');
		String prevIdentifiers = StringUtils.join(identifiers, ',');
		String prevNodes = StringUtils.join(nodeNames, ',');

		// Correlation ids are serialized with a slot count one past the type count; the same
		// string is stored as the rule's source so the fast path can write it again.
		if ((associatedCorrelationIds != null && !associatedCorrelationIds.isEmpty()) || terminalCorrelationID != null)
		{
			String serializedCorrelationIds = CorrelationFormatter.serialize(associatedCorrelationIds, componentTypes.size() + 1, terminalCorrelationID);

			headerMap.put(strings[20], serializedCorrelationIds);
			if (null != discoveryRule)
			{
				discoveryRule.setSource(serializedCorrelationIds);
			}
		}

		// The rule is non-null here only when buildHeader created it for a business transaction
		// with an id; it then caches the chain for the fast path.
		if (discoveryRule != null)
		{
			discoveryRule.setMatchesAndGroup(componentNames, prevComponent);
			discoveryRule.setTarget(prevComponentTypes);
			discoveryRule.setPattern(prevIdentifiers);
			discoveryRule.setAlias(prevNodes);
		}
		String exabusIdentifier = null != discoveryRule ? discoveryRule.getSource() : null;
		appendHeaderFields(txnType, txnName, identifier, componentNames, prevComponent,
				prevComponentTypes, prevIdentifiers,
				prevNodes, headerMap, isAsync, exabusIdentifier);
	}

	private static void appendHeaderFields(TransactionExitPointType entryType, String entryName, String identifier,
	                                       List<String> componentNames, String prevNodeNames,
	                                       String prevNodeTypes, String prevNodeIdentifiers,
	                                       String prevNodeNodeIds, PropertyMap headerMap, boolean isAsync, String exabusIdentifier)
			throws ExitCallException
	{
		// The last name is the originating component added by appendExitCallData or cached in the
		// rule's matches, so the list must not be empty.
		final String originatorNodeName = componentNames.get(componentNames.size() - 1);
		String currentNodeType = ExitPointNames.nullSafeToString(entryType, entryType);
		// coalesce loopbacks from the same component
		if (isAsync && originatorNodeName.equals(identifier) && prevNodeTypes.endsWith(currentNodeType)
				&& prevNodeNodeIds.endsWith(identifier))
		{
			String currentComponent = StringUtils.joinRange(componentNames, 0, componentNames.size() - 2, ',');
			headerMap.put(strings[27], currentComponent);
			headerMap.put(strings[26], prevNodeTypes);
			headerMap.put(strings[22], prevNodeIdentifiers);
			headerMap.put(strings[24], prevNodeNodeIds);
			return;
		}
		else
		{
			// Normal case: the full names string is used and the current type, entry name and
			// identifier each extend their list, with a comma only when the list is not empty;
			// e.g. previous types "T1" become "T1,T2", while an empty list becomes just "T2".
			headerMap.put(strings[27], prevNodeNames);
			StringBuilder nodeTypeBuilder = new StringBuilder(prevNodeTypes);
			if (nodeTypeBuilder.length() > 0)
			{
				nodeTypeBuilder.append(',');
			}
			nodeTypeBuilder.append(currentNodeType);
			headerMap.put(strings[26], nodeTypeBuilder);
			StringBuilder entryNameBuilder = new StringBuilder(prevNodeIdentifiers);
			if (entryNameBuilder.length() > 0)
			{
				entryNameBuilder.append(',');
			}
			entryNameBuilder.append(entryName);
			headerMap.put(strings[22], entryNameBuilder);
			StringBuilder identifierBuilder = new StringBuilder(prevNodeNodeIds);
			if (identifierBuilder.length() > 0)
			{
				identifierBuilder.append(',');
			}
			identifierBuilder.append(identifier);
			headerMap.put(strings[24], identifierBuilder);
		}
		// Correlation ids from the rule's source are written only when they have text.
		if (StringUtils.hasText(exabusIdentifier))
		{
			headerMap.put(strings[20], exabusIdentifier);
		}
	}

	private static String buildSequenceId(TransactionContext3 txnContext, int sequenceNumber)
	{
		// With no start sequence the number alone is the id, e.g. 3 becomes "3";
		// processCorrelation stores the incoming sequence id as the start sequence, so ids grow by
		// one component at each hop.
		String startSequenceBase = txnContext.getStartSequence();
		return (startSequenceBase == null ? String.valueOf(sequenceNumber)
						: startSequenceBase + "" + sequenceNumber);
	}

	public static String disabledHeader()
	{
		// The disabled header is the fixed entry at index 64, returned for excluded transactions
		// and for every build failure.
		if (logger.isDebugEnabled())
		{
			logger.debug(strings[63]);
		}

		return strings[64];
	}

	/**
	 * Build the correlation object into a header string.
	 * @param correlationInfo the correlation info to serialize
	 */
	public static String buildCorrelationHeader(CorrelationInfo correlationInfo)
	{
		// Same pattern as buildHeader: a failure yields the disabled header, described with the
		// correlation info's toString.
		String result = null;
		try
		{
			result = buildCorrelationPayload(correlationInfo);
		}
		catch (ExitCallException e)
		{
			result = buildErrorHeader(e, correlationInfo);
		}

		return result;
	}

	private static String buildCorrelationPayload(CorrelationInfo correlationInfo)
			throws ExitCallException
	{
		// Built from a CorrelationInfo rather than a context, so no rule is read or cached and no
		// originator is appended, which keeps the three chain lists the same length.
		StringBuilder sbuf = new StringBuilder();
		PropertyMap headerMap = new PropertyMap(sbuf);

		String appKey = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getApplicationID();
		headerMap.put(strings[10], appKey);

		headerMap.put(strings[18], String.valueOf(correlationInfo.getBusinessTransactionId()));
		// The segment flag is written in both cases, as true or false, unlike the context
		// builders, which write it only when true.
		if (correlationInfo.isSegmented())
		{
			headerMap.put(strings[15], Boolean.toString(true));
		}
		else
		{
			headerMap.put(strings[15], Boolean.toString(false));
		}

		headerMap.put(strings[0], correlationInfo.getCapsId());
		headerMap.put(strings[8], String.valueOf(correlationInfo.getSequence()));

		// getEntries must not return null here, because its size is taken before the loop.
		List<ExitPoint> exitPoints = correlationInfo.getEntries();
		int size = exitPoints.size();
		List<String> entryNames = new ArrayList<String>(size);
		List<String> entryTypes = new ArrayList<String>(size);
		List<String> entryIdentifiers = new ArrayList<String>(size);
		Map<Integer, String> associatedCorrelationIds = null;

		for (int i = 0; i < exitPoints.size(); i++)
		{
			ExitPoint ex = exitPoints.get(i);
			// An async entry appears as a custom-async hop of this component, using the component
			// id for both name and identifier.
			if (ex.isAsync())
			{
				// an async exit point is recorded as a custom async call from this component
				String currentComponent = TransactionMonitorService4.getComponentIdString();
				entryNames.add(currentComponent);
				entryTypes.add(ExitPointNames.nullSafeToString(TransactionExitPointType.CUSTOM_ASYNC, TransactionExitPointType.CUSTOM_ASYNC));
				entryIdentifiers.add(TransactionMonitorService4.getComponentIdString());
			}
			else
			{
				entryNames.add(ex.getComponent());
				entryTypes.add(ExitPointNames.nullSafeToString(ex.getType(), ex.getType()));
				entryIdentifiers.add(ex.getNodeId());
			}

			if (ex.getCorrelationId() != null)
			{
				if (associatedCorrelationIds == null)
				{
					associatedCorrelationIds = new HashMap<Integer, String>(4);
				}
				// Positions count every entry, so a correlation id keeps its index whether or not
				// earlier entries are async.
				associatedCorrelationIds.put(i + 1, ex.getCorrelationId());
			}
		}

		String prevComponent = StringUtils.join(entryNames, ',');
		String prevComponentTypes = StringUtils.join(entryTypes, ',');
		String prevIdentifiers = StringUtils.join(entryIdentifiers, ',');

		if (associatedCorrelationIds != null && !associatedCorrelationIds.isEmpty())
		{
			// No terminal id is passed, because async entries are already encoded as hops above.
			String serializedCorrelationIds = CorrelationFormatter.serialize(associatedCorrelationIds, entryTypes.size() + 1, null);

			headerMap.put(strings[20], serializedCorrelationIds);
		}

		headerMap.put(strings[27], prevComponent);
		headerMap.put(strings[26], prevComponentTypes);
		headerMap.put(strings[24], prevIdentifiers);

		if (correlationInfo.getTransactionId() != null)
		{
			headerMap.put(strings[7], correlationInfo.getTransactionId());
		}

		return headerMap.asString();
	}

	/**
	 * Build the response correlation header for the given transaction.
	 */
	public static String buildResponseHeader(TransactionContext3 txnContext, int sequenceNumber, Long entryPointId)
	{
		String result = null;
		try
		{
			// Failures become the disabled header, logged once per agent context.
			result = buildResponseDetails(txnContext, sequenceNumber, entryPointId);
		}
		catch (ExitCallException e)
		{
			result = buildErrorHeader(e, txnContext);
		}

		return result;
	}

	private static String buildErrorHeader(ExitCallException e, CorrelationInfo correlation)
	{
		// The correlation info's toString is the debug detail for the error message.
		return buildErrorHeader(e, correlation.toString());
	}

	private static String buildErrorHeader(ExitCallException e, TransactionContext3 txnContext)
	{
		return buildErrorHeader(e, txnContext.toString());
	}

	private static String buildErrorHeader(ExitCallException e, String debugInfo)
	{
		// The first error for an agent context is logged at warn and marked reported; later ones
		// are formatted only when debug logging is on, so repeated failures do not flood the log.
		AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();
		if (!agentContext.isErrorReported())
		{
			String msg = formatError(e, agentContext.getMaxCorrelationHeaderSize(), debugInfo);
			logger.warn(msg);
			agentContext.markErrorReported();
		}
		else
		{
			if (logger.isDebugEnabled())
			{
				String msg = formatError(e, agentContext.getMaxCorrelationHeaderSize(), debugInfo);
				logger.debug(msg);

			}
		}
		// Every error path ends in the disabled header, so the outgoing call still carries a
		// header.
		return disabledHeader();
	}

	private static String formatError(ExitCallException e, int index, String debugInfo)
	{
		String code = e.getCode();
		// The format at index 21 receives the error code, the code's length, the maximum
		// correlation header size (passed in as index), the detail and the debug text, in that
		// order.
		return String.format(strings[21], code, code.length(),
				index, e.getDetail(), debugInfo);
	}

	/**
	 * Build the entry point reporting details for the exit call.
	 */
	private static String buildResponseDetails(TransactionContext3 txnContext, int sequenceNumber, Long entryPointId)
			throws ExitCallException
	{
		// Mirrors buildHeader: a cached-prefix path when the context holds a rule, otherwise a
		// full build that always creates and stores a new rule.
		String result = null;
		boolean isDbTxn = txnContext.isDbTransaction();
		DiscoveryRule rule = txnContext.getDiscoveryRule();
		String sequenceId = buildSequenceId(txnContext, sequenceNumber);
		if (rule != null)
		{
			StringBuilder headerBuffer = new StringBuilder(128);
			if (logger.isDebugEnabled())
			{
				logger.debug(strings[34] + rule.toString() +
						strings[32] + txnContext.toString() + strings[33] +
						(rule.getName() != null ? rule.getName() : strings[31]));
			}
			// Prefix plus this call's sequence id; the segment flag again depends on the rule
			// being unresolved, as in buildHeader.
			headerBuffer.append(rule.getName());
			PropertyMap headerMap = new PropertyMap(headerBuffer);
			headerMap.put(strings[8], sequenceId);

			if (!rule.isResolved() && txnContext.isSegmented())
			{
				if (!txnContext.isSegmentInherited())
				{
					headerMap.put(strings[15], Boolean.toString(true));
				}
			}

			if (isDbTxn)
			{
				headerMap.put(strings[2], Boolean.toString(true));
			}
			List<ExitPoint> callChain = txnContext.getSegments();

			// if there's an id for propagation append it to the header
			String terminalCorrelationID = null;
			// getSegments must return a list here; only an async last hop contributes a terminal
			// correlation id.
			if (!callChain.isEmpty())
			{
				ExitPoint lastInChain = callChain.get(callChain.size() - 1);
				if (lastInChain.isAsync())
				{
					terminalCorrelationID = lastInChain.getCorrelationId();
				}
			}

			// an explicit entry point id takes precedence over the one from the call chain
			if (null != entryPointId)
			{
				terminalCorrelationID = String.valueOf(entryPointId);
			}
			if (null != terminalCorrelationID)
			{
				headerMap.put(strings[30], terminalCorrelationID);
			}

			// Identity and node id are appended after the prefix on this path.
			appendIdentity(headerMap);
			appendNodeId(headerMap);

			if (logger.isDebugEnabled())
			{
				logger.debug(strings[11] + headerMap.asString() + "");
			}

			result = headerMap.asString();
		}
		else
		{
			// Full path: unlike buildHeader, no node id is added, and a rule is created even when
			// the business transaction has no id.
			PropertyMap headerMap = new PropertyMap();

			String appKey = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getApplicationID();
			headerMap.put(strings[10], appKey);

			appendIdentity(headerMap);

			MonitoredTransaction bTxn = txnContext.getOrigin();
			rule = new DiscoveryRule();
			txnContext.setDiscoveryRule(rule);
			String txnId = TransactionStringConverter.convert(bTxn, ConversionType.ID);
			headerMap.put(strings[18], txnId);

			if (txnContext.isSegmented())
			{
				headerMap.put(strings[15], Boolean.toString(true));
				rule.markResolved();
			}


			// Caps id and transaction id sit inside the prefix, because setName follows them.
			headerMap.put(strings[0], txnContext.getCapsId());

			if (txnContext.getTransactionId() != null)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug(strings[6] + txnContext.getTransactionId());
				}
				headerMap.put(strings[7], String.valueOf(txnContext.getTransactionId()));
			}

			rule.setName(headerMap.asString());

			// The sequence id again comes after caching, so the rule's name stays reusable across
			// calls.
			headerMap.put(strings[8], sequenceId);

			String terminalCorrelationID = null;
			// Same segment walk as appendExitCallData, but without the originator name, so all
			// four lists have equal length; async segments supply the terminal id, which goes
			// under key 30 rather than into the serialized ids.
			if (!txnContext.getSegments().isEmpty())
			{
				List<String> entryNames = new ArrayList<String>(2);
				List<String> entryTypes = new ArrayList<String>(2);
				List<String> entryIdentifiers = new ArrayList<String>(2);

				List<String> entryNodeNames = new ArrayList<String>(2);
				Map<Integer, String> associatedCorrelationIds = null;

				for (int i = 0; i < txnContext.getSegments().size(); i++)
				{
					ExitPoint ex = txnContext.getSegments().get(i);

					if (ex.isAsync())
					{
						terminalCorrelationID = ex.getCorrelationId();
						continue;
					}

					entryNames.add(ex.getComponent());
					String capitalizedType = ExitPointNames.nullSafeToString(ex.getType(), ex.getType());
					entryTypes.add(capitalizedType);

					String exitPointIdentifier = ex.getIdentifier();
					if (exitPointIdentifier == null)
					{
						exitPointIdentifier = capitalizedType;
					}
					entryIdentifiers.add(exitPointIdentifier);

					entryNodeNames.add(ex.getNodeId());


					if (ex.getCorrelationId() != null)
					{
						if (associatedCorrelationIds == null)
						{
							associatedCorrelationIds = new HashMap<Integer, String>(4);
						}
						associatedCorrelationIds.put(i + 1, ex.getCorrelationId());
					}
				}
				String prevNodeName = StringUtils.join(entryNames, ',');
				String prevNodeType = StringUtils.join(entryTypes, ',');
				String prevNodeIdentifier = StringUtils.join(entryIdentifiers, ',');
				String prevNodeNodeId = StringUtils.join(entryNodeNames, ',');
				headerMap.put(strings[27], prevNodeName);
				headerMap.put(strings[26], prevNodeType);
				headerMap.put(strings[22], prevNodeIdentifier);
				headerMap.put(strings[24], prevNodeNodeId);
				if (associatedCorrelationIds != null && !associatedCorrelationIds.isEmpty())
				{
					String serializedCorrelationIds = CorrelationFormatter.serialize(associatedCorrelationIds, entryTypes.size() + 1, null);

					headerMap.put(strings[20], serializedCorrelationIds);
				}
				// The rule gets matches and chain strings only when segments exist; otherwise only
				// its name is set.
				rule.setMatchesAndGroup(entryNames, prevNodeName);
				rule.setTarget(prevNodeType);
				rule.setPattern(prevNodeIdentifier);
				rule.setAlias(prevNodeNodeId);
			}

			// A non-null entryPointId replaces any terminal id taken from an async segment.
			if (null != entryPointId)
			{
				terminalCorrelationID = String.valueOf(entryPointId);
			}
			if (null != terminalCorrelationID)
			{
				headerMap.put(strings[30], terminalCorrelationID);
			}

			if (isDbTxn)
			{
				headerMap.put(strings[2], Boolean.toString(true));
			}

			if (logger.isDebugEnabled())
			{
				logger.debug(strings[16] + headerMap.asString() + "");
			}

			result = headerMap.asString();
		}

		return result;
	}

	/**
	 * Determine whether the exit point list exceeds the agent limit
	 */
	public static boolean exceedsThreshold(List<ExitPoint> list)
	{
		// A null list is never over the limit; otherwise getLength is summed over all exit points.
		boolean result = false;
		if (list != null)
		{
			int listSize = 0;
			for (ExitPoint ex : list)
			{
				listSize += ex.getLength();
			}
			if (logger.isTraceEnabled())
			{
				logger.trace(strings[61] + CollectionUtils.toDisplayString(list) +
						strings[62] + listSize + "");
			}
			// With lengths summing to 200 and a maximum of 250, 200 + 51 = 251 > 250, so the chain
			// counts as too long.
			result = listSize + OFFSET > TransactionMonitorService4.getTransactionMonitor().getMaxCorrelationHeaderSize();
		}
		return result;
	}

	public static TransactionContext3 resolveTransaction(String headerPayload)
	{
		// A transaction is returned only after processCorrelation succeeds, because that is when
		// it calls setCurrentTransaction.
		final boolean success = processCorrelation(headerPayload);
		return (success ? TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction() : null);
	}

	/**
	 * Parse the triggering method string and build a transaction.
	 */
	public static boolean processCorrelation(String headerPayload)
	{
		// Returns true only after a new transaction is created and installed as current; every
		// early exit returns false, some after marking the request uncorrelated as POJO.
		AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();
		boolean result = false;
		if (StringUtils.isBlank(headerPayload))
		{
			return result;
		}

		if (logger.isDebugEnabled())
		{
			logger.debug(strings[55] + headerPayload);
		}

		// The matched check only produces a debug message and does not change the outcome.
		if (agentContext.getCurrentRequest() != null)
		{
			if (agentContext.getCurrentRequest().isMatched())
			{
				logger.debug(strings[44]);
			}
		}

		PropertyMap requestHeadersMap = new PropertyMap(headerPayload);
		String isDemarcatorDisabledValue =
				requestHeadersMap.get(strings[43]);

		// A true value under key 43 marks the request uncorrelated and stops parsing.
		if (parseBooleanProperty(strings[43], isDemarcatorDisabledValue, false, logger))
		{
			logger.debug(strings[47]);
			agentContext.markUncorrelated(TransactionEntryPointType.POJO, 
			        BusinessTransactionType.POJO);
			return result;
		}

		String sourceAppKey =
				requestHeadersMap.get(strings[10]);
		String localAppKey =
				agentContext.getConfigurationChannel().getApplicationID();

		String entryIdentifier = requestHeadersMap.get(
				strings[30]);
		// A non-blank entry identifier under key 30 lets a header without chain fields still
		// correlate.
		boolean follows =
				!StringUtils.isBlank(entryIdentifier);

		String currentApps =
				requestHeadersMap.get(strings[49]);
		List<ExitPoint> callChain =
				parseExitPoints(requestHeadersMap);

		String incomingSequenceId =
				requestHeadersMap.get(strings[18]);

		// With neither a chain nor an entry identifier there is nothing to attach to, so the
		// request is marked uncorrelated.
		if (callChain.size() == 0 && !follows)
		{
			logger.info(strings[46] +
					headerPayload + strings[57]);
			agentContext.markUncorrelated(TransactionEntryPointType.POJO,
			        BusinessTransactionType.POJO);
			return result;
		}

		ExitPoint current = callChain.isEmpty() ? null : callChain.get(callChain.size() - 1);

		// Key 13 is the marker buildHeader writes when forAppAgent is set; its parsed value is
		// later passed to setAppAgentCall.
		boolean isDbTxn = StringUtils.parseBoolean(requestHeadersMap.get(strings[13]), false);

		// A missing app key on either side is logged, but processing continues as if both
		// applications matched.
		if (sourceAppKey == null || localAppKey == null)
		{
			logger.error(strings[36] + headerPayload +
					strings[39] +
					strings[38] + localAppKey +
					strings[56] + sourceAppKey + "");
		}
		else if (!sourceAppKey.equals(localAppKey))
		{
			// the call comes from another application: only record a cross app breadcrumb
			logger.debug(strings[54] +
					localAppKey + strings[56] +
					sourceAppKey + "");
			IConfigurationChannel configChannel = agentContext.getConfigurationChannel();
			String localAccountId = configChannel.getAccountGUID();
			String localControllerId = configChannel.getControllerGUID();

			String sourceAccountId = requestHeadersMap.get(strings[28]);			
			String sourceControllerId = requestHeadersMap.get(strings[29]);
			// A breadcrumb needs a non-null local controller id equal to the sender's, the same
			// non-null account id, cross-app correlation enabled and at least one hop; in every
			// case this branch returns false.
			if (localControllerId != null &&
					StringUtils.isEqual(sourceControllerId, localControllerId))
			{
				if (localAccountId != null &&
						StringUtils.isEqual(sourceAccountId, localAccountId))
				{
					if (TransactionMonitorService4.isCrossAppCorrelationEnabled() && current != null)
					{
						AbstractTransactionDiscovery.recordCrossAppBreadCrumb(sourceAppKey, current,
								requestHeadersMap, configChannel, isDbTxn);
					    agentContext.getTransactionMetrics().recordExitCallMetrics();
					}
				}
			}
			return result;
		}

		String incomingTxnName =
				requestHeadersMap.get(strings[37]);
		String incomingTxnTypes =
				requestHeadersMap.get(strings[53]);

		String criteria =
				requestHeadersMap.get(strings[48]);
		String businessValues =
				requestHeadersMap.get(strings[50]);
		String exitCallId =
				requestHeadersMap.get(strings[2]);

		// Each comma list is split independently; the names under key 18 are passed to
		// createTransaction as componentNames.
		List<String> txnNames = (splitList
				(incomingTxnName));
		List<String> txnTypes = (splitList
				(incomingTxnTypes));
		List<String> nodeNames = (splitList(currentApps));
		List<String> criteriaList = (splitList(criteria));
		List<String> criteriaValuesList = (splitList
				(businessValues));
		List<String> componentNames = (splitList
				(incomingSequenceId));

		if (callChain.size() == 0 && !follows)
		{
			logger.info(strings[46] +
					headerPayload + strings[57]);
			agentContext.markUncorrelated(TransactionEntryPointType.POJO,
			        BusinessTransactionType.POJO);
			return result;
		}

		// The chain is recorded only when the last hop is not JMS, the key 13 marker is absent and
		// no entry identifier was sent.
		if (current != null && current.getType() != TransactionExitPointType.JMS &&
				!isDbTxn && !follows)
		{
			agentContext.recordCallChain(callChain);
		}

		// An oversized chain stops correlation before a transaction is created, although
		// recordCallChain may already have run above.
		if (exceedsThreshold(callChain))
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(strings[41] + CollectionUtils.toDisplayString(callChain));
			}
			return result;
		}

		TransactionContext3 txnContext =
					agentContext.createTransaction(txnNames, txnTypes,
							nodeNames, criteriaList, criteriaValuesList,
							componentNames, BusinessTransactionType.POJO,
							TransactionEntryPointType.POJO, callChain);

		// createTransaction may decline, which ends processing with false.
		if (txnContext == null)
		{
			return result;
		}

		txnContext.setAppAgentCall(isDbTxn);
		// The db flag is set only when key 2 holds exactly the text produced by
		// Boolean.toString(true).
		if (exitCallId != null &&
				Boolean.toString(true).equals(exitCallId))
		{
			txnContext.setDbTransaction(true);
		}

		// Latency tracking is set only when the sender included key 35.
		String hasTransactionName =
				requestHeadersMap.get(strings[35]);
		if (hasTransactionName != null)
		{
			txnContext.setLatencyTracked(StringUtils.parseBoolean
					(hasTransactionName, false));
		}

		String capsId =
				requestHeadersMap.get(strings[0]);
		String segmentAffinity =
				requestHeadersMap.get(
						strings[15]);
		boolean followAffinity = parseBooleanProperty(strings[15], segmentAffinity,
				false, logger);

		txnContext.setCapsId(capsId);
		// The incoming sequence id becomes this transaction's start sequence, so buildSequenceId
		// on this side extends it.
		String startSequence =
				requestHeadersMap.get(strings[8]);
		txnContext.setStartSequence(startSequence);

		txnContext.setCorrelationHeader(headerPayload);

		// The registry assignment runs only outside the new demarcator mode.
		if (!TransactionMonitorService4.newDemarcatorMode)
		{
			TransactionMonitorService4.getTransactionRegistry().assignContextId(txnContext, capsId);
		}


		if (logger.isDebugEnabled())
		{
			logger.debug(strings[42] +
					requestHeadersMap.get(strings[7]));
		}

		String transactionId =
				requestHeadersMap.get(strings[7]);
		if (transactionId != null)
		{
			txnContext.setTransactionId(transactionId);
		}

		if (followAffinity)
		{
			txnContext.setFollowsSegment(true);
		}

		// An entry identifier is attached to the last async exit point, or added as a new exit
		// point of this component.
		appendCorrelationName(txnContext, entryIdentifier);

		// resolveTransaction reads this current transaction right after a successful return.
		agentContext.setCurrentTransaction(txnContext);

		if (logger.isDebugEnabled())
		{
			logger.debug(strings[40] + incomingTxnName +
					"" + incomingSequenceId + "");
			logger.debug(strings[51] + ExitCallSerializer.serialize(callChain));
			logger.debug(strings[52] +
					capsId + "");
			logger.debug(strings[45] + followAffinity + "");
		}

		result = true;
		return result;
	}

	private static List<ExitPoint> parseExitPoints(PropertyMap requestHeadersMap)
	{
		// Rebuilds exit points from four parallel comma lists; any size mismatch logs a warning
		// and returns an empty list, which processCorrelation treats as no chain.
		List<ExitPoint> result = new CompatArrayList();
		List<String> compNames =
				splitList(requestHeadersMap.get(strings[27]));
		List<String> componentType =
				splitList(requestHeadersMap.get(strings[26]));
		List<String> exitPointIdentifiers = 
				splitList(requestHeadersMap.get(strings[22]));
		List<String> nodeIds =
				splitList(requestHeadersMap.get(strings[24]));


		Map<Integer, String> associatedCorrelationIds = null;

		// Correlation ids are parsed only in the new demarcator mode; in the other mode the
		// rebuilt exit points carry none.
		boolean deep = TransactionMonitorService4.newDemarcatorMode;
		if (deep)
		{
			associatedCorrelationIds =
					parseIndexedMap(requestHeadersMap.get(strings[20]));
		}

		if (compNames.size() != nodeIds.size())
		{
			logger.warn(strings[23] +
					StringUtils.join(compNames) +
					strings[25] +
					StringUtils.join(nodeIds));
			return result;
		}

		// A header without identifiers falls back to a copy of the types, matching the sender's
		// fallback. Example: names "A,B", types "T1,T2" and nodes "n1,n2" produce identifiers
		// "T1,T2" and two exit points.
		if (exitPointIdentifiers.size() == 0)
		{
			// fall back to the component types as identifiers
			exitPointIdentifiers = new ArrayList<String>();
			CollectionUtils.addAll(exitPointIdentifiers, componentType);
		}

		if (componentType.size() != exitPointIdentifiers.size())
		{
			logger.warn(strings[23] +
					StringUtils.join(componentType) +
					strings[25] +
					StringUtils.join(exitPointIdentifiers));
			return result;
		}

		if (compNames.size() != componentType.size())
		{
			logger.warn(strings[23] +
					StringUtils.join(compNames) +
					strings[25] +
					StringUtils.join(componentType));
			return result;
		}

		for (int i = 0; i < compNames.size(); i++)
		{
			TransactionExitPointType type =
					(TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class,
							componentType.get(i));
			String identifier = exitPointIdentifiers.get(i);

			ExitPoint ex = new ExitPoint(compNames.get(i),
					nodeIds.get(i), type, identifier);
			if (deep)
			{
				if (associatedCorrelationIds != null)
				{
					// Ids are looked up by the same 1-based position the sender used.
					ex.setCorrelationId(associatedCorrelationIds.get(i + 1));
				}
			}
			result.add(ex);
		}

		// An empty chain returns before the last-element reads below, which would fail on empty
		// lists.
		if (compNames.isEmpty())
		{
			return result;
		}

		boolean isDbTxn = StringUtils.parseBoolean(requestHeadersMap.get(strings[13]), false);

		TransactionExitPointType type =
				(TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class,
						componentType.get(componentType.size() - 1));

		// For a key 13 marker or a JMS last hop, a further exit point is added for this side: its
		// component is the last node id, its node id is this component's id, and it keeps the last
		// type and identifier.
		if (isDbTxn || type == TransactionExitPointType.JMS)
		{
			String entryIdentifier = exitPointIdentifiers.get(exitPointIdentifiers.size() - 1);
			result.add(
					new ExitPoint(nodeIds.get(nodeIds.size() - 1),
							TransactionMonitorService4.getComponentIdString(),
							type, entryIdentifier));
		}

		return result;
	}

	private static Map<Integer, String> parseIndexedMap(String indexedValue)
	{
		// Parses the same indexed form that CorrelationFormatter.serialize writes.
		return CorrelationFormatter.parse(indexedValue);
	}

	private static List<String> splitList(String prevLevels)
	{
		// Used for every comma list read from the header.
		return StringUtils.splitToList(prevLevels);
	}

	/**
	 * Attaches the given correlation id to the transaction's last async exit point,
	 * or adds a new exit point of this component carrying it.
	 * @param txnContext
	 * @param transactionName
	 */
	private static void appendCorrelationName(TransactionContext3 txnContext,
	                                          String transactionName)
	{
		// Blank input changes nothing; otherwise the list returned by getSegments is modified in
		// place.
		if (!StringUtils.isBlank(transactionName))
		{
			List<ExitPoint> exitPoints = txnContext.getSegments();

			if (exitPoints.isEmpty())
			{
				// The entry identifier is stored as the node id of a new exit point with no type
				// or identifier.
				exitPoints.add(new ExitPoint(TransactionMonitorService4.getComponentIdString(), transactionName,
						(TransactionExitPointType) null, (String) null));
				return;
			}

			ExitPoint current = exitPoints.get(exitPoints.size() - 1);
			if (current.isAsync())
			{
				// An async last hop takes the id as its correlation id instead of gaining a new
				// hop.
				current.setCorrelationId(transactionName);
				return;
			}

			exitPoints.add(new ExitPoint(TransactionMonitorService4.getComponentIdString(), transactionName,
					(TransactionExitPointType) null, (String) null));
		}
	}

	/**
	 * Parse a boolean property.
	 *
	 * @param key Property key.  Used in log messages in case of parsing
	 * problems.
	 * @param value Property value.
	 * @param defaultValue If value is blank or does not reflect a boolean.
	 * @return Parsed boolean property.
	 */
	private static boolean parseBooleanProperty(String key, String value,
	                                            boolean defaultValue, Logger logger)
	{
		// Blank values give the default; any other value is true only for "true" in any letter
		// case, so with a default of true, "yes" still yields false.
		boolean result = defaultValue;
		if (StringUtils.isBlank(value))
		{
			return result;
		}
		try
		{
			result = Boolean.parseBoolean(value);
		}
		catch (Exception e)
		{
			logger.warn(strings[59] + key + strings[60] + value);
		}
		return result;
	}

	private static char[] stringToChars (final String input) {
		// Returns the input's characters; for input shorter than two characters, the first
		// character is first xored with 77.
		char[] chars = input.toCharArray();

		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 77);
		}

		return chars;
	}

	private static String xorDecrypt (final char[] key) {
		final int mod = 5;

		// Five-entry key cycled by position: the character at position 7 is xored with the entry
		// at index 2.
		final int[] number = new int[5];
		number[0] = 96;
		number[1] = 2;
		number[2] = 14;
		number[3] = 121;
		number[4] = 77;

		// The array is changed in place rather than copied.
		char[] decryptedChars = key;

		final int length = decryptedChars.length;
		for (int i = 0; i < length; i++) {
			decryptedChars[ i ] = (char) (decryptedChars[ i ] ^ number[ i % mod ]);
		}

		// The result is interned, so equal strings share one instance.
		return (new String(decryptedChars)).intern();
	}

}
