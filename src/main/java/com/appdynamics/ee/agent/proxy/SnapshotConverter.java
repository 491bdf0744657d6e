/*
 * Converts one PHP agent snapshot into controller objects: the call elements become CallElement
 * nodes, and the exit calls become SnapshotExitCall entries. A converter is built with the
 * snapshot's call element list. processSnapshot handles the snapshot-level exit calls, and
 * convertCallElements handles the call graph. Both paths add exit calls to one shared
 * SnapshotInfo, which getSnapshotCollector exposes. A failure on one exit call is logged and
 * skipped, so the rest still convert. Log and separator texts are XOR-decoded once, when the class
 * loads.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.BindVariableSupport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.OracleSqlDenormalizer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.SnapshotCallHelper;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElementPool;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcCallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcCallElementBTData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.ResultList;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts the call elements and exit calls of a PHP agent snapshot into controller objects.
 */
public class SnapshotConverter {
    /**
     * Assigned in the static block, with its name decoded like the other texts.
     */
    final static Logger logger;

    private final List<PHPAgentProtobufs.CallElement> callElements;
    /**
     * Created fresh for each converter, so it holds only this snapshot's exit calls. Both
     * convertExitCall and the non-DB branch of convertCallElement add to it.
     */
    private final SnapshotInfo snapshotCollector;
    private final TransactionContext3 exitCallTracker;
    
	/**
	 * Decoded texts. Index 0 prefixes exit-call failure logs, index 1 prefixes BT data failure
	 * logs, and indexes 2 and 3 are the separators that buildCallName inserts.
	 */
	private static final String [] strings;
	static {
		  // XOR-encoded message texts, decoded once at class load
		  String []encoded = { "", "", "", "" };
		  String []code = new String[encoded.length];
		  for (int index = 0; index < encoded.length; index++) {
			  code[index] = xorDecode(stringToChars(encoded[index]));
		  }
		  strings = code;
		  logger = Logger.getLogger(xorDecode(stringToChars("")));
	}

	/**
	 * Only stores inputs; nothing is converted until processSnapshot or convertCallElements is
	 * called.
	 */
	SnapshotConverter(final List<PHPAgentProtobufs.CallElement> callElements, final TransactionContext3 exitCallTracker) {
        this.callElements = callElements;
        snapshotCollector = new SnapshotInfo();
        this.exitCallTracker = exitCallTracker;
    }

    public SnapshotInfo getSnapshotCollector() {
        return snapshotCollector;
    }

    /**
     * Results are reached only through snapshotCollector, because the value convertExitCall
     * returns is discarded here. An exit call whose backend cannot be resolved adds nothing.
     */
    public void processSnapshot(PHPAgentProtobufs.Snapshot snapshot) {
        for (PHPAgentProtobufs.SnapshotExitCall exitCall : snapshot.getExitCallsList()) {
        	try {
				convertExitCall(exitCall);
			}
			catch (final Exception ex) {
				final StringBuilder msg = new StringBuilder(strings[0]);
				if (exitCall != null && exitCall.getDetailString() != null) {
					final String detailString = exitCall.getDetailString().toStringUtf8();
					// Keeps the detail string whole when it is shorter than 50 characters, and
					// otherwise its first 49. For example, a 120-character SQL string contributes
					// 49 characters to the log line.
					msg.append(detailString.substring(0, detailString.length() < 50 ? detailString.length() : 49));
				}
				logger.error(msg.toString(), ex);
			}
        }
    }

    /**
     * Produces one CallElement per input, in input order. The flag decides whether each element is
     * a new ProcCallElement or comes from CallElementPool.
     */
    public ResultList<CallElement> convertCallElements(final boolean dontResolveBackends) {
    	final ResultList<CallElement> calls = new ResultList<CallElement>();
    	for (final PHPAgentProtobufs.CallElement callElement : callElements) {
    		final CallElement old = (CallElement) convertCallElement(callElement, dontResolveBackends);
    		calls.add(old);
    	}
    	return calls;
    }
    
