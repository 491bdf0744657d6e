/*
 * Adapts the shared agent proxy base to Python web applications. It registers a Python web entry
 * point handler and reports the Python agent, transaction and entry point types. It also turns
 * controller settings into protocol buffer messages for transaction match points, error thresholds
 * and backend rules. Configuration, metrics, REST and shutdown hooks have empty bodies, and no
 * call graph request is built. Backend log text and error threshold policy names come from a
 * six-entry string table decoded once at class load.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.BackendCfg$BackendRule;
import appdynamics.pb.BackendCfg$BackendConfig$Python$Builder;
import appdynamics.pb.BackendCfg$BackendConfig$Python;
import appdynamics.pb.BackendCfg$BackendConfig$Builder;
import appdynamics.pb.BackendCfg$BackendConfig;
import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.agent.MatchPointConfigConverter;
import com.appdynamics.ee.agent.proxy.kernel.AbstractAgentProxy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.PythonErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.List;
import java.util.Map;

public class PythonAgentProxy extends AbstractAgentProxy {

   static final Logger logger;
   /**
    * Indexes 0 to 3 name error threshold policies. Index 4 is the backend key routed to the
    * Mongodb list, and index 5 prefixes the log line for unrecognised backend keys.
    */
   private static final String[] strings;

   static {
      // Fills slots 0 through 5 in order, one per pass, with each case setting the next slot and
      // step until step 4 ends the loop.
      String[] decoded = new String[6];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int step = -1;
      while(true) {
         String value = decode(prepare(encoded));
         switch(step) {
         case 0:
            target[index] = value;
            target = decoded;
            index = 2;
            encoded = "";
            step = 1;
            continue;
         case 1:
            target[index] = value;
            target = decoded;
            index = 3;
            encoded = "";
            step = 2;
            continue;
         case 2:
            target[index] = value;
            target = decoded;
            index = 4;
            encoded = "";
            step = 3;
            continue;
         case 3:
            target[index] = value;
            target = decoded;
            index = 5;
            encoded = "";
            step = 4;
            continue;
         case 4:
            target[index] = value;
            break;
         default:
            target[index] = value;
            target = decoded;
            index = 1;
            encoded = "";
            step = 0;
            continue;
         }
         break;
      }

      strings = decoded;
      logger = Logger.getLogger(decode(prepare("")));
   }

   @Override
   public void registerHandlers(EntryPointHandler[] transactionExitPointHandlers, TransactionMonitorService8[] exitPointMonitorServices, BoundedMap<String, TransactionMonitorService8> pendingHandlerCache, AgentContext agentContext) {
      super.registerHandlers(transactionExitPointHandlers, exitPointMonitorServices, pendingHandlerCache, agentContext);
      // This is set after the base registration, so this handler is the final value in the
      // PYTHON_WEB slot. The array must be longer than that ordinal.
      transactionExitPointHandlers[TransactionEntryPointType.PYTHON_WEB.ordinal()] = new PythonWebEntryPointHandler();
   }

   @Override
   public AgentType getAgentType() {
      return AgentType.PYTHON_APP_AGENT;
   }

   @Override
   public PHPAgentProtobufs.TransactionConfig getTransactionConfig() {
      int toggle = AgentState.phase;
      PHPAgentProtobufs.TransactionConfig.Builder builder = PHPAgentProtobufs.TransactionConfig.newBuilder();
      // The entry point type is set on the config before conversion, so the converter always sees
      // PYTHON_WEB.
      TransactionMatchPointConfig matchPointCfg = this.getMatchPointConfig(TransactionEntryPointType.PYTHON_WEB);
      matchPointCfg.setEntryPointType(TransactionEntryPointType.PYTHON_WEB);
      MatchPointConfigConverter.applyPythonWeb(builder, matchPointCfg);
      PHPAgentProtobufs.TransactionConfig builtObject = builder.build();
      if(AgentState.counter != 0) {
         AgentState.phase = toggle + 1;
      }

      return builtObject;
   }

   @Override
   public void applyConfig(PHPAgentProtobufs.ConfigRequest configRequest) {
   }

   @Override
   public void reportBtMetrics(TransactionContext3 context, PHPAgentProtobufs.BTMetrics btMetrics) {
   }

   @Override
   public PHPAgentProtobufs.ErrorConfig.Builder buildErrorConfig(ErrorConfiguration errorConfig) {
      // The cast requires the Python subtype, so any other ErrorConfiguration throws
      // ClassCastException before conversion.
      return ProtoConverter2.toPythonErrorConfig((PythonErrorConfiguration)(Object)errorConfig);
   }

   @Override
   public void handleRestRequest(ConfigChangeRequest request) {
   }

   @Override
   public void handleRestResponse(ConfigChangeRequest request) {
   }

   @Override
   public PHPAgentProtobufs.ProcessCallGraphRequest buildCallGraphRequest() {
      // Callers get no call graph request from this agent type.
      return null;
   }

   @Override
   public void shutdown() {
   }

   @Override
   public BusinessTransactionType getBusinessTransactionType() {
      return BusinessTransactionType.PYTHON_WEB;
   }

   @Override
   public TransactionEntryPointType getEntryPointType() {
      return TransactionEntryPointType.PYTHON_WEB;
   }

   @Override
   public BackendCfg$BackendConfig buildBackendConfig(Map<String, List<BackendCfg$BackendRule>> backendConfigs) {
      // Phase is read once. With phase zero every entry is processed and a matched key exits the
      // labelled block before the info log; with a non-zero phase the loop stops after its first
      // entry.
      int toggle = AgentState.phase;
      BackendCfg$BackendConfig$Builder backendDefinitions = BackendCfg$BackendConfig.newBuilder();
      BackendCfg$BackendConfig$Python$Builder python = BackendCfg$BackendConfig$Python.newBuilder();

      // For example, with phase zero, entries DB with two rules and QUEUE with one add both DB
      // rules to the Python DB list. QUEUE matches none of the four keys, so it is logged at info
      // level with its name.
      for(Map.Entry<String, List<BackendCfg$BackendRule>> entry : backendConfigs.entrySet()) {
         handled: {
            if(TransactionExitPointType.CACHE.name().equals(entry.getKey())) {
               python.addAllCacheBackendConfig(entry.getValue());
               if(toggle == 0) {
                  break handled;
               }

               int count = AgentState.counter;
               ++count;
               AgentState.counter = count;
            }

            if(TransactionExitPointType.DB.name().equals(entry.getKey())) {
               python.addAllDbBackendConfig(entry.getValue());
               if(toggle == 0) {
                  break handled;
               }
            }

            if(TransactionExitPointType.HTTP.name().equals(entry.getKey())) {
               python.addAllHttpBackendConfig(entry.getValue());
               if(toggle == 0) {
                  break handled;
               }
            }

            // This fourth key comes from the string table rather than from an exit point enum.
            if(strings[4].equals(entry.getKey())) {
               python.addAllMongodbBackendConfig(entry.getValue());
               if(toggle == 0) {
                  break handled;
               }
            }

            logger.info(strings[5] + entry.getKey());
         }

         if(toggle != 0) {
            break;
         }
      }

      // This is set after the loop because a protocol buffer builder passed to a setter is built
      // at that moment, so rules added afterwards would be missed.
      backendDefinitions.setPythonDefinition(python);
      return backendDefinitions.build();
   }

   @Override
   public String formatCustomMessage(Object instance, String message, String exitPointType, Object[] data, int errorID) {
      // data must hold a PHPAgentProtobufs.Error at index 0; an empty array or another type throws
      // before any lookup. The result depends on that element alone.
      PHPAgentProtobufs.Error error = (PHPAgentProtobufs.Error)data[0];
      String policyName = null;
      if(error.hasPythonErrorThreshold()) {
         // The switch map turns the enum ordinal into a case number from 1 to 4, each choosing one
         // string table entry. An error without a threshold, or an ordinal mapped to another
         // number, leaves the result null.
         switch(PythonErrorThresholdSwitchMap.errorThresholdOrdinals[error.getPythonErrorThreshold().ordinal()]) {
         case 1:
            policyName = strings[3];
            break;
         case 2:
            policyName = strings[0];
            break;
         case 3:
            policyName = strings[2];
            break;
         case 4:
            policyName = strings[1];
         }
      }

      return policyName;
   }

   // Applies the first single-character key to short entries of the obfuscated string table
   private static char[] prepare(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x7e;
      }

      return chars;
   }

   // XOR-decodes an entry of the obfuscated string table with a five-character key
   private static String decode(char[] chars) {
      int length = chars.length;
      // The key cycles with position modulo 5. For example, position 6 gives 6 % 5 = 1 and so key
      // 33.
      for(int i = 0; length > i; i++) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 56;
            break;
         case 1:
            key = 33;
            break;
         case 2:
            key = 123;
            break;
         case 3:
            key = 15;
            break;
         default:
            key = 126;
         }

         chars[i] = (char)(current ^ key);
      }

      return new String(chars).intern();
   }
}
