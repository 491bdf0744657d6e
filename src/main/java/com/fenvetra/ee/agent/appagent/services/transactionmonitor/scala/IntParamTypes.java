/*
 * Gives each thread its own two-slot parameter-type array whose first slot is int.class and whose
 * second slot starts null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

final class IntParamTypes  extends ThreadLocal<Class<?>[]>  {
    @Override
    protected Class<?>[] initialValue() { return new Class[] { int.class, null }; }
}
