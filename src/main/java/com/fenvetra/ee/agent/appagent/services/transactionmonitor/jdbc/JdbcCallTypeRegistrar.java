package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NamedCallInfo;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * Registers the JDBC connection and data source call types with the snapshot
 * service.
 *
 */
public class JdbcCallTypeRegistrar implements CallTypeContributor {

    /**
     * Backend snapshot service used as a sink to set up call type categories
     * and metadata.
     */
    private SnapshotService snapshotSink;

    /**
     * Initializes instance with the backing snapshot service to contribute call
     * type categories to.
     *
     * @param snapshotSink snapshot service
     */
    public JdbcCallTypeRegistrar(SnapshotService snapshotSink) {
        this.snapshotSink = snapshotSink;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerJdbcCallTypes() {
        NamedCallInfo connectionCallTypeKey = new NamedCallInfo(JdbcCallTypeRegistrar.strings[0]);
        snapshotSink.registerCall(connectionCallTypeKey, CallType.DB_CONNECTION);

        NamedCallInfo datasourceCallTypeKey = new NamedCallInfo(JdbcCallTypeRegistrar.strings[1]);
        snapshotSink.registerCall(datasourceCallTypeKey, CallType.JDBC_DATASOURCE);
    }
    
    private static final String[] strings = {

            getString("".toCharArray()),

            getString("".toCharArray()),

    };

    private static String getString(final char[] charArray) {
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 113 : 73) : 14) : 115) : 53);
        }
        return new String(charArray).intern();
    }
}
