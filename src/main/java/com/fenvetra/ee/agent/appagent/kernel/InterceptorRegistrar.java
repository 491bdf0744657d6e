/*
 * Hooks a ShutdownInterceptor into the bytecode instrumentation engine for one target class. The
 * constructor binds a ShutdownInterceptor instance to the fast interceptor registry.
 * installInterceptor then excludes the target class from general instrumentation, builds an entry
 * context that matches the target class and two hook classes, and commits the binding through a
 * new InstrumentationEngine. All class names come from fields decoded at class load.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassNameSetFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderExitRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

class InterceptorRegistrar
{
	private static final Logger  log;

	private static final String setupHookName;
	private static final String targetPattern;
	private static final String secondaryHookName;

	/**
	 * Static initializers run in source order, so this field is decoded before the static block
	 * below assigns log and the three names.
	 */
	private static final String errorSuffix = decodeString(
          decodeChars( "" ) );

	InterceptorRegistrar () {
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance( new ShutdownInterceptor() );
	}

	void installInterceptor () {
		ClassMatchRule classRule = new ClassMatchRule( new StringMatch( StringMatchType.EQUALS, targetPattern ) );

		try {
			InstrumentationContext ctx = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext();
			// The exclude rule is added first and is not removed if registration fails later.
			ctx.getExcludeRules().add( classRule );

			Set<String> hookClasses = new HashSet<>();

			// If both names are equal, the HashSet keeps a single entry.
			hookClasses.add( setupHookName ); hookClasses.add( secondaryHookName );

			// The header rule takes targetPattern as given, while the name filter matches it with
			// slashes turned into dots, so a/b/C becomes a.b.C. The pattern is therefore expected
			// in slash-separated form.
			EntryContext entryCtx = new EntryContext(
				new HeaderExitRule( targetPattern ),
				new NameMatchFilter( new StringMatch( StringMatchType.EQUALS, targetPattern.replace( '/', '.' ) ) ),
				new MethodFilter(),
				new ClassNameSetFilter( hookClasses )
			);

			InterceptorBinding interceptor = new InterceptorBinding( entryCtx, ShutdownInterceptor.class );

			InstrumentationEngine engine = new InstrumentationEngine( log, ctx, true );
			engine.beginRegistration(); engine.addInterceptorBinding( interceptor ); engine.commitRegistration();
		}
		catch ( BciEngineException bee ) {
			// The exception is logged under the class's simple name plus errorSuffix and is not
			// rethrown, so callers get no sign of failure.
			bee.log( log, getClass().getSimpleName() + errorSuffix );
		}
	}

  static {
    secondaryHookName = decodeString( decodeChars( "" ) );

    setupHookName = decodeString( decodeChars( "" ) );

    targetPattern = decodeString( decodeChars( "" ) );

    log = Logger.getLogger( decodeString( decodeChars( "" ) ) );
  }

  private static char[] decodeChars (
          String el
  ) {
    char[] charArray = el.toCharArray();

    // A one-character input has its char XORed with 88 before decodeString applies the positional
    // keys.
    if ( charArray.length < 2 ) charArray[ 0 ] ^= 88;

    return charArray;
  }

  // XOR-decodes an obfuscated string literal with a repeating five-value key
  private static String decodeString ( char[] decodedString ) {
    // Uses keys 53, 56, 99, 90 and 88, chosen by index mod 5. For example, index 9 gives 9 % 5 = 4
    // and key 88.
    for ( int length = decodedString.length, decodedCharIndex = 0 ; length > decodedCharIndex ; decodedCharIndex++ ) {
      char[] buffer = decodedString;
      int bufferIndex = decodedCharIndex;
      char curCharByIndex = buffer[ bufferIndex ];
      int secretNumber;
      switch ( decodedCharIndex % 5 ) {
        case 0: {
          secretNumber = 53;
          break;
        }
        case 1: {
          secretNumber = 56;
          break;
        }
        case 2: {
          secretNumber = 99;
          break;
        }
        case 3: {
          secretNumber = 90;
          break;
        }
        default: {
          secretNumber = 88;
        }
      }
      int ecodedCharNumber = curCharByIndex ^ secretNumber;
      char currDecodedChar = (char)ecodedCharNumber;
      buffer[ bufferIndex ] = currDecodedChar;
    }

    return new String( decodedString ).intern();
  }

}