    private CallType toCallType(PHPAgentProtobufs.CallElement.Type callTypeString) {
       // The agent enum's ordinal indexes FrameworkTypeMaps.callElementTypeMap, and the value
       // found there picks the CallType. For example, a mapped value of 4 gives DRUPAL. Any value
       // outside 1 to 12 gives UNDEFINED.
       switch (FrameworkTypeMaps.callElementTypeMap[callTypeString.ordinal()]) {
          case 1:
             return CallType.PHP_INTERNAL;
          case 2:
             return CallType.POPO;
          case 3:
             return CallType.SYMFONY;
          case 4:
             return CallType.DRUPAL;
          case 5:
             return CallType.ZEND;
          case 6:
             return CallType.CAKEPHP;
          case 7:
             return CallType.PHP_HTTP;
          case 8:
             return CallType.WORDPRESS;
          case 9:
             return CallType.CODEIGNITER;
          case 10:
             return CallType.FUELPHP;
          case 11:
             return CallType.JS;
          case 12:
             return CallType.PY;
          default:
             return CallType.UNDEFINED;
       }
    }

    /**
     * Converts PHPAgentProtobufs.CallElement to CallElement.
     */
    public CallElement convertCallElement(PHPAgentProtobufs.CallElement callElement, final boolean dontResolveBackends) {

        // When dontResolveBackends is true, a fresh ProcCallElement is built; otherwise a pooled
        // element is reused.
        CallElement callElementJava = dontResolveBackends //
        ? new ProcCallElement()
              : CallElementPool.acquire() //
        ;
        callElementJava.setClassName(callElement.getKlass().toStringUtf8());
        callElementJava.setLineNumber(callElement.getLineNumber());

        callElementJava.setMethodName(callElement.getMethod().toStringUtf8());
        callElementJava.setType(toCallType(callElement.getType()));
        callElementJava.setTimeSpentInMilliSec(callElement.getTimeTaken());
        // The same built name becomes the element's only name and the calling method of every
        // inline exit call below.
        final String methodInvoked = buildCallName(callElement);
        callElementJava.setNames(new String[] { methodInvoked });
        // Children are not attached here. Only their count from the agent is recorded, on the next
        // line.
        callElementJava.setChildren(null);
        callElementJava.setNumOfChildren(callElement.getNumChildren());

        if (callElement.getProcCallElemBTDataCount() > 0) {
           // Sized to the agent's entry count. A failed entry is logged and i is not advanced, so
           // later entries shift down and the trailing slots stay null. For example, with three
           // entries where the second fails, the slots hold the first entry, the third entry, and
           // null.
           ProcCallElementBTData[] procCallElementBTDataArr = new ProcCallElementBTData[callElement.getProcCallElemBTDataCount()];
           int i = 0;
           for (PHPAgentProtobufs.ProcCallElemBTData data : callElement.getProcCallElemBTDataList()) {
             try {
                ProcCallElementBTData procCallElementBTData = new ProcCallElementBTData();
                procCallElementBTData.setBtID(data.getBtID());
                procCallElementBTData.setBtSnapGUID(data.getBtSnapGUID());
                procCallElementBTData.setCount(data.getCount());
                procCallElementBTData.setTotalTime(data.getTotalTimeTaken());
                procCallElementBTDataArr[i++] = procCallElementBTData;
             } catch (Exception e) {
               logger.error(strings[1] + data, e);
             }
           }
              ((ProcCallElement) callElementJava).setProcCallElementBTDataArr(procCallElementBTDataArr);
        }

        // Exit calls are nested under this element. One whose backend resolves to null is dropped
        // without a log. One that throws is logged with the same truncated message as in
        // processSnapshot, and the loop goes on.
        for (PHPAgentProtobufs.SnapshotExitCall exitCall : callElement.getExitCallsList()) {
            try {
                LabeledName backendLabel = resolveBackend(exitCall.getBackendIdentifier());
                if (backendLabel == null) {
                    continue;
                }

                SnapshotExitCall snapshotExitCall = new SnapshotExitCall();
                // The exit point type comes from the backend identifier, and the exit point name
                // is derived from that type.
                final TransactionExitPointType xType = ProtoConverter2.exitPointTypeOfBackend(exitCall.getBackendIdentifier());
                snapshotExitCall.setType(xType);
                snapshotExitCall.setExitPointName(//
                  ExitPointNames.nullSafeToString(xType, xType));
                snapshotExitCall.setToComponentId(backendLabel.displayName());
                snapshotExitCall.setDetailString(exitCall.getDetailString().toStringUtf8());
                
                final String errorMessage = exitCall.getErrorDetails().toStringUtf8();
                // A non-empty error text counts as exactly one error on this call.
                if (errorMessage != null && errorMessage.length() != 0) {
                	snapshotExitCall.setErrorCount(1);
                	snapshotExitCall.setErrorDetails(errorMessage);
                }
                snapshotExitCall.setTimeTakenInMillis(exitCall.getTimeTaken());
                snapshotExitCall.setProperties(ProtoConverter2.toNameValuePairs(exitCall.getPropertiesList()));
                snapshotExitCall.setSnapshotSequenceCounter(exitCall.getSequenceInfo());
                // Inline calls always count as 1 and are flagged as attached to the call graph.
                // Snapshot-level calls in convertExitCall instead take the agent's count and the
                // flag false.
                snapshotExitCall.setCount(1);
                snapshotExitCall.setCallingMethod(methodInvoked);
                snapshotExitCall.setAddedToCG(true);

                // DB calls are prepared with SnapshotCallHelper but not added to snapshotCollector
                // here; any other type is added to it unprepared. Either way, the call is attached
                // to this element afterwards.
                if (snapshotExitCall.getType() == TransactionExitPointType.DB) {

                    if (exitCall.getBoundParameters() != null) {
                        PHPAgentProtobufs.BoundParameters boundParameters = exitCall.getBoundParameters();

                        // The bound-parameter type's ordinal is looked up in
                        // boundParameterTypeMap. 1 marks the values as already substituted. 2 adds
                        // the positional values as bind variables, but only when raw SQL is
                        // enabled. Any unlisted value changes nothing.
                        switch (FrameworkTypeMaps.boundParameterTypeMap[boundParameters.getType().ordinal()]) {
                           case 1:
                              snapshotExitCall.setPrepStmtValuesSubstituted(true);
                              break;
                           case 2:
                              if (!BindVariableSupport.isRawSqlEnabled()) {
                                 break;
                              }
                              snapshotExitCall.addBindVariables(ProtoConverter2.toStringArray(boundParameters.getPosParametersList()));
                              break;
                           case 3:
                              // named parameters are left as they are here
                              BindVariableSupport.isRawSqlEnabled();
                              break;
                        }
                    }
                    SnapshotCallHelper.prepareExitCall(snapshotExitCall, true);
                } else {
                    snapshotCollector.addExitCall(snapshotExitCall);
                }
                callElementJava.addExitCall(snapshotExitCall);
            }
            catch (final Exception ex) {
				final StringBuilder msg = new StringBuilder(strings[0]);
				if (exitCall != null && exitCall.getDetailString() != null) {
					final String detailString = exitCall.getDetailString().toStringUtf8();
					msg.append(detailString.substring(0, detailString.length() < 50 ? detailString.length() : 49));
				}
				logger.error(msg.toString(), ex);
            }
        }
        

        callElementJava.flatten();

        return callElementJava;
    }


