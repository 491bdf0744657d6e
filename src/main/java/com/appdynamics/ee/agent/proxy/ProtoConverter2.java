/*
 * Converts between the agent's protobuf messages and the controller-side transfer objects, in both
 * directions, using only stateless static methods. Incoming data, such as correlation links, exit
 * call details, per-BT call counts and exception summaries, is read from protobuf messages into
 * Java objects and arrays. Outgoing data, such as backends, registered and excluded BTs, error
 * detection settings, call graph settings and data gatherers, is appended to protobuf builders.
 * Some of those builders are passed in by the caller and some are returned still unbuilt, so the
 * caller decides when to build. The only shared state is the message table filled once when the
 * class loads.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.EPType$EntryPointType;
import appdynamics.pb.EPType$ExitPointType;
import appdynamics.pb.Instrumentation$MethodDataGathererConfig;
import appdynamics.pb.PHPAgentProtobufs;
import appdynamics.pb.PHPAgentProtobufs.DataGatherer;
import appdynamics.pb.PHPAgentProtobufs.DataGatherer.Type;
import appdynamics.pb.PHPAgentProtobufs.DataGathererBTConfig;

import com.appdynamics.agent.MatchPointConfigConverter;
import com.appdynamics.agent.NameValuePairConverter;
import com.appdynamics.agent.StringMatchConditionConverter;
import com.google.protobuf.ByteString;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.CustomLoggerException;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.PhpErrorLevel;
import com.fenvetra.ee.controller.api.constants.PythonErrorLevel;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
import com.fenvetra.ee.controller.api.dto.HttpErrorReturnCode;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeJsErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.PhpErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.PythonErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotBTCalls;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ADataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestParameter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProtoConverter2 {
    
	/**
	 * Filled once at class load by decode. Index 0 is the message for unmapped entry point types,
	 * index 1 for unmapped exit point types, and index 2 for unknown backend identifier kinds.
	 */
	private static final String[] errorMessages = {
			decode(""),
			decode(""),
			decode("")
	};

	/**
	 * Maps the six protobuf exit types one-to-one onto the controller enum. Any other constant
	 * falls out of the switch and throws a RuntimeException carrying entry 1 of the message table,
	 * and a null type throws NullPointerException at the switch itself.
	 */
	public static TransactionExitPointType toTransactionExitPointType(EPType$ExitPointType type) {
		
		switch (type) {
		case EXIT_HTTP:
			return TransactionExitPointType.HTTP;
		case EXIT_DB:
			return TransactionExitPointType.DB;
		case EXIT_CACHE:
			return TransactionExitPointType.CACHE;
		case EXIT_RABBITMQ:
			return TransactionExitPointType.RABBITMQ;
		case EXIT_WEBSERVICE:
			return TransactionExitPointType.WEB_SERVICE;
		case EXIT_CUSTOM:
			return TransactionExitPointType.CUSTOM;
		}
		
		throw new RuntimeException(errorMessages[1]);
	}

	
	/**
	 * The backend kind decides which nested message holds the exit type. A REGISTERED backend
	 * reads it straight from its registered backend. An UNREGISTERED backend reads it from the
	 * exit call info inside it. Any other kind throws with entry 2 of the message table.
	 */
	public static TransactionExitPointType exitPointTypeOfBackend(PHPAgentProtobufs.BackendIdentifier backendIdentifier) {
		
		switch (backendIdentifier.getType()) {
		case REGISTERED:
			return toTransactionExitPointType(backendIdentifier.getRegisteredBackend().getExitPointType());
		case UNREGISTERED:
			return toTransactionExitPointType(backendIdentifier.getUnregisteredBackend().getExitCallInfo().getExitPointType());
		}
		
		throw new RuntimeException(errorMessages[2]);
	}
	
	
	
	/**
	 * Inverse of toTransactionExitPointType, but it returns null instead of throwing for types
	 * with no protobuf counterpart. Callers read that null as the signal to take another path or
	 * to skip the item.
	 */
	private static EPType$ExitPointType toProtoExitPointType(TransactionExitPointType type) {
		switch(type) {
		case DB:
			return EPType$ExitPointType.EXIT_DB;
		case HTTP:
			return EPType$ExitPointType.EXIT_HTTP;
		case CACHE:
			return EPType$ExitPointType.EXIT_CACHE;
		case RABBITMQ:
			return EPType$ExitPointType.EXIT_RABBITMQ;
		case WEB_SERVICE:
			return EPType$ExitPointType.EXIT_WEBSERVICE;
		case CUSTOM:
			return EPType$ExitPointType.EXIT_CUSTOM;
		default:
			return null;
		}
	}
	

	/**
	 * Builds one ExitPoint per component link, in link order, with the list sized to the link
	 * count up front. Each link's exit type arrives as a string and is turned into the enum by
	 * ExitPointNames.
	 */
	public static CompatArrayList<ExitPoint> toComponentLinks(final PHPAgentProtobufs.Correlation corr) {
		final CompatArrayList<ExitPoint> edges = new CompatArrayList<ExitPoint>(corr.getComponentLinksCount());
		
		for (int i = 0; i < corr.getComponentLinksCount(); i++) {
			final PHPAgentProtobufs.ComponentLink link = corr.getComponentLinks(i);
			final String srcComp = link.getFromComponentID();
			final String destComp = link.getToComponentID();
			final String  exitPointTypeString = link.getExitPointType();
			
			TransactionExitPointType exitPointType = (TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class , exitPointTypeString);
			
			edges.add(new ExitPoint(srcComp, destComp, exitPointType));
		}
		
		return edges;
		
	}
	
	
	

	/**
	 * Rebuilds the controller's exit call from its protobuf form. The exit type is mapped first,
	 * so an unmapped type throws before any property is read.
	 */
	public static ExitCallInfo toExitCallInfo(final PHPAgentProtobufs.ExitCallInfo exitCallInfo) {
		
		if (exitCallInfo == null)
			return null;
		
		final TransactionExitPointType exitPointType = toTransactionExitPointType(exitCallInfo.getExitPointType());
		// The subtype wins when present; otherwise the enum name is used. For example, EXIT_DB
		// with no subtype maps to DB and gives the evidence type "DB".
		final String evidenceType = exitCallInfo.hasExitPointSubtype() ? exitCallInfo.getExitPointSubtype() : exitPointType.name();
		
		// Both property lists go through toPropertyMap, so a name that repeats keeps only its last
		// value.
		final Map<String, String> identifyingProperties = toPropertyMap(exitCallInfo.getIdentifyingPropertiesList());
		final Map<String, String> optionalProperties = toPropertyMap(exitCallInfo.getOptionalPropertiesList());
		final ExitCallInfo exitCall = new ExitCallInfo(exitPointType, evidenceType, identifyingProperties, optionalProperties);
		
		// The display name travels as raw bytes and is decoded as UTF-8 here.
		exitCall.setDisplayName(exitCallInfo.getDisplayName().toStringUtf8());
		
		return exitCall;
	}

	/**
	 * Nothing is added when appID is null. Otherwise appID must parse as a long, or Long.parseLong
	 * throws before the outer builder is touched. A foreign backend carries only the backend ID,
	 * the component and the flag, with no exit call details.
	 */
	private static void addForeignRegisteredBackend(final PHPAgentProtobufs.BackendInfo.Builder backendInfoBuilder, final BackendIdentity backendID, final String appID, final boolean isISSAppFlag) {

		if (appID == null)
			return;

		final PHPAgentProtobufs.ForeignRegisteredBackend.Builder foreignRegisteredBackend = PHPAgentProtobufs.ForeignRegisteredBackend.newBuilder();
		foreignRegisteredBackend.setBackendID(backendID.getId());

		if (appID != null) {
			foreignRegisteredBackend.setComponentID(Long.parseLong(appID));
			foreignRegisteredBackend.setComponentIsForeignAppID(isISSAppFlag);
		}

		backendInfoBuilder.addForeignRegisteredBackends(foreignRegisteredBackend);
	}
	
	/**
	 * Adds a registered backend with its exit call info to the backend info builder,
	 * or a foreign registered backend if the exit point type has no protocol counterpart.
	 * @param backendInfoBuilder
	 * @param exitCallInfo - ExitCallInfo
	 * @param backendID	  -	assigned backend ID
	 * @param appID        - component application ID for backend, can be null if not assigned
	 * @param isISSAppFlag - true - means backend is in another application
	 */
	public static void addRegisteredBackend(final PHPAgentProtobufs.BackendInfo.Builder backendInfoBuilder, final ExitCallInfo exitCallInfo, final BackendIdentity backendID,
			final String appID, final boolean isISSAppFlag) {

		// get corresponding protocol exit point type
		final EPType$ExitPointType protoExitPointType = toProtoExitPointType(exitCallInfo.getExitPointType());

		// exit point types without a protocol counterpart are reported as foreign registered backends
		if (protoExitPointType == null) {
			// Returning here keeps a null exit type from ever reaching the protobuf setters below.
			addForeignRegisteredBackend(backendInfoBuilder, backendID, appID, isISSAppFlag);
			return;
		}

		final PHPAgentProtobufs.ExitCallInfo.Builder exitCallInfoBuilder = PHPAgentProtobufs.ExitCallInfo.newBuilder();
		exitCallInfoBuilder.setExitPointType(protoExitPointType);
		// Protobuf string setters reject null, so the subtype is copied only when present and
		// otherwise stays unset.
		if (exitCallInfo.getExitPointSubtype() != null) {
			exitCallInfoBuilder.setExitPointSubtype(exitCallInfo.getExitPointSubtype());
		}
		exitCallInfoBuilder.addAllIdentifyingProperties(MatchPointConfigConverter.toProtoNameValuePairs(exitCallInfo.getIdentifyingProperties()));
		exitCallInfoBuilder.addAllOptionalProperties(MatchPointConfigConverter.toProtoNameValuePairs(exitCallInfo.getOptionalProperties()));

		final PHPAgentProtobufs.RegisteredBackend.Builder registeredBackendBuilder = PHPAgentProtobufs.RegisteredBackend.newBuilder();
		registeredBackendBuilder.setBackendID(backendID.getId());
		// Component fields are set only when an application ID is known. A non-numeric ID throws
		// NumberFormatException before the backend is added.
		if (appID != null) {
			registeredBackendBuilder.setComponentID(Long.parseLong(appID));
			registeredBackendBuilder.setComponentIsForeignAppID(isISSAppFlag);
		}
		registeredBackendBuilder.setExitPointType(protoExitPointType);

		// The exit call and the backend record are paired in one entry, and both carry the same
		// protobuf exit type.
		final PHPAgentProtobufs.RegisteredBackendInfo.Builder registeredBackendInfoBuilder = PHPAgentProtobufs.RegisteredBackendInfo.newBuilder();
		registeredBackendInfoBuilder.setExitCallInfo(exitCallInfoBuilder);
		registeredBackendInfoBuilder.setRegisteredBackend(registeredBackendBuilder);

		backendInfoBuilder.addRegisteredBackends(registeredBackendInfoBuilder);
	}
	
	/**
	 * The result has the same length and order as the input list, with i advancing once per call.
	 * An empty list gives an empty array.
	 */
	public static ProcessSnapshotBTCalls[] toBTCallsArray(final List<PHPAgentProtobufs.BTCall> btCallList) {
		
		final ProcessSnapshotBTCalls[] result = new ProcessSnapshotBTCalls[btCallList.size()];
		
		int i = 0;
		for (final PHPAgentProtobufs.BTCall btCall : btCallList)
			result[i++] = toBTCall(btCall);
		
		
		return result;
	}

	private static ProcessSnapshotBTCalls toBTCall(final PHPAgentProtobufs.BTCall btCall) {
		final ProcessSnapshotBTCalls processSnapshotBtCall = new ProcessSnapshotBTCalls();
		// Average time is total time divided by count, and a zero count gives 0 so no division by
		// zero happens. For example, a total of 900 over 3 calls gives 300.
		processSnapshotBtCall.setAvgRespTime(btCall.getCount() > 0 ? btCall.getTotalTimeTakenMS() / btCall.getCount() : 0);
		processSnapshotBtCall.setBtID(btCall.getBtID());
		processSnapshotBtCall.setCount(btCall.getCount());
		processSnapshotBtCall.setTotalTime(btCall.getTotalTimeTakenMS());
		
		return processSnapshotBtCall;
	}

	/**
	 * Adds a BT with its ID, internal name and entry type. It adds nothing when the entry type has
	 * no protobuf counterpart.
	 */
	public static void addRegisteredBT(PHPAgentProtobufs.TransactionInfo.Builder transactionInfoBuilder, MonitoredTransaction bt) {
		final EPType$EntryPointType protoEntryPointType = MatchPointConfigConverter.toProtoEntryPointType(bt.getEntryPointType());
		if (protoEntryPointType == null) {
			return;
		}
		
		
		final PHPAgentProtobufs.BTInfo.Builder btInfo = PHPAgentProtobufs.BTInfo.newBuilder();
		// The internal name is sent as UTF-8 bytes, matching how names are decoded elsewhere in
		// this class.
		btInfo.setInternalName(ByteString.copyFromUtf8(bt.getInternalName()));
		btInfo.setEntryPointType(protoEntryPointType);
		
		final PHPAgentProtobufs.RegisteredBT.Builder proto = PHPAgentProtobufs.RegisteredBT.newBuilder();
		proto.setId(bt.getId()).setBtInfo(btInfo);
		transactionInfoBuilder.addRegisteredBTs(proto);
		
	}
	

	/**
	 * Same skip rule as addRegisteredBT, but there is no ID. Only the name and entry type go into
	 * the blacklisted-and-excluded list.
	 */
	public static void addExcludedBT(final PHPAgentProtobufs.TransactionInfo.Builder transactionInfoBuilder, final String internalName, final TransactionEntryPointType entryPointType) {
		
		final EPType$EntryPointType protoEntryPointType = MatchPointConfigConverter.toProtoEntryPointType(entryPointType);
		if (protoEntryPointType == null) {
			return;
		}
		
		final PHPAgentProtobufs.BTInfo.Builder btInfo = PHPAgentProtobufs.BTInfo.newBuilder();
		btInfo.setEntryPointType(protoEntryPointType);
		btInfo.setInternalName(ByteString.copyFromUtf8(internalName));
		transactionInfoBuilder.addBlackListedAndExcludedBTs(btInfo);
		
	}
	

	/**
	 * Builds the same exit call message as the first half of addRegisteredBackend, but returns
	 * null when the type has no protobuf counterpart, so callers must check for null. The builder
	 * comes back unbuilt, and no display name is set here.
	 */
	public static PHPAgentProtobufs.ExitCallInfo.Builder toProtoExitCallInfo(final ExitCallInfo left) {

		final EPType$ExitPointType protoExitPointType = toProtoExitPointType(left.getExitPointType());
		if (protoExitPointType == null) {
			return null;
		}
		
		final PHPAgentProtobufs.ExitCallInfo.Builder right = PHPAgentProtobufs.ExitCallInfo.newBuilder();
		right.setExitPointType(protoExitPointType);
		if (left.getExitPointSubtype() != null) {
			right.setExitPointSubtype(left.getExitPointSubtype());
		}
		right.addAllIdentifyingProperties(MatchPointConfigConverter.toProtoNameValuePairs(left.getIdentifyingProperties()));
		right.addAllOptionalProperties(MatchPointConfigConverter.toProtoNameValuePairs(left.getOptionalProperties()));

		return right;
	}

	/**
	 * Copies pairs into a HashMap, so for a duplicate name the later pair overwrites the earlier
	 * one. A null list throws NullPointerException when the loop starts.
	 */
	public static Map<String, String> toPropertyMap(final List<Common$NameValuePair> nvp) {
		Map<String, String> result = new HashMap<String, String>();

		for (Common$NameValuePair kv : nvp) {
			final String value = kv.getValue();

			result.put(kv.getName(), value);
		}

		return result;
	}
	
	
	/**
	 * A null list gives an empty array rather than null. Otherwise each pair is converted by
	 * NameValuePairConverter, keeping the list's order.
	 */
	public static NameValuePair[] toNameValuePairs(final List<Common$NameValuePair> nvp) {
		
		if (nvp == null) {
			return new NameValuePair[0];
		}

		List<NameValuePair> result = new ArrayList<NameValuePair>(nvp.size());

		for (Common$NameValuePair kv : nvp) {
			result.add(NameValuePairConverter.fromProto(kv));
		}

		return result.toArray(new NameValuePair[result.size()]);
	}

	/**
	 * Fills the detection block first: the enable flag, the PHP threshold and the mark-as-error
	 * flag. Then it appends the ignored exceptions and the ignored logger messages. A threshold
	 * level with no mapping comes back as null from toPhpErrorThreshold.
	 */
	public static PHPAgentProtobufs.ErrorConfig.Builder toPhpErrorConfig(final PhpErrorConfiguration phpErrorConfig) {
		final PHPAgentProtobufs.ErrorDetection.Builder detect = PHPAgentProtobufs.ErrorDetection.newBuilder();
		detect.setDetectErrors(phpErrorConfig.isDetectPhpErrors());
		detect.setPhpErrorThreshold(toPhpErrorThreshold(phpErrorConfig.getErrorThreshold()));
		detect.setMarkTransactionAsError(phpErrorConfig.isMarkTransactionAsErrorOnErrorMessageLog());

		final PHPAgentProtobufs.ErrorConfig.Builder config = PHPAgentProtobufs.ErrorConfig.newBuilder();
		config.setErrorDetection(detect);

		final String[] ignorelist = phpErrorConfig.getIgnoreExceptions();
		final StringMatch[] sm = phpErrorConfig.getIgnoreExceptionMsgPatterns();
		// The ignore list and the message pattern array are read in parallel by index. The pattern
		// array must be at least as long as the ignore list, or this throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0, length = ignorelist.length; i < length; i++) {
			final PHPAgentProtobufs.IgnoredException.Builder ignore = PHPAgentProtobufs.IgnoredException.newBuilder();
			// One ignore entry may hold several class names after splitting, and all of them share
			// the one match condition taken from the same index.
			String[] pieces = StringUtils.split(ignorelist[i], "");
			for (String piece : pieces) {
				ignore.addClassNames(piece);
			}
			ignore.setMatchCondition(StringMatchConditionConverter.toCondition(sm[i]));
			config.addIgnoredExceptions(ignore);
		}

		// Each logger message pattern becomes its own ignored message, independent of the
		// exception entries.
		final StringMatch[] sm2 = phpErrorConfig.getIgnoreLoggerMsgPatterns();
		for (final StringMatch s : sm2) {
			final PHPAgentProtobufs.IgnoredMessage.Builder message = PHPAgentProtobufs.IgnoredMessage.newBuilder();
			message.setMatchCondition(StringMatchConditionConverter.toCondition(s));

			config.addIgnoredMessages(message);
		}

		return config;
	}

	/**
	 * Same steps as toPhpErrorConfig, but with the Python threshold and the Python detection flag,
	 * plus the HTTP status code rules at the end.
	 */
	public static PHPAgentProtobufs.ErrorConfig.Builder toPythonErrorConfig(final PythonErrorConfiguration pythonErrorConfig) {
		final PHPAgentProtobufs.ErrorDetection.Builder detect = PHPAgentProtobufs.ErrorDetection.newBuilder();
		detect.setDetectErrors(pythonErrorConfig.isDetectPythonErrors());
		detect.setPythonErrorThreshold(toPythonErrorThreshold(pythonErrorConfig.getErrorThreshold()));
		detect.setMarkTransactionAsError(pythonErrorConfig.isMarkTransactionAsErrorOnErrorMessageLog());

		final PHPAgentProtobufs.ErrorConfig.Builder config = PHPAgentProtobufs.ErrorConfig.newBuilder();
		config.setErrorDetection(detect);

		final String[] ignorelist = pythonErrorConfig.getIgnoreExceptions();
		final StringMatch[] sm = pythonErrorConfig.getIgnoreExceptionMsgPatterns();
		for (int i = 0, length = ignorelist.length; i < length; i++) {
			final PHPAgentProtobufs.IgnoredException.Builder ignore = PHPAgentProtobufs.IgnoredException.newBuilder();
			String[] pieces = StringUtils.split(ignorelist[i], "");
			for (String piece : pieces) {
				ignore.addClassNames(piece);
			}
			ignore.setMatchCondition(StringMatchConditionConverter.toCondition(sm[i]));
			config.addIgnoredExceptions(ignore);
		}

		final StringMatch[] sm2 = pythonErrorConfig.getIgnoreLoggerMsgPatterns();
		for (final StringMatch s : sm2) {
			final PHPAgentProtobufs.IgnoredMessage.Builder message = PHPAgentProtobufs.IgnoredMessage.newBuilder();
			message.setMatchCondition(StringMatchConditionConverter.toCondition(s));

			config.addIgnoredMessages(message);
		}

		// HTTP error codes are added last, after the ignored messages, into the same config
		// builder.
		final HttpErrorReturnCode[] code = pythonErrorConfig.getHttpErrorReturnCodes();
		addHttpStatusCodes(code, config);

		return config;
	}

	/**
	 * Unlike the PHP and Python variants, this sets no detection block and adds no ignored logger
	 * messages. It carries only the ignored exceptions and the HTTP status codes.
	 */
	public static PHPAgentProtobufs.ErrorConfig.Builder toNodeJsErrorConfig(final NodeJsErrorConfiguration nodeJsErrorConfiguration) {

		final PHPAgentProtobufs.ErrorConfig.Builder config = PHPAgentProtobufs.ErrorConfig.newBuilder();

		final String[] ignorelist = nodeJsErrorConfiguration.getIgnoreExceptions();
		final StringMatch[] sm = nodeJsErrorConfiguration.getIgnoreExceptionMsgPatterns();
		for (int i = 0, length = ignorelist.length; i < length; i++) {
			final PHPAgentProtobufs.IgnoredException.Builder ignore = PHPAgentProtobufs.IgnoredException.newBuilder();
			String[] pieces = StringUtils.split(ignorelist[i], "");
			for (String piece : pieces) {
				ignore.addClassNames(piece);
			}
			ignore.setMatchCondition(StringMatchConditionConverter.toCondition(sm[i]));
			config.addIgnoredExceptions(ignore);
		}

		final HttpErrorReturnCode[] code = nodeJsErrorConfiguration.getHttpErrorReturnCodes();
		addHttpStatusCodes(code, config);

		return config;
	}

	/**
	 * The excluded package names themselves are not sent. Only whether any exist becomes the
	 * exclude-internal-functions flag. The sampling rate becomes the minimum method time, and the
	 * JDBC minimum becomes the minimum SQL time.
	 */
	public static PHPAgentProtobufs.CallgraphConfig.Builder toCallGraphConfig(final CallGraphConfiguration config) {
		final PHPAgentProtobufs.CallgraphConfig.Builder callGraphConfig = PHPAgentProtobufs.CallgraphConfig.newBuilder();
		callGraphConfig.setCaptureRawSQL(config.isRawSQL());
		// True only for a non-null, non-empty array, so null and length 0 both give false.
		callGraphConfig.setExcludeInternalFunctions(	config.getExcludedPackages() != null
														&& config.getExcludedPackages().length > 0);
		callGraphConfig.setMinMethodExecTime(config.getSamplingRateInMilliSeconds());
		callGraphConfig.setMinSQLExecTime(config.getMinDurationForJDBCCallsInMilliSeconds());
		return callGraphConfig;
	}
	
	/**
	 * Returns built gatherers in a fixed order: all HTTP gatherers first, then all method
	 * gatherers. Each keeps its own config ID as the gatherer ID.
	 */
	public static List<PHPAgentProtobufs.DataGatherer> toDataGatherers(final DataGathererConfigs httpDataGathererConfigs, List<Instrumentation$MethodDataGathererConfig> methodDataGathererConfigs) {
		final List<PHPAgentProtobufs.DataGatherer> dataGatherers = new ArrayList<PHPAgentProtobufs.DataGatherer>();
		
		for (final ADataGathererConfig config : httpDataGathererConfigs.getDataGathererConfigs()) {
			// Only HTTP request configs are converted, and other config subclasses in the list are
			// skipped.
			if (config instanceof HTTPRequestDataGathererConfig) {
				final DataGatherer.Builder b = DataGatherer.newBuilder();
				b.setType(Type.HTTP);
				b.setGathererID(config.getId());
				b.setHttpDataGathererConfig(toHttpDataGathererConfig((HTTPRequestDataGathererConfig) config));
				dataGatherers.add(b.build());
			}
		}
		
		// Method configs are already protobuf messages, so they are passed through unchanged.
		for (final Instrumentation$MethodDataGathererConfig config : methodDataGathererConfigs) {
			final DataGatherer.Builder b = DataGatherer.newBuilder();
			b.setType(Type.METHOD);
			b.setGathererID(config.getId());
			b.setMethodDataGathererConfig(config);
			dataGatherers.add(b.build());
		}
		
		return dataGatherers;
		
	}
	
	/**
	 * Either argument may be null and is then skipped. Both feed the same builder, so a BT ID
	 * present in both sets produces two entries.
	 */
	public static PHPAgentProtobufs.DataGathererBTConfig.Builder toDataGathererBTConfig(
			final BTConfigurations httpbtConfigs,
			final BTConfigurations methodbtConfigs) {

		final DataGathererBTConfig.Builder config = DataGathererBTConfig.newBuilder();
		
		if (httpbtConfigs != null) {
			addBTConfigs(config, httpbtConfigs.getConfigurations());
		}
		
		if (methodbtConfigs != null) {
			addBTConfigs(config, methodbtConfigs.getConfigurations());
		}
		
		return config;
	}
	
	/**
	 * Adds one entry per map key in the map's iteration order. Each entry holds the BT ID and all
	 * of that BT's gatherer IDs.
	 */
	private static void addBTConfigs(DataGathererBTConfig.Builder config, Map<Long,BTConfiguration> configurations) {
		final Set<Long> keys = configurations.keySet();
		for (long key : keys) {
			final BTConfiguration btConfig = configurations.get(key);
			final long[] dataGathererIds = btConfig.getDataGathererIds();
			final DataGathererBTConfig.Entry.Builder entry = DataGathererBTConfig.Entry.newBuilder();
			entry.setBtID(key);
			List<Long> dataGatherers = CollectionUtils.toList(dataGathererIds);
			entry.addAllGathererIDs(dataGatherers);
			
			config.addBtConfig(entry);
		}
		
	}

	/**
	 * Copies the session flag, cookie names, headers, session keys, request parameters and both
	 * enable flags, then builds the message. The result is immutable, unlike the builders returned
	 * elsewhere in this class.
	 */
	private static PHPAgentProtobufs.HTTPDataGathererConfig toHttpDataGathererConfig(final HTTPRequestDataGathererConfig httpDataGathererConfig) {
		PHPAgentProtobufs.HTTPDataGathererConfig.Builder httpConfig = PHPAgentProtobufs.HTTPDataGathererConfig.newBuilder();
		
		httpConfig.setGatherSessionID(httpDataGathererConfig.isGatherSessionId());
		httpConfig.addAllCookieNames(Arrays.asList(httpDataGathererConfig.getCookieNames()));
		httpConfig.addAllHeaders(Arrays.asList(httpDataGathererConfig.getHeaders()));
		httpConfig.addAllSessionKeys(Arrays.asList(httpDataGathererConfig.getSessionKeys()));
		// Each request parameter keeps both its name and its display name.
		for (final HTTPRequestParameter rp : httpDataGathererConfig.getRequestParameters()) {
			final PHPAgentProtobufs.HTTPRequestParameter.Builder reqParam = PHPAgentProtobufs.HTTPRequestParameter.newBuilder();
			reqParam.setName(rp.getName());
			reqParam.setDisplayName(rp.getDisplayName());
			httpConfig.addRequestParams(reqParam);
		}
		httpConfig.setEnabledForAnalytics(httpDataGathererConfig.isEnabledForAnalytics());
		httpConfig.setEnabledForApm(httpDataGathererConfig.isEnabledForApm());
		
		return httpConfig.build();
	}
	
	/**
	 * Maps only NOTICE, WARNING and ERROR. Any other level returns null, and a null level throws
	 * NullPointerException at the switch.
	 */
	public static PHPAgentProtobufs.PHPErrorThreshold toPhpErrorThreshold(final PhpErrorLevel level) {
		switch(level) {
		case NOTICE:
			return PHPAgentProtobufs.PHPErrorThreshold.NOTICE;
		case WARNING:
			return PHPAgentProtobufs.PHPErrorThreshold.WARNING;
		case ERROR:
			return PHPAgentProtobufs.PHPErrorThreshold.ERROR;
		}
		
		return null;
	}
	
	/**
	 * Python levels map onto the PY_-prefixed constants. Levels not listed return null, as in the
	 * PHP variant.
	 */
	public static PHPAgentProtobufs.PythonErrorThreshold toPythonErrorThreshold(final PythonErrorLevel level) {
		switch(level) {
		case INFO:
			return PHPAgentProtobufs.PythonErrorThreshold.PY_INFO;
		case WARNING:
			return PHPAgentProtobufs.PythonErrorThreshold.PY_WARNING;
		case ERROR:
			return PHPAgentProtobufs.PythonErrorThreshold.PY_ERROR;
		}
		
		return null;
	}

	/**
	 * Turns each root exception in the summary into one exception chain, keeping the summary's
	 * order.
	 */
	public static List<CustomLoggerException> toExceptionLogs(final PHPAgentProtobufs.ExceptionInfo summary) {
		
		final List<CustomLoggerException> result = new ArrayList<CustomLoggerException>();
		
		for (final PHPAgentProtobufs.RootException entry : summary.getExceptionsList()) {
			result.add(toRootExceptionLog(summary, entry));
		}
			
		return result;
	}

	/**
	 * Causes are built from last to first so that each one can wrap the one built before it. For
	 * causes [A, B]: B is built with no cause, then A with B as its cause, then the root with A as
	 * its cause, giving root → A → B.
	 */
	private static CustomLoggerException toRootExceptionLog(final PHPAgentProtobufs.ExceptionInfo summary, final PHPAgentProtobufs.RootException entry) {
		
		
		CustomLoggerException match = null;
		
		final PHPAgentProtobufs.Exception[] causesArray = entry.getCausesList().toArray(new PHPAgentProtobufs.Exception[0]);
		for (int i = causesArray.length - 1; i >= 0; --i) {
			match = toExceptionLog(summary, causesArray[i], match, entry.getCount());
		}
		
		// Every exception in the chain gets the root entry's occurrence count.
		final CustomLoggerException root = toExceptionLog(summary, entry.getRoot(), match, entry.getCount());
		
		return root;
	}


	/**
	 * The class name and message arrive as UTF-8 bytes. The stack trace is looked up in the shared
	 * summary by the entry's stack trace ID.
	 */
	private static CustomLoggerException toExceptionLog(final PHPAgentProtobufs.ExceptionInfo summary, final PHPAgentProtobufs.Exception entry, CustomLoggerException match, int count) {
		CustomLoggerException result = new CustomLoggerException(entry.getKlass().toStringUtf8(), match, entry.getMessage()
				.toStringUtf8(), count);
		// The stack trace ID is used as a position in the summary's stack trace list, so one
		// stored trace can serve several exceptions.
		result.setStackTrace(toStackTraceElements(summary.getStackTraces(entry
				.getStackTraceID())));
		
		return result;
	}

	/**
	 * Produces one element per frame in frame order, so an empty trace gives an empty array.
	 */
	private static StackTraceElement[] toStackTraceElements(final PHPAgentProtobufs.StackTrace stackTrace) {
		
		final StackTraceElement[] result = new StackTraceElement[stackTrace.getElementsCount()];
		for (int i = 0; i < stackTrace.getElementsCount(); ++i) {
			final PHPAgentProtobufs.StackTraceElement entry = stackTrace.getElements(i);
			
			result[i] = toStackTraceElement(entry);
		}	
		
		return result;
		
	}

	/**
	 * The class and method names are decoded as-is, the file name is shortened by cleanString, and
	 * the line number is copied unchanged.
	 */
	private static StackTraceElement toStackTraceElement(final PHPAgentProtobufs.StackTraceElement entry) {
		
		final StackTraceElement result = new StackTraceElement(entry.getKlass()
				.toStringUtf8(), entry.getMethod().toStringUtf8(), cleanString(entry
				.getFileName().toStringUtf8()), entry.getLineNumber());
		
		return result;
	}
	
	/**
	 * A null or empty input gives an empty string. Otherwise only the last two segments are kept,
	 * as computed by StringUtils.keepLastSegments.
	 */
	public static String cleanString(final String xmlString)
	   {
	      String newXmlString = "";
	      if (xmlString != null && xmlString.length() != 0) {
		      newXmlString = StringUtils.keepLastSegments(xmlString, 2);
	          if (newXmlString.startsWith("")) {
	             // remove the first char
	             newXmlString = newXmlString.substring(1);
	          }         
	      }
	      return newXmlString;
	   } 
	
	
	
	/**
	 * Null and empty lists both give an empty array. Otherwise each element is decoded as UTF-8,
	 * in list order.
	 */
	public static String[] toStringArray(final List<ByteString> str) {
		
		if (str == null || str.size() ==0)
			return new String[0];
		
		
		final String[] result = new String[str.size()];
		for (int i = 0; i < str.size(); ++i) {
			result[i] = str.get(i).toStringUtf8();
		}
		
		return result;
		
	}
	
	
    /**
     * Maps the nine listed protobuf entry types onto the controller enum with the same names.
     */
    public static TransactionEntryPointType toTransactionEntryPointType(EPType$EntryPointType type) {
    	switch(type) {
		
		case PHP_WEB:
			return TransactionEntryPointType.PHP_WEB;
		case PHP_MVC:
			return TransactionEntryPointType.PHP_MVC;
		case PHP_DRUPAL:
			return TransactionEntryPointType.PHP_DRUPAL;
		case PHP_WORDPRESS:
			return TransactionEntryPointType.PHP_WORDPRESS;
		case PHP_CLI:
			return TransactionEntryPointType.PHP_CLI;
		case PHP_WEB_SERVICE:
			return TransactionEntryPointType.PHP_WEB_SERVICE;
		case NODEJS_WEB:
			return TransactionEntryPointType.NODEJS_WEB;
		case WEB:
			return TransactionEntryPointType.WEB;
		case PYTHON_WEB:
			return TransactionEntryPointType.PYTHON_WEB;
		}
    	
    	// Any entry type not listed above ends here, and the exception carries entry 0 of the
    	// message table.
    	throw new RuntimeException(errorMessages[0]);
	}
    
    /**
     * Adds one status code rule per element, in array order. The name becomes the description, and
     * both bounds are copied unchanged.
     */
    private static void addHttpStatusCodes(final HttpErrorReturnCode[] httpStatusCodes, final PHPAgentProtobufs.ErrorConfig.Builder config) {
    	for (final HttpErrorReturnCode httpStatusCode : httpStatusCodes) {
            final PHPAgentProtobufs.HttpStatusCode.Builder poHttpStatusCode = PHPAgentProtobufs.HttpStatusCode.newBuilder();
            poHttpStatusCode.setDescription(httpStatusCode.getName());
            poHttpStatusCode.setLowerBound(httpStatusCode.getLowerBound());
            poHttpStatusCode.setUpperBound(httpStatusCode.getUpperBound());
            // The enabled flag is the inverse of the source's disable flag.
            poHttpStatusCode.setEnabled(!httpStatusCode.isDisable());
            config.addHttpStatusCodes(poHttpStatusCode);
        }
    }

    /**
     * XOR-decodes a string with a repeating five-value key.
     */
    private static String decode(final String encoded) {
        // Each character is XORed with one of five values chosen by its position modulo 5. For
        // example, index 7 gives 7 % 5 = 2 and uses the case 2 value. Positions 0, 5 and 10 share
        // one value, and XOR with the same value twice restores the original character.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 31;
                break;
            case 1:
                key = 75;
                break;
            case 2:
                key = 113;
                break;
            case 3:
                key = 73;
                break;
            default:
                key = 80;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one pooled instance.
        return new String(chars).intern();
    }
}
