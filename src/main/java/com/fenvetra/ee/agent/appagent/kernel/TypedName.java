/*
 * Holds a name paired with a Class, as two package-visible fields set by the constructor.
 */
package com.fenvetra.ee.agent.appagent.kernel;

class TypedName {
   String name;
   Class<?> type;

   TypedName(String name, Class<?> type) {
      this.name = name;
      this.type = type;
   }
}