    /**
     * Returns null and adds nothing when the backend cannot be resolved. Otherwise every call,
     * whatever its type, is prepared and added to snapshotCollector. Unlike the inline path, named
     * parameters are applied here.
     */
    private SnapshotExitCall convertExitCall(PHPAgentProtobufs.SnapshotExitCall exitCall) {
        LabeledName backendLabel = resolveBackend(exitCall.getBackendIdentifier());
        if (backendLabel == null) {
            return null;
        }

        // collect exit calls in snapshot level.
        SnapshotExitCall snapshotExitCall = new SnapshotExitCall();
        final TransactionExitPointType xType = ProtoConverter2.exitPointTypeOfBackend(exitCall.getBackendIdentifier());
        snapshotExitCall.setType(xType);
        snapshotExitCall.setExitPointName(//
           ExitPointNames.nullSafeToString(xType, xType));
        snapshotExitCall.setToComponentId(backendLabel.displayName());
        snapshotExitCall.setDetailString(exitCall.getDetailString().toStringUtf8());
        snapshotExitCall.setProperties(ProtoConverter2.toNameValuePairs(exitCall.getPropertiesList()));
        
        final String errorMessage = exitCall.getErrorDetails().toStringUtf8();
        if (errorMessage != null && errorMessage.length() != 0) {
        	snapshotExitCall.setErrorCount(1);
        	snapshotExitCall.setErrorDetails(errorMessage);
        }
        
        snapshotExitCall.setTimeTakenInMillis(exitCall.getTimeTaken());
        snapshotExitCall.setSnapshotSequenceCounter(exitCall.getSequenceInfo());
        snapshotExitCall.setCount(exitCall.getCount());
        snapshotExitCall.setAddedToCG(false);

        if (exitCall.getBoundParameters() != null) {
            PHPAgentProtobufs.BoundParameters boundParameters = exitCall.getBoundParameters();

            switch (FrameworkTypeMaps.boundParameterTypeMap[boundParameters.getType().ordinal()]) {
               case 1:
                  snapshotExitCall.setPrepStmtValuesSubstituted(true);
                  break;
               case 2:
                  if (!BindVariableSupport.isRawSqlEnabled()) {
                     break;
                  }
                  snapshotExitCall.addBindVariables(ProtoConverter2.toStringArray(boundParameters.getPosParametersList()));
                  break;
               case 3:
                  // Named parameters are applied only when raw SQL is enabled; otherwise the
                  // detail string stays unchanged.
                  if (!BindVariableSupport.isRawSqlEnabled()) {
                     break;
                  }

				// Maps each parameter name to its value. A repeated name keeps the last value,
				// because HashMap.put overwrites. For example, a parameter named id with value 7
				// yields the entry id to 7, which the denormalizer then uses with the SQL.
				final Map<String, String> map = new HashMap<String, String>();
				for (PHPAgentProtobufs.BoundParameters.OCINamedParameter oPara : boundParameters
					.getOciNamedParametersList()) {
						map.put(oPara.getName().toStringUtf8(), oPara.getValue()
								.toStringUtf8());
				}
				String denormalizedSql = OracleSqlDenormalizer.denormalize(exitCall
						.getDetailString().toStringUtf8(), map);
				// The detail string is replaced with the denormalized SQL and the values are
				// marked as substituted, so the original statement text is not kept on the exit
				// call.
				snapshotExitCall.setDetailString(denormalizedSql);
				snapshotExitCall.setPrepStmtValuesSubstituted(true);
            }
        }
        // Preparation runs before the call is added to the collector, so the collector only sees
        // prepared calls.
        SnapshotCallHelper.prepareExitCall(snapshotExitCall,true);
        snapshotCollector.addExitCall(snapshotExitCall);
        return snapshotExitCall;
    }

