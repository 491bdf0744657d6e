package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/**
 * The items of metadata that an EUM request context hands to the browser agent; EUMMetadataFormatter
 * writes each with its own prefix.
 */
public enum EUMMetadataKey {
    GUID,
    BT_ID,
    BT_ESTIMATE_RESPONSE_TIME,
    BT_DURATION,
    SERVER_SNAPSHOT_TYPE,
    HAS_ENTRY_POINT_ERRORS,
    GLOBAL_ACCOUNT_NAME;
}
