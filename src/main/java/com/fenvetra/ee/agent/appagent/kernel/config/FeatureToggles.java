/*
 * Parses one configuration value into six boolean toggles, then uses them to strip matching
 * settings from configuration change requests. As a ConfigPropertyListener, update applies only
 * the first value it receives; afterwards initialized is true and later calls are logged and
 * ignored. applyConfigTo does nothing until that first update. After it, each enabled toggle
 * rewrites or empties one part of the request passed in: node properties, the call-graph raw SQL
 * setting, HTTP or POJO data gatherers, exit-point gatherers, or info-point gatherers. One shared
 * instance serves both roles.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.commonservices.ConfigPropertyListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ADataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.ee.rest.controller.request.InfoPointGathererConfigs;
import com.fenvetra.ee.rest.controller.request.NodeProperties;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class FeatureToggles implements ConfigPropertyListener {
   public static final String LABEL = decode(encode(""));
   private static Logger logger;
   /**
    * Created during class initialization, before STRINGS and logger are assigned. The constructor
    * reads neither, so any code moved into it that uses them would see null.
    */
   private static final FeatureToggles instance = new FeatureToggles();
   /**
    * Once true, update ignores further values, and applyConfigTo starts acting on requests.
    */
   private boolean initialized = false;
   /**
    * The six flags are package-private and change only through update and setAllFlags.
    */
   boolean rawSql = false;
   boolean callGraph = false;
   boolean exitPoints = false;
   boolean pojo = false;
   boolean http = false;
   boolean infoPoints = false;
   private static final String[] STRINGS = new String[]{decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode(""))};

   private void setAllFlags(boolean val) {
      this.rawSql = val;
      this.callGraph = val;
      this.exitPoints = val;
      this.pojo = val;
      this.http = val;
      this.infoPoints = val;
   }

   public static final FeatureToggles getInstance() {
      return instance;
   }

   public boolean getRawSql() {
      return this.rawSql;
   }

   public boolean getCallGraph() {
      return this.callGraph;
   }

   public boolean getExitPoints() {
      return this.exitPoints;
   }

   public boolean getPojo() {
      return this.pojo;
   }

   public boolean getHttp() {
      return this.http;
   }

   public boolean getInfoPoints() {
      return this.infoPoints;
   }

   /**
    * Synchronized so that concurrent first updates cannot both parse. The getters themselves are
    * not synchronized.
    */
   public synchronized void update(String attrName, String val) {
      int flag = AgentState.flag;
      if (this.initialized) {
         logger.debug(STRINGS[3] + attrName + STRINGS[12]);
         return;
      }

      logger.info(STRINGS[10] + attrName + STRINGS[9] + val + "");
      // The value is normalized and split into a token set. An empty set, or one containing
      // STRINGS[8], clears every flag.
      Set<String> toks = StringUtils.splitToSet(StringUtils.normalize(val));
      if (toks.isEmpty() || toks.contains(STRINGS[8])) {
         instance.setAllFlags(false);
         if (flag == 0) {
            logger.info(instance.toString());
            this.initialized = true;
            return;
         }
      }

      // A STRINGS[7] token turns every flag on. If the set holds both STRINGS[8] and STRINGS[7],
      // the earlier check wins when AgentState.flag is zero.
      if (toks.contains(STRINGS[7])) {
         instance.setAllFlags(true);
         if (flag == 0) {
            logger.info(instance.toString());
            this.initialized = true;
            return;
         }
      }

      // Otherwise, each recognized token turns on exactly one flag and the rest stay false.
      // Example: tokens {STRINGS[2], STRINGS[1]} leave rawSql and http true and the other four
      // false. Tokens are trimmed again before comparing.
      instance.setAllFlags(false);
      Iterator<String> iterator = toks.iterator();

      while(iterator.hasNext()) {
         String tok = iterator.next();
         tok = tok.trim();
         if (tok.equals(STRINGS[2])) {
            this.rawSql = true;
            if (flag == 0) {
               continue;
            }
         }

         if (tok.equals(STRINGS[14])) {
            this.callGraph = true;
            if (flag == 0) {
               continue;
            }
         }

         if (tok.equals(STRINGS[13])) {
            this.exitPoints = true;
            if (flag == 0) {
               continue;
            }
         }

         if (tok.equals(STRINGS[11])) {
            this.pojo = true;
            if (flag == 0) {
               continue;
            }
         }

         if (tok.equals(STRINGS[1])) {
            this.http = true;
            if (flag == 0) {
               continue;
            }
         }

         if (tok.equals(STRINGS[4])) {
            this.infoPoints = true;
            if (flag == 0) {
               continue;
            }
         }

         // Reached only for a token that matched none of the six names; it is warned about and
         // otherwise ignored.
         logger.warn(STRINGS[0] + tok + STRINGS[5] + attrName + STRINGS[6]);
         if (flag != 0) {
            break;
         }
      }

      logger.info(instance.toString());
      // Set even when every token was unrecognized, so a malformed value still blocks all later
      // updates.
      this.initialized = true;
   }

   @Override
   public String toString() {
      int flag = AgentState.flag;
      // Builds the summary from all six flags. update logs it at info level after parsing.
      String toReturn = STRINGS[18] + this.rawSql + STRINGS[21] + this.callGraph + STRINGS[17] + this.exitPoints + STRINGS[15] + this.pojo + STRINGS[16] + this.http + STRINGS[19] + this.infoPoints + STRINGS[20];
      if (AgentState.counter != 0) {
         flag++;
         AgentState.flag = flag;
      }

      return toReturn;
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   /**
    * Mutates the request in place. Any exception is caught and logged as a warning, so steps
    * completed before the failure stay applied.
    */
   public void applyConfigTo(ConfigChangeRequest request) {
      int flag = AgentState.flag;

      try {
         if (!this.isInitialized()) {
            logger.debug(STRINGS[28]);
            return;
         }

         if (this.getCallGraph() || this.getRawSql()) {
            NodeProperties nodeProps = request.getProperties();
            if (nodeProps != null) {
               // Name-value pairs are copied into a map, so a repeated name keeps only its last
               // value.
               HashMap<String, String> props = new HashMap();
               String key;
               if (nodeProps.getNameValuePairs() != null) {
                  NameValuePair[] nameValuePairs = nodeProps.getNameValuePairs();
                  int nameValuePairslength = nameValuePairs.length;
                  int nameValuePairsIndex = 0;

                  while(nameValuePairsIndex < nameValuePairslength) {
                     NameValuePair pair = nameValuePairs[nameValuePairsIndex];
                     key = pair.getName();
                     String val = pair.getValue();
                     props.put(key, val);
                     ++nameValuePairsIndex;
                     if (flag != 0) {
                        break;
                     }
                  }
               }

               // If raw SQL is toggled and the property exists with a value other than
               // STRINGS[23], it is forced to STRINGS[23]. An absent property stays absent.
               String rawSQLVal = (String)props.get(STRINGS[26]);
               if (this.getRawSql() && rawSQLVal != null && !rawSQLVal.equals(STRINGS[23])) {
                  logger.info(STRINGS[24]);
                  props.put(STRINGS[26], STRINGS[23]);
               }

               // key is reused here to hold the value of the STRINGS[29] property. It follows the
               // same forcing rule, gated by the call-graph toggle.
               key = (String)props.get(STRINGS[29]);
               if (this.getCallGraph() && key != null && !key.equals(STRINGS[23])) {
                  logger.info(STRINGS[32]);
                  props.put(STRINGS[29], STRINGS[23]);
               }

               // The array is rebuilt from the map, so pair order follows HashMap iteration. It is
               // written back even when no value changed.
               NameValuePair[] newValuePairs = new NameValuePair[props.size()];
               int i = 0;

               for(Iterator<String> iterator = props.keySet().iterator(); iterator.hasNext(); ++i) {
                  String curKey = iterator.next();
                  newValuePairs[i] = new NameValuePair(curKey, (String)props.get(curKey));
                  if (flag != 0) {
                     break;
                  }
               }

               nodeProps.setNameValuePairs(newValuePairs);
            }
         }

         // The call-graph toggle also turns off raw SQL inside the application's call-graph
         // configuration.
         if (this.getCallGraph()) {
            ApplicationConfiguration appConfig = request.getApplicationConfiguration();
            if (appConfig != null) {
               CallGraphConfiguration cgConfig = appConfig.getCallGraphConfiguration();
               if (cgConfig != null) {
                  logger.info(STRINGS[27]);
                  cgConfig.setRawSQL(false);
               }
            }
         }

         if (this.getHttp() || this.getPojo()) {
            DataGathererConfigs dataConfigs = request.getDataGathererConfigs();
            if (dataConfigs != null) {
               Collection<ADataGathererConfig> configs = dataConfigs.getDataGathererConfigs();
               // When AgentState.flag is zero, HTTP gatherers are dropped if http is on and POJO
               // gatherers if pojo is on; all others are kept in order. Example: [HTTP a, POJO b,
               // other c] with only http on becomes [b, c].
               ArrayList<ADataGathererConfig> filtered = new ArrayList();
               if (configs != null) {
                  Iterator<ADataGathererConfig> iterator = configs.iterator();

                  while(iterator.hasNext()) {
                     ADataGathererConfig config = (ADataGathererConfig)iterator.next();
                     if (config instanceof HTTPRequestDataGathererConfig && this.getHttp()) {
                        logger.info(STRINGS[33] + config.getName());
                        if (flag == 0) {
                           continue;
                        }
                     }

                     if (config instanceof POJODataGathererConfig && this.getPojo()) {
                        logger.info(STRINGS[30] + config.getName());
                        if (flag != 0) {
                           filtered.add(config);
                        }
                     } else {
                        filtered.add(config);
                     }

                     if (flag != 0) {
                        break;
                     }
                  }

                  // The gatherer list is replaced only when the original collection was non-null.
                  dataConfigs.setDataGathererConfigs(filtered);
               }
            }
         }

         if (this.getExitPoints() && request.getCustomExitPointDefinitions() != null) {
            logger.info(STRINGS[22]);
            Collection<CustomExitPointDefinition> customInstruLocations = request.getCustomExitPointDefinitions().getDefinitions();
            if (customInstruLocations != null) {
               Iterator<CustomExitPointDefinition> iterator = customInstruLocations.iterator();

               while(iterator.hasNext()) {
                  CustomExitPointDefinition loc = (CustomExitPointDefinition)iterator.next();
                  // Each custom exit point keeps its instrumentation point but gets an empty
                  // gatherer array. A null instrumentation point throws, which the outer catch
                  // logs.
                  loc.getInstrumentationPoint().setDataGathererConfigurations(new MethodInvocationDataGathererConfig[0]);
                  if (flag != 0) {
                     break;
                  }
               }
            }
         }

         if (this.getInfoPoints()) {
            InfoPointGathererConfigs ipConfigs = request.getInfoPointGathererConfigs();
            if (ipConfigs != null) {
               logger.info(STRINGS[25]);
               // The info-point gatherer list is replaced with an empty one rather than left as it
               // was.
               ipConfigs.setInfoPointGathererConfigs(new ArrayList());
            }
         }
      } catch (Exception e) {
         logger.warn(STRINGS[31], e);
      }

   }

   private static char[] encode(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 28);
      }

      return chars;
   }

   // Reverses the position-keyed XOR applied to the string constants.
   private static String decode(char[] chars) {
      char[] array = chars;
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         array[index] ^= (char)(index % 5 == 0 ? 53 : (index % 5 == 1 ? 67 : (index % 5 == 2 ? 19 : (index % 5 == 3 ? 62 : 28))));
      }

      // Interning makes equal decoded constants share one String instance.
      return (new String(array)).intern();
   }

   static {
      // Assigned here, after instance was constructed. Nothing in construction logs, and update
      // and applyConfigTo run only after class initialization has finished.
      logger = Logger.getLogger(decode(encode("")));
   }
}