    /**
     * A REGISTERED identifier needs no ExitCallInfo. Any other type converts the unregistered
     * backend's info and passes it along. A null result tells both callers to drop the exit call.
     */
    private LabeledName resolveBackend(PHPAgentProtobufs.BackendIdentifier backendIdentifier) {
        boolean isRegistered = backendIdentifier.getType().equals(PHPAgentProtobufs.BackendIdentifier.Type.REGISTERED);
        ExitCallInfo exitCallInfo = null;
        if (!isRegistered) {
            exitCallInfo = ProtoConverter2.toExitCallInfo(backendIdentifier.getUnregisteredBackend().getExitCallInfo());
        }
        return AgentProxyService.resolveBackend(isRegistered, backendIdentifier, false, exitCallInfo);
    }

    /**
     * Builds the class, then the strings[2] separator, then the method, then strings[3], then the
     * cleaned file name. Absent parts are left out, but strings[3] is always appended, while
     * strings[2] appears only when a class is present.
     */
    private String buildCallName(PHPAgentProtobufs.CallElement callElement) {
        StringBuilder nameBuilder = new StringBuilder();
        if (callElement.hasKlass()) nameBuilder.append(callElement.getKlass().toStringUtf8()).append(strings[2]);
        if (callElement.hasMethod()) nameBuilder.append(callElement.getMethod().toStringUtf8());
        nameBuilder.append(strings[3]);
        if (callElement.hasFileName()) nameBuilder.append(ProtoConverter2.cleanString(callElement.getFileName().toStringUtf8()));
        return nameBuilder.toString();
    }

    /**
     * A one-character text has its only character XORed with 0x38 here, before xorDecode applies
     * the positional keys.
     */
    private static char[] stringToChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x38;
        }
        return chars;
    }

    /**
     * Each character is XORed with a key chosen by its position modulo 5. For example, index 7
     * gives 7 % 5 = 2, so key 32. The result is interned, so equal decoded texts share one
     * instance.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 56;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
