package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineConfiguration;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyClassFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurationTarget;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchPredicate;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassNameFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorFilter;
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
		int se = AgentState.initCount;
		bindInterceptors();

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

	private BciEngineConfiguration createEngineConfig() {

		final Set<BciConfigurationTarget> configTargets = new HashSet<BciConfigurationTarget>();

		final StringMatch targetClassName = new StringMatch(strings[0], targetPattern);

		final ClassNameFilter classNameFilter = new ClassNameFilter(targetClassName);

		final ClassMatchPredicate classMatchPredicate = new ClassMatchPredicate(targetClassName);

		final MethodFilter opFilter = new MethodFilter();

		final InterceptorFilter interceptorFilter = new InterceptorFilter(Collections.singleton(interceptorClassName));

		final InstrumentationRule targetDetection = new InstrumentationRule(classNameFilter,
				classMatchPredicate, opFilter, interceptorFilter);

		final BciConfigurationTarget httpBindingTarget = new BciConfigurationTarget(targetDetection,
				JRubyNetHttpInterceptor.class);

		configTargets.add(httpBindingTarget);

		final DiscoveryInterceptorFactory discoInterceptorFactory = new DiscoveryInterceptorFactory(
				this);

		final AnyClassFilter anyClassFilter = new AnyClassFilter();

		final MethodFilter methodFilter = new MethodFilter();

		final InterceptorFilter anyInterceptorFilter = new InterceptorFilter(
				Collections.singleton(interceptorClassName));

		final InstrumentationRule discoveryTargetDetection = new InstrumentationRule(
				discoInterceptorFactory,
				anyClassFilter,
				methodFilter,
				anyInterceptorFilter);

		final BciConfigurationTarget trxDiscoveryTarget = new BciConfigurationTarget(
				discoveryTargetDetection,
				HttpTransactionInterceptor.class);

		configTargets.add(trxDiscoveryTarget);

		final BciEngineConfiguration engineConfiguration = new BciEngineConfiguration(strings[1],
				configTargets);

		return engineConfiguration;
	}


	private static char[] toXorChars(String orig) {
		char[] chars = orig.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 'V');
		}
		return chars;
	}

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
		logger = Logger.getLogger(xorDecode(toXorChars("")));
	}
}
