/*
 * Empty marker passed as an extra argument to EntryHolder's package constructor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

class ConstructorTag
{

    ConstructorTag()
    {
    }
}
