/*
 * Toggleable service that binds WebSocketExitInterceptor and feeds exit-call configuration to
 * WebSocketExitCallHandler. init registers an ExitCallConfigListener with the configuration
 * manager. start creates an InstrumentationEngine, binds the interceptor class in the boot
 * registry, and adds an interceptor binding whose ExitRuleHandler is built from interceptorName
 * and interceptorNames. configure binds lower-case name identity options onto each
 * BackendDiscoveryState item, then passes the list and the changed flag to the handler singleton.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class TransactionMonitorService extends AbstractToggleableService {
   /**
    * Returned by getName and built at class load through the string helpers.
    */
   private static final String name = xorDecode(toXorChars(""));
   public static final String interceptorName;
   public static final String[] interceptorNames;
   private static final Logger logger;
   /**
    * Null until start runs; each call to start replaces it.
    */
   private InstrumentationEngine engine;

   /**
    * Only registers the config listener; the instrumentation engine is not created until start.
    */
   @Override
   public void init(ConfigData bootConfig, IConfigManager configurationManager) {
      (new ExitCallConfigListener()).register(configurationManager);
   }

   @Override
   public void start(InstrumentationContext instrumentation_facade, SnapshotContext snapshotContext) {
      this.engine = new InstrumentationEngine(logger, instrumentation_facade, false);
      // Registers the interceptor class under its fully qualified name before the binding that
      // refers to it is added.
      InterceptorClassRegistryBoot.bindClass(WebSocketExitInterceptor.class.getName(), WebSocketExitInterceptor.class);
      // The rule handler uses interceptorName and interceptorNames, which the static block sets
      // before any instance exists.
      ExitRuleHandler exitRuleHandler = new ExitRuleHandler(interceptorName, interceptorNames);
      InterceptorBinding interceptorBinding = new InterceptorBinding(exitRuleHandler, WebSocketExitInterceptor.class);
      this.engine.addInterceptorBinding(interceptorBinding);
   }

   @Override
   public void configure(ConfigItemsProvider configItemsProvider, boolean configurationsChanged) {
      this.applyExitCallConfigs(configItemsProvider, configurationsChanged);
   }

   private void applyExitCallConfigs(ConfigItemsProvider configItemsProvider, boolean configurationsChanged) {
      // Read once before the loop; when non-zero only the first item is processed, so the handler
      // receives at most one config.
      int loopGuard = AgentState.loopGuard;
      // Sized to the current item count so the list does not need to grow while it is filled.
      List list = new ArrayList<>(configItemsProvider.getItems().size());

      for (BackendDiscoveryState config : configItemsProvider.getItems()) {
         // Each config gets the lower-case name identity option bound to
         // ExitCallConfigs.lowerCaseNames before it is added to the list.
         config.bindIdentityOptions(BackendDiscoveryDefaults.LOWER_CASE_NAME_IDENTITY, ExitCallConfigs.lowerCaseNames);
         list.add(config);
         if (loopGuard != 0) {
            break;
         }
      }

      // With no items, the handler receives an empty list along with the changed flag.
      WebSocketExitCallHandler.getInstance().updateState(list, configurationsChanged);
   }

   @Override
   protected String getName() {
      return name;
   }

   /**
    * Converts the input to a mutable char array; a one-character input gets an extra XOR with the
    * key here before xorDecode runs.
    */
   private static char[] toXorChars(String s) {
      char[] xorChars = s.toCharArray();
      final int keyByte = 40;
      if (xorChars.length < 2) {
         xorChars[0] = (char)(xorChars[0] ^ keyByte);
      }

      return xorChars;
   }

   /**
    * XORs each char in place with one of five keys chosen by index modulo 5 and returns the
    * interned string.
    */
   private static String xorDecode(char[] xorChars) {
      int l = xorChars.length;

      for(int i = 0; l > i; ++i) {
         char val = xorChars[i];
         short keyByte;
         switch (i % 5) {
         case 0:
            keyByte = 106;
            break;
         case 1:
            keyByte = 80;
            break;
         case 2:
            keyByte = 95;
            break;
         case 3:
            keyByte = 3;
            break;
         default:
            keyByte = 40;
         }

         xorChars[i] = (char)(val ^ keyByte);
      }

      return (new String(xorChars)).intern();
   }

   static {
      // Set at class load, so interceptorName, the logger and interceptorNames are ready before
      // start builds the rule handler.
      interceptorName = xorDecode(toXorChars(""));
      logger = Logger.getLogger(xorDecode(toXorChars("")));
      interceptorNames = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
   }
}
