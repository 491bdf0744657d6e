/*
 * Sets up transaction monitoring. The constructor registers JRubyNetHttpInterceptor under its
 * class name, then builds a TransactionMonitorEngine from a definition set holding two interceptor
 * bindings, and start hands control to the engine. The first binding matches classes against a
 * name pattern and attaches JRubyNetHttpInterceptor. The second uses a DiscoveryInterceptorFactory
 * bound to this bootstrap with an any-method filter and attaches HttpTransactionInterceptor. Both
 * restrict interceptors to the same single class name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassNameSetFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpTransactionInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TransactionMonitorBootstrap {

	private static Logger logger;

	private final TransactionMonitorEngine engine;

	private static final String targetPattern;
	private static final String interceptorClassName;

	private static final String[] strings;

	static {
		targetPattern = xorDecode(toXorChars(""));
		interceptorClassName = xorDecode(toXorChars(""));

		strings = new String[] { xorDecode(toXorChars("")),
				xorDecode(toXorChars("")) };
	}

	public TransactionMonitorBootstrap(final InstrumentationContext instrumentationContext) {
		// initCount is read before setup and written back one higher only if checkCount is nonzero
		// afterwards; initCount 3 with checkCount 1 becomes 4.
		int se = AgentState.initCount;
		// Registration happens before the engine is built from bindings that name the same
		// interceptor class.
		bindInterceptors();

		// logger is assigned by the static block at the end of the class, which runs at class
		// initialization before any constructor.
		engine = new TransactionMonitorEngine(logger, instrumentationContext, createEngineConfig());

		if (AgentState.checkCount != 0) {
			++se;
			AgentState.initCount = se;
		}
	}

	public void start() {
		engine.start();
	}

	private void bindInterceptors() {
		InterceptorClassRegistryBoot.bindClass(JRubyNetHttpInterceptor.class.getName(), JRubyNetHttpInterceptor.class);
	}

	private TransactionDefinitionSet createEngineConfig() {

		final Set<InterceptorBinding> configTargets = new HashSet<InterceptorBinding>();

		// One StringMatch feeds both the class filter and the class predicate, so both test the
		// same pattern.
		final StringMatch targetClassName = new StringMatch(strings[0], targetPattern);

		final NameMatchFilter classNameFilter = new NameMatchFilter(targetClassName);

		final ClassMatcher classMatchPredicate = new NameMatchFilter(targetClassName);

		final MethodFilter opFilter = new MethodFilter();

		// Limits the interceptors for this binding to the single class name held in
		// interceptorClassName.
		final ClassNameSetFilter interceptorFilter = new ClassNameSetFilter(Collections.singleton(interceptorClassName));

		final EntryContext targetDetection = new EntryContext(classNameFilter,
				classMatchPredicate, opFilter, interceptorFilter);

		final InterceptorBinding httpBindingTarget = new InterceptorBinding(targetDetection,
				JRubyNetHttpInterceptor.class);

		configTargets.add(httpBindingTarget);

		// this is passed while the constructor is still running, so engine is not yet assigned at
		// this point.
		final DiscoveryInterceptorFactory discoInterceptorFactory = new DiscoveryInterceptorFactory(
				this);

		final AnyMethodFilter anyClassFilter = new AnyMethodFilter();

		final MethodFilter methodFilter = new MethodFilter();

		final ClassNameSetFilter anyInterceptorFilter = new ClassNameSetFilter(
				Collections.singleton(interceptorClassName));

		final EntryContext discoveryTargetDetection = new EntryContext(
				discoInterceptorFactory,
				anyClassFilter,
				methodFilter,
				anyInterceptorFilter);

		final InterceptorBinding trxDiscoveryTarget = new InterceptorBinding(
				discoveryTargetDetection,
				HttpTransactionInterceptor.class);

		// The set now holds the target binding and the discovery binding.
		configTargets.add(trxDiscoveryTarget);

		// strings[1] serves as the name of the definition set.
		final TransactionDefinitionSet engineConfiguration = new TransactionDefinitionSet(strings[1],
				configTargets);

		return engineConfiguration;
	}


	/**
	 * A one-character input has that character XORed with 'V' before xorDecode runs.
	 */
	private static char[] toXorChars(String orig) {
		char[] chars = orig.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 'V');
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5, then
	 * returns the interned string.
	 */
	private static String xorDecode(char[] chars) {
		int length = chars.length;
		int i = 0;
		char c;
		int symbol;
		while (length > i) {
			c = chars[i];
			switch (i % 5) {
			default:
				symbol = 'V';
				break;
			case 0:
				symbol = 'H';
				break;
			case 1:
				symbol = '3';
				break;
			case 2:
				symbol = '`';
				break;
			case 3:
				symbol = '$';
				break;
			}

			chars[i] = (char) (c ^ symbol);
			length = chars.length;
			i++;
		}
		return new String(chars).intern();
	}

	static {
		// Static blocks run in textual order, so this one runs after the strings are built and
		// before any instance exists.
		logger = Logger.getLogger(xorDecode(toXorChars("")));
	}
}
