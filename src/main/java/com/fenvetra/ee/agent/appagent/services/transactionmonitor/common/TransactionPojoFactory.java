/*
 * Creates a new PojoEntryPointInterceptor on every call; nothing is cached or shared.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPointInterceptor;

public class TransactionPojoFactory {
    public static PojoEntryPointInterceptor newTransactionPojo() {
        return new PojoEntryPointInterceptor();
    }
}
