package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/** Where the request of an {@link EUMRequestContext} stands. */
enum EUMContext$State {
    NO_REQUEST,
    IN_FILTER_REQUEST,
    IN_SINGLE_BT_REQUEST
}
