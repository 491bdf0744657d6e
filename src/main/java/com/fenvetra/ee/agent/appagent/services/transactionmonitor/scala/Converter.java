/*
 * Generic one-method contract that maps an input of type S to a result of type T.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

public interface Converter<S, T> {
  T convert(S input);
}
