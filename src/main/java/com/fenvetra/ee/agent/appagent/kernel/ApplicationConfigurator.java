/*
 * Builds an agent registration request filled with default settings. The constructor that takes a
 * client runs initialize, which sets the identity fields once per instance, sets the machine and
 * node names, and then calls applyDefaults to store default application and EUM configurations in
 * the superclass. getApplicationConfiguration stamps the async flag onto that stored object, and
 * both client accessors return a fresh NoOpHttpClient. All text values come from stringTable,
 * which is filled when the class loads.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
import com.fenvetra.ee.controller.api.dto.CustomLoggerDefinition;
import com.fenvetra.ee.controller.api.dto.EUMConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransactionConfiguration;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ApplicationConfigurator
	extends  com.fenvetra.ee.rest.controller.request.TrackedRequestImpl
{
	private com.fenvetra.ee.util.spi.IHttpClient serviceHolder;
  AtomicInteger initCounter = new AtomicInteger(0);
  private static final boolean asyncEnabled;
  /**
   * Entries are decoded once at class initialization and read only by fixed index, so reordering
   * them changes which value each setter receives.
   */
  private static final String[] stringTable = {
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ),
          decodeString( decodeChars( "" ) ) };

	/**
	 * This constructor skips initialize, so the identity fields and the default configuration stay
	 * unset. It only copies the controller configuration from the shared AppAgentContext.
	 */
	public ApplicationConfigurator () {
		super( new com.fenvetra.ee.util.logging.AgentLogger( stringTable[ 3 ] ) );
		setControllerConfig( AppAgentContext.getInstance().getControllerConfig() );
	}

	/**
	 * Returns the agent name with every match of the regular expression in entry 0 replaced by
	 * entry 1. Because replaceAll is used, a backslash or dollar sign in entry 1 is read as
	 * replacement syntax.
	 */
	public  static  String  getSanitizedInstallDir () {
		return  AppAgentContext.getInstance().getAgentName()
                .replaceAll( stringTable[ 0 ], stringTable[ 1 ] )
                .replace( "", "" );
	}


	/**
	 * If any step throws IOException, the steps after it are skipped without a log or rethrow, so
	 * applyDefaults may never run.
	 */
	private void initialize () {
		try {
      // one-time identity setup, only for the first initialization
      if ( initCounter.incrementAndGet() == 1 ) {
        super.setAgentInfo( null, stringTable[ 7 ], false );

        super.setHostInfo( "", "", "", "" );

        setApplicationName( stringTable[ 8 ] );

        setTierName( stringTable[ 6 ] );

        setAgentType( stringTable[ 4 ] );
      }

      setMachineName( stringTable[ 5 ] );

      setNodeName( getSanitizedInstallDir() );

      applyDefaults();
    }
    catch ( IOException e ) {
      // setup failures are ignored
    }
	}


    protected void applyDefaults () {
      int guard = AgentState.guard;

        ApplicationConfiguration appConfig;

        appConfig = new ApplicationConfiguration();

        System.out.println( stringTable[ 2 ] + appConfig.hashCode() );

        appConfig.setErrorConfig( ErrorConfiguration.getDefaultValue() );

        appConfig.setCallGraphConfiguration( CallGraphConfiguration.getJavaAgentDefaultValue() );

        appConfig.setDefaultTransactionConfiguration( BusinessTransactionConfiguration.getDefaultValue() );

        appConfig.setDefaultBackgroundTransactionConfiguration( BusinessTransactionConfiguration
                                                                .getDefaultBackgroundValue() );

        appConfig.setLastModificationTimestamp( System.currentTimeMillis() );

        // This must follow setErrorConfig so the call has an error configuration to work on. The
        // custom logger list becomes an empty array.
        appConfig.getErrorConfig().setCustomerLoggerDefinitions( new CustomLoggerDefinition[ 0 ] );

        super.setApplicationConfiguration( appConfig );

        super.setEumConfiguration( EUMConfiguration.getDefaultValue() );

        if ( guard != 0 ) AgentState.counter++;
    }

	public ApplicationConfigurator (
		com.fenvetra.ee.util.spi.IHttpClient serviceHolder1
	) {
		super( new com.fenvetra.ee.util.logging.AgentLogger( stringTable[ 3 ] ) );

    int guard = AgentState.guard;

		// initialize runs before serviceHolder is assigned, so an applyDefaults override reached
		// from here sees serviceHolder as null.
		initialize();
		this.serviceHolder = serviceHolder1;
		if ( AgentState.counter != 0 ) AgentState.guard = guard + 1;
	}

  @Override
	public com.fenvetra.ee.util.httpclient.AbstractHttpClient createHttpClient () {
		return  new NoOpHttpClient();
	}

  @Override
  public ApplicationConfiguration getApplicationConfiguration() {
    ApplicationConfiguration conf = super.getApplicationConfiguration();

    // Sets the flag on the object the superclass holds, on every read, so all holders of that
    // object see it.
    conf.setAsyncActivitySupported( asyncEnabled );

    return conf;
  }

  @Override
	public com.fenvetra.ee.util.spi.IHttpClient getHttpClient () {
		return  createHttpClient();
	}

  static {
    // Boolean.getBoolean is true only when the named system property exists and equals true,
    // ignoring case. It is read once at class load, so later changes to the property have no
    // effect.
    asyncEnabled = Boolean
            .getBoolean( decodeString( decodeChars( "" ) ) );
  }

  private static char[] decodeChars (
          String el
  ) {
    char[] charArray = el.toCharArray();

    // A one-character input has its char XORed with 2 before decodeString applies the positional
    // keys.
    if ( charArray.length < 2 ) charArray[ 0 ] ^= 2;

    return charArray;
  }

  // XOR-decodes an obfuscated string literal with a repeating five-value key
  private static String decodeString ( char[] decodedString ) {
    // Works in place on the array and picks each key by index mod 5. For example, index 7 gives 7
    // % 5 = 2 and key 52. XOR with the same key restores the input, and interning makes equal
    // results share one String.
    for ( int length = decodedString.length, decodedCharIndex = 0 ; length > decodedCharIndex ; decodedCharIndex++ ) {
      char[] buffer = decodedString;
      int bufferIndex = decodedCharIndex;
      char curCharByIndex = buffer[ bufferIndex ];
      int secretNumber;
      switch ( decodedCharIndex % 5 ) {
        case 0: {
          secretNumber = 93;
          break;
        }
        case 1: {
          secretNumber = 124;
          break;
        }
        case 2: {
          secretNumber = 52;
          break;
        }
        case 3: {
          secretNumber = 46;
          break;
        }
        default: {
          secretNumber = 2;
        }
      }
      int ecodedCharNumber = curCharByIndex ^ secretNumber;
      char currDecodedChar = (char)ecodedCharNumber;
      buffer[ bufferIndex ] = currDecodedChar;
    }

    return new String( decodedString ).intern();
  }

}
