/*
 * At class load, builds a table that maps eight named AgentType constants, by ordinal, to the
 * numbers 1 to 8 and leaves 0 for every other type.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;

class AgentTypeOrdinals2 {
   /**
    * Sized from AgentType.values() at run time, so indexing by any constant's ordinal stays in
    * range.
    */
   static final int[] ordinals = new int[AgentType.values().length];

   static {
      // Each assignment has its own try, so a constant missing from the loaded AgentType throws
      // NoSuchFieldError for that entry alone. That entry stays 0 and the others are still set.
      try {
         ordinals[AgentType.PHP_APP_AGENT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.NODEJS_APP_AGENT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.DOT_NET_APP_AGENT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.PYTHON_APP_AGENT.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.NATIVE_SDK.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.NATIVE_DYNAMIC.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.NATIVE_WEB_SERVER.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[AgentType.APP_AGENT.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
