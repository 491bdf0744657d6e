/*
 * Registers one interceptor binding with its own InstrumentationEngine, pairing a MethodMatcher
 * built from RULE_NAME and an exact match on RULE_VALUE with WebServiceCallInterceptor. The
 * constructor creates the engine and binds WebServiceInterceptor in the boot registry under its
 * class name. instrument then opens a registration, adds the binding and commits it. Both steps
 * also read and update the shared AgentState flags.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class WebServiceInstrumenter
{

  private static final Logger LOG = Logger.getLogger(decrypt(toChars("")));
  private static final String separator = decrypt(toChars(""));

public static final String RULE_VALUE
	= decrypt(toChars(""));

public static final String RULE_NAME = decrypt(toChars(""));

  private final InstrumentationEngine engine;

  public WebServiceInstrumenter(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
    int state = AgentState.primaryFlag;
    engine = new InstrumentationEngine(LOG, instrumentationContext);
    // Binding under getName() lets lookups by fully qualified class name resolve to this class
    // object.
    InterceptorClassRegistryBoot.bindClass(WebServiceInterceptor.class.getName(), WebServiceInterceptor.class);
    // When primaryFlag was nonzero on entry, secondaryFlag goes up by one, for example from 3 to
    // 4.
    if (state != 0) {
      int counter = AgentState.secondaryFlag;
      counter++;
      AgentState.secondaryFlag = counter;
    }
  }

  public void instrument() {
    int state = AgentState.primaryFlag;
    try {
      // Begin, add and commit must run in this order. A BciEngineException from any of them logs
      // itself with the class's simple name plus separator, and instrument still returns normally.
      engine.beginRegistration();
      registerRule();
      engine.commitRegistration();
    } catch (BciEngineException ex) {
      ex.log(LOG, getClass().getSimpleName() + separator);
    }
    // Only when secondaryFlag is nonzero is primaryFlag set to its entry value plus one, for
    // example 0 becomes 1. Any change made to it during registration is overwritten.
    if (AgentState.secondaryFlag != 0) {
      state++;
      AgentState.primaryFlag = state;
    }
  }

  private void registerRule() {
    final MethodMatcher matcher = new MethodMatcher(RULE_NAME, new StringMatch(StringMatchType.EQUALS, RULE_VALUE));
    final InterceptorBinding rule = new InterceptorBinding(matcher, WebServiceCallInterceptor.class);
    engine.addInterceptorBinding(rule);
  }

	/* First step of decoding an obfuscated string literal. */
	private static char[] toChars(String str) {
		final char[] chars = str.toCharArray();
		// A one-character input has its single char XORed with 82 first. Longer inputs pass
		// through unchanged.
		if (chars.length < 2)
			chars[0] = ((char) (chars[0] ^ 82));
		return chars;
	}

	/* Decodes an obfuscated string literal with a repeating five-value XOR key. */
	private static String decrypt(char[] chars) {
		// The key cycles through 82, 84, 67, 17, 82 by index mod 5, so index 6 uses 84.
		for (int i = 0;; ++i) {
			final int l;
			if ((l = chars.length) > i)
				chars[i] = ((char) ((int) chars[i] ^ ((i % 5 == 0) ? 82 : ((i % 5 == 1) ? 84
						: ((i % 5 == 2) ? 67 : (((i % 5 == 3) ? 17 : 82)))))));
			else
				break;
		}

		return new String(chars).intern();
	}
}
