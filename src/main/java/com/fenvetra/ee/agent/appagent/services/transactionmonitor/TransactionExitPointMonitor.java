/*
 * Turns exit-point definitions into method instrumentation and keeps the shared lookup tables that
 * interceptors read at run time. Two engines over the same instrumentation context keep the sets
 * apart: applyExitPoints rebuilds custom exit points on the primary engine, and
 * refreshInstrumentation rebuilds the built-in ones on the secondary engine, each between
 * beginRegistration and commitRegistration. Each rule carries an IdentityKey, or for turbo exits
 * an ExitCallHolder that is also kept in turboRecords, and each definition is stored by id in
 * exitPointDefinitions for findExitPoint. Property-change callbacks update the exclusion set and
 * the monitor-all flag and trigger a built-in rebuild.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.protocol.BuiltInExitPoints;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TurboExitCallInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionExitPointMonitor implements ServicePropertyListener {

   /**
    * Passed to the primary engine and used for this class's own messages; fallbackLogger goes only
    * to the secondary engine.
    */
   private static final Logger logger = Logger.getLogger(decode(prepareChars("")));
   private static final Logger fallbackLogger = Logger.getLogger(decode(prepareChars("")));
   private static final int REFRESH_INTERVAL_SECONDS = 30;
   private final InstrumentationEngine primaryInstrumentor;
   private final InstrumentationEngine secondaryInstrumentor;
   /**
    * Class names skipped by refreshInstrumentation; null, never an empty set, means nothing is
    * excluded.
    */
   private Set<String> excludedNames;
   /**
    * Static so that getDispatcher can reach it; it stays null until the public constructor stores
    * the context's registry, and each new instance built that way replaces it.
    */
   private static InstrumentationEngine methodRegistry = null;
   /**
    * Keyed by definition id and shared by all instances; custom, built-in and registerExitPoint
    * entries all land here, so equal ids from different sources overwrite each other.
    */
   private static final ConcurrentHashMap<Long, CustomExitPointDefinition> exitPointDefinitions = new ConcurrentHashMap();
   /**
    * Holders for turbo exits keyed by id, handed to package code through getTurboRecords.
    */
   private static final ConcurrentHashMap<Long, ExitCallHolder> turboRecords = new ConcurrentHashMap();
   /**
    * Ids added through registerExitPoint; applyExitPoints keeps their definitions when it purges
    * positive ids.
    */
   private static final Set<Long> registeredIds = new HashSet();
   /**
    * When true, refreshInstrumentation skips the secondary built-in definitions; set from a
    * property in servicePropertyChanged.
    */
   private boolean monitorAll = false;
   /**
    * Message fragments and property names by position: 8 is the service whose changes are watched,
    * 3 and 2 are the property names handled in servicePropertyChanged, and the rest are log text.
    */
   private static final String[] decodedStrings = {decode(prepareChars("")),
         decode(prepareChars("")),
         decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars(""))};

   public TransactionExitPointMonitor(InstrumentationContext bciService, KernelContext agentContext) {
      int flowFlag = AgentState.mode;
      this.primaryInstrumentor = new InstrumentationEngine(logger, bciService);
      this.secondaryInstrumentor = new InstrumentationEngine(fallbackLogger, bciService);
      methodRegistry = bciService.getInstrumentationRegistry();
      // Subscribes this instance to two properties of one service, so servicePropertyChanged runs
      // when either changes.
      agentContext.getKernel().getConfigManager().registerConfigPropertyChangeListener(
         decodedStrings[8], 
         new String[]{decodedStrings[3], decodedStrings[2]}, 
         this
      );
      // Binds one instance of each interceptor class; three of these classes are the ones named by
      // the rules built in applyExitPoints and instrumentExitPoints.
      FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AbstractExitPointInterceptor());
      FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CustomAsyncExitInterceptor());
      FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ExitPointWatcher());
      FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new TurboExitCallInterceptor());
      // Schedules a CleanupTask built with a null argument, passing 30 seconds for both timing
      // arguments.
      AgentConfiguration.getInstance()
         .schedule(new CleanupTask(null), 30L, 30L, AgentTimeUnit.SECONDS);
      if(flowFlag != 0) {
         AgentState.counter++;
      }
   }

   /**
    * Takes ready engines and skips listener registration, interceptor binding, scheduling and the
    * methodRegistry assignment.
    */
   protected TransactionExitPointMonitor(InstrumentationEngine pri, InstrumentationEngine sec) {
      this.monitorAll = false;
      this.primaryInstrumentor = pri;
      this.secondaryInstrumentor = sec;
   }

   public void applyExitPoints(Collection<CustomExitPointDefinition> exitPoints) {
      int flowFlag = AgentState.mode;
      try {
         // Everything added before commitRegistration forms one batch on the primary engine; a
         // BciEngineException anywhere is logged and the commit is not reached.
         this.primaryInstrumentor.beginRegistration();
         // Drops turbo holders with positive ids, including those created by instrumentExitPoints;
         // ids of zero or below, for example -1, stay.
         Iterator it = turboRecords.entrySet().iterator();

         Map.Entry e;
         while(it.hasNext()) {
            e = (Map.Entry)it.next();
            if((Long)e.getKey() > 0L) {
               it.remove();
            }

            if(flowFlag != 0) {
               break;
            }
         }

         // Drops positive-id definitions unless registerExitPoint added the id; an id 7 from an
         // earlier batch is removed, while a registered id 7 survives and may then be overwritten
         // by the new batch.
         it = exitPointDefinitions.entrySet().iterator();

         while(it.hasNext()) {
            e = (Map.Entry)it.next();
            Long id = (Long)e.getKey();
            if(id > 0L && !registeredIds.contains(id)) {
               it.remove();
            }

            if(flowFlag != 0) {
               break;
            }
         }

         Iterator exitPointIt = exitPoints.iterator();

         while(true) {
            if(exitPointIt.hasNext()) {
               CustomExitPointDefinition exitPoint = (CustomExitPointDefinition)exitPointIt.next();
               long id = exitPoint.getId();
               // The definition id string is the numeric id, so id 42 becomes "42".
               exitPoint.setExitPointDefinitionId(Long.toString(id));
               String interceptorName;
               IdentityKey identity;
               selectInterceptor: {
                  // Turbo exits have their identifiers cleared and get an ExitCallHolder also
                  // recorded in turboRecords; other exits get a plain IdentityKey and
                  // AbstractExitPointInterceptor.
                  if(exitPoint.isTurboExit()) {
                     this.clearIdentifiers(exitPoint);
                     interceptorName = TurboExitCallInterceptor.class.getName();
                     ExitCallHolder holder = new ExitCallHolder(id, exitPoint.getType());
                     turboRecords.put(id, holder);
                     identity = holder;
                     if(flowFlag == 0) {
                        break selectInterceptor;
                     }
                  }

                  interceptorName = AbstractExitPointInterceptor.class.getName();
                  identity = new IdentityKey(id, exitPoint.getType());
               }

               // One rule per definition, naming the chosen interceptor by class name and carrying
               // the identity object as its configuration.
               MethodInstrumentationRule rule = MethodInstrumentationRule.create(exitPoint.getInstrumentationPoint().getMethodDefinition(), interceptorName);
               rule.setConfigurable(identity);
               this.primaryInstrumentor.addInterceptorBinding(rule);
               exitPointDefinitions.put(id, exitPoint);
               if(flowFlag == 0) {
                  continue;
               }
            }

            // Reached once the input is exhausted; an empty collection commits an empty batch
            // after the purges above.
            this.primaryInstrumentor.commitRegistration();
            break;
         }
      } catch (BciEngineException ex) {
         ex.log(logger, this.getClass().getSimpleName() + decodedStrings[7]);
      }

   }

   /**
    * Stores the definition at once without instrumenting anything, and marks the id so later
    * applyExitPoints purges keep it.
    */
   public static void registerExitPoint(CustomExitPointDefinition exitPoint) {
      registeredIds.add(exitPoint.getId());
      exitPointDefinitions.put(exitPoint.getId(), exitPoint);
   }

   public void refreshInstrumentation() {
      try {
         // Rebuilds all built-in rules in one batch on the secondary engine; names collects the
         // class names seen, for the log line below.
         this.secondaryInstrumentor.beginRegistration();
         HashSet names = new HashSet();
         List primaryExitPointDefs = BuiltInExitPoints.getPrimaryDefinitions();
         this.instrumentExitPoints(primaryExitPointDefs, names, false);
         // Secondary definitions go through the turbo path, so none of them are instrumented while
         // monitorAll is true.
         if(!this.monitorAll) {
            List secondaryExitPointDefs = BuiltInExitPoints.getSecondaryDefinitions();
            this.instrumentExitPoints(secondaryExitPointDefs, names, true);
         }

         logger.info(decodedStrings[5] + names + "");
         this.secondaryInstrumentor.commitRegistration();
      } catch (BciEngineException ex) {
         ex.log(logger, this.getClass().getSimpleName() + decodedStrings[6]);
      }

   }

   /**
    * Walks each map of class name to definitions; with preserve true each definition gets the
    * turbo treatment also used in applyExitPoints, otherwise an IdentityKey and ExitPointWatcher.
    * Rules go to the secondary engine, which the caller must already have opened with
    * beginRegistration.
    */
   private void instrumentExitPoints(List<Map<String, List<CustomExitPointDefinition>>> exitPointDefsList, Set<String> loggedNames, boolean preserve) {
      int flowFlag = AgentState.mode;
      Iterator listIt = exitPointDefsList.iterator();

      while(listIt.hasNext()) {
         Map defs = (Map)listIt.next();
         Iterator nameIt = defs.keySet().iterator();

         while(nameIt.hasNext()) {
            String clsName = (String)nameIt.next();
            checkExcluded: {
               // A null excludedNames matches no class, so every class is instrumented.
               if(this.excludedNames == null || !this.excludedNames.contains(clsName)) {
                  Iterator definition = ((List)defs.get(clsName)).iterator();

                  while(definition.hasNext()) {
                     CustomExitPointDefinition exitPoint = (CustomExitPointDefinition)definition.next();
                     // Only classes with at least one definition reach loggedNames; an empty list
                     // adds nothing.
                     loggedNames.add(clsName);
                     long id = exitPoint.getId();
                     IdentityKey identity;
                     String interceptorName;
                     selectInterceptor: {
                        if(preserve) {
                           this.clearIdentifiers(exitPoint);
                           ExitCallHolder holder = new ExitCallHolder(id, exitPoint.getType());
                           turboRecords.put(id, holder);
                           identity = holder;
                           interceptorName = TurboExitCallInterceptor.class.getName();
                           if(flowFlag == 0) {
                              break selectInterceptor;
                           }
                        }

                        identity = new IdentityKey(id, exitPoint.getType());
                        interceptorName = ExitPointWatcher.class.getName();
                     }

                     MethodInstrumentationRule rule = MethodInstrumentationRule.create(exitPoint.getInstrumentationPoint().getMethodDefinition(), interceptorName);
                     rule.setConfigurable(identity);
                     this.secondaryInstrumentor.addInterceptorBinding(rule);
                     exitPointDefinitions.put(id, exitPoint);
                     if(flowFlag != 0) {
                        break;
                     }
                  }

                  if(flowFlag == 0) {
                     break checkExcluded;
                  }
               }

               // With AgentState.mode zero only excluded classes reach this log line, since
               // instrumented ones leave the block early.
               logger.info(decodedStrings[0] + clsName + "");
            }

            if(flowFlag != 0) {
               break;
            }
         }

         if(flowFlag != 0) {
            return;
         }
      }

   }

   /**
    * Handles the two watched properties; any other property name is only logged.
    */
   public void servicePropertyChanged(String serviceName, String propertyName, String propertyValue) {
      logger.info(decodedStrings[1] + propertyName + decodedStrings[4] + propertyValue + "");
      if(propertyName.equals(decodedStrings[3])) {
         Set oldVal = this.excludedNames;
         // An empty value, or a split that yields no names, leaves excludedNames null rather than
         // an empty set.
         this.excludedNames = StringUtils.isEmpty(propertyValue)?null:StringUtils.splitToSet(propertyValue);
         if(this.excludedNames != null && this.excludedNames.size() == 0) {
            this.excludedNames = null;
         }

         // Rebuilds only on a real change: null to a set, a set to null, or two sets with
         // different contents; the same names in another order compare equal as sets and cause no
         // rebuild.
         if(oldVal == null && this.excludedNames != null || oldVal != null && this.excludedNames == null || oldVal != null && this.excludedNames != null && !oldVal.equals(this.excludedNames)) {
            this.refreshInstrumentation();
         }

         // With AgentState.mode zero, handling of the exclusion property ends here.
         if(AgentState.mode == 0) {
            return;
         }
      }

      if(propertyName.equals(decodedStrings[2])) {
         // A value the parser rejects falls back to the false default passed in; unlike the
         // exclusion case, every notification rebuilds, even when the flag is unchanged.
         this.monitorAll = StringUtils.parseBoolean(propertyValue, false);
         this.refreshInstrumentation();
      }

   }

   /**
    * Returns null for an unknown id, as ConcurrentHashMap.get does.
    */
   public static CustomExitPointDefinition findExitPoint(long id) {
      return (CustomExitPointDefinition)exitPointDefinitions.get(Long.valueOf(id));
   }

   /**
    * Looks up an instrumented method by int id in the registry stored by the public constructor.
    */
   public static InstrumentedMethod getDispatcher(int id) {
      return methodRegistry.getInstrumentedMethod(id);
   }

   /**
    * Called for turbo exits before their rules are built.
    */
   private void clearIdentifiers(CustomExitPointDefinition exitPoint) {
      exitPoint.setExitPointIdentifiers(null);
   }

   /**
    * Returns the live shared map, not a copy, so package callers see and change the same entries.
    */
   static ConcurrentHashMap getTurboRecords() {
      return turboRecords;
   }

   /**
    * For a single-character input the character gets an extra XOR with 0x61 before decode applies
    * its cycling key; longer input passes through unchanged.
    */
   private static char[] prepareChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x61;
      }
      return chars;
   }

   // Decodes an XOR-masked string constant.
   private static String decode(char[] chars) {
      // The key repeats every five characters: index 0 uses 17, index 6 uses 87 and index 9 uses
      // 97; the array is changed in place, and a second XOR with the same key restores it.
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
         case 0:
            key = 17;
            break;
         case 1:
            key = 87;
            break;
         case 2:
            key = 79;
            break;
         case 3:
            key = 84;
            break;
         default:
            key = 97;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      // Interning makes equal decoded names share one String instance.
      return new String(chars).intern();
   }
}
