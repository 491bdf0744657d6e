/*
 * Package-private checked exception that carries a message and, optionally, the cause that
 * triggered it.
 */
package com.fenvetra.ee.agent.appagent.kernel;

class AgentException extends Exception {
   private static final long serialVersionUID = 1L;

   AgentException(String message) {
      super(message);
   }

   AgentException(String message, Throwable cause) {
      super(message, cause);
   }
}
