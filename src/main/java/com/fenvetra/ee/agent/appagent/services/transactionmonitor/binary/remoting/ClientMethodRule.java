package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

/**
 * The classes whose receiving methods the client pointcut takes: the same generated Thrift service
 * clients as on the sending side.
 */
public class ClientMethodRule extends EntryPointMethodRule
{
}
