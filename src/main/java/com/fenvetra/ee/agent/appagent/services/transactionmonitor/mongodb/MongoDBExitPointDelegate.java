/*
 * Wires MongoDB into the generic exit point machinery. It names its exit call class, builds its
 * configuration and, on start, sets up the rule applier that instruments the driver. The static
 * block fills NAME, the exit point type string, the start log message and the logger before any
 * instance exists. Callers are expected to run init before reading the configuration and to run
 * start once the instrumentation context is ready.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import org.apache.log4j.Logger;

public class MongoDBExitPointDelegate extends AGenericExitPointDelegate
{
    private static final String NAME;
    /**
     * Created empty in the constructor and filled only by init. getConfiguration hands out this
     * same instance, so readers see the loaded values only after init.
     */
    private final MongoDBConfiguration configuration;
    /**
     * Stays null until start runs, and each start call replaces the held reference with a new
     * applier.
     */
    private MongoDBRuleApplier ruleApplier;
    private static final String[] decodedStrings;
    private static final Logger logger;

    static
    {
        NAME = xorDecode( toXorChars( "" ) );

        String[] secondStrs = new String[2];
        secondStrs[0] = xorDecode( toXorChars( "" ) );
        secondStrs[1] = xorDecode( toXorChars( "" ) );
        decodedStrings = secondStrs;
        logger = Logger.getLogger( xorDecode( toXorChars( "" ) ) );
    }


    public MongoDBExitPointDelegate()
    {
        configuration = new MongoDBConfiguration();
    }


    @Override
    public void init( final ConfigData configData, final IConfigManager configManager )
    {
        // configData is not used; all settings come from configManager.
        configuration.initialize( configManager );
    }

    @Override
    public void configure( final ConfigItemsProvider configProvider, final boolean configChanged )
    {
        // Adds nothing beyond the parent's handling of config changes.
        super.configure( configProvider, configChanged );
    }


    @Override
    public String getGenericExitPointType()
    {
        return decodedStrings[0];
    }


    @Override
    public Class getGenericExitCall()
    {
        return MongoDBExitCall.class;
    }


    @Override
    public void start( final InstrumentationContext instrumentationContext, final SnapshotContext snapshotContext )
    {
        logger.info( decodedStrings[1] );
        // The applier needs the instrumentation context, so it can only be built here. It is
        // registered before it is started.
        ruleApplier = new MongoDBRuleApplier( instrumentationContext );
        ruleApplier.register();
        ruleApplier.start();
    }

    @Override
    protected String getName()
    {
        return NAME;
    }

    public MongoDBConfiguration getConfiguration()
    {
        return configuration;
    }

    private static char[] toXorChars( final String input )
    {
        final char[] chars = input.toCharArray();

        // An input of exactly one character has its first char changed; longer inputs pass to
        // xorDecode unchanged.
        if ( chars.length < 2 )
        {
            chars[0] ^= 'r';
        }

        return chars;
    }

    // XOR-decodes an obfuscated string constant
    private static String xorDecode( final char[] inputChars )
    {
        // The key is applied cyclically by index mod 5; for example, index 6 uses key char 1.
        // Interning makes equal decoded constants share one instance.
        String xorKey = "9-jMr";

        for ( int i = 0, len = inputChars.length; i < len; ++i )
        {
            inputChars[i] = (char) (inputChars[i] ^ xorKey.charAt( i % 5 ));
        }

        return new String( inputChars ).intern();
    }
}
