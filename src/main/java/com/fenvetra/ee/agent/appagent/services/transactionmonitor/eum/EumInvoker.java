/*
 * Strategy that writes a string into a target object through a named method.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

interface EumInvoker { void invoke(Object servlet, String method, String value); }
