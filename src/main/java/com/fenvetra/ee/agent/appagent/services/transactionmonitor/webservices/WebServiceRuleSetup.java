/*
 * Installs three header data rules on an InstrumentationEngine, one per target class and method
 * pair, after checking that those classes can be loaded. instrument first reads className,
 * methodName and classNamePattern from system properties, falling back to built-in defaults. If
 * enabled, it adds an exclude rule for the pattern and then registers the three rules in one
 * begin, add, commit cycle. Each of the three property values is passed to one HeaderExitRule.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.classloader.ClassLoaderFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.DataRuleRegistration;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderExitRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.runtime.util.SystemProperties;
import org.apache.log4j.Logger;

class WebServiceRuleSetup
{
  private static final String stringTable
	= decrypt(toChars(""));

  private static final Logger LOG = Logger.getLogger(decrypt(toChars("")));

  private static final String CLASS_NAME_DEFAULT = decrypt(toChars(""));
  private static final String METHOD_NAME_DEFAULT = decrypt(toChars(""));
  private static final String CLASS_PATTERN_DEFAULT = decrypt(toChars(""));
  /**
   * These are set by resolveNames at the start of each instrument call and are null before the
   * first call.
   */
  private String className;
  private String methodName;
  private String classNamePattern;

  private static final String CLASS_NAME_PROPERTY    = decrypt(toChars(""));
  private static final String METHOD_NAME_PROPERTY  = decrypt(toChars(""));
  private static final String CLASS_PATTERN_PROPERTY  = decrypt(toChars(""));

  /**
   * Both filters are static, so all three rules and every instance share them.
   */
  private static final ClassMatcher anyMethodFilter  = new AnyMethodFilter();
  private static final MethodFilter methodFilter  = new MethodFilter();

  private static final String CLASS_1  = decrypt(toChars(""));
  private static final String CLASS_2  = decrypt(toChars(""));
  private static final String CLASS_3  = decrypt(toChars(""));
  private static final String METHOD_1  = decrypt(toChars(""));
  private static final String METHOD_2  = decrypt(toChars(""));
  private static final String METHOD_3  = decrypt(toChars(""));

  private final InstrumentationEngine engine;
  private final InstrumentationContext classLoaderSource;

  /**
   * The context supplies the class loader for the availability check, holds the exclude rules, and
   * is the engine's context.
   */
  WebServiceRuleSetup(InstrumentationContext classLoaderSource) {
    this.classLoaderSource = classLoaderSource;
    this.engine = new InstrumentationEngine(LOG, classLoaderSource);
  }

  void instrument() {
    // Names are reread on every call, so system property changes made between calls take effect.
    resolveNames();

    boolean enabled;
    final ClassLoader agentLoader = this.classLoaderSource.getClass().getClassLoader();

    // A null loader means the context's class came from the bootstrap loader. In that case the
    // loadability check is skipped and the rules are always registered.
    if (agentLoader == null) {
      enabled = true;
    } else {
      // The checks short-circuit: if CLASS_1 is not loadable, CLASS_2 and CLASS_3 are never
      // checked and nothing is registered.
      boolean classesAvailable = ClassLoaderFilter.isClassLoadable(CLASS_1)
              && ClassLoaderFilter.isClassLoadable(CLASS_2) &&
              ClassLoaderFilter.isClassLoadable(CLASS_3);

      enabled = classesAvailable;
    }

    if (enabled) {
      // The pattern is turned from dotted to slash form, for example a.b.C becomes a/b/C, and
      // excluded by exact match. This happens before beginRegistration, so the exclude rule stays
      // even if commit fails.
      this.classLoaderSource.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, classNamePattern.replace('.', '/'))));
      this.engine.beginRegistration();

      // Rule n pairs the nth property value with CLASS_n and METHOD_n, so each rule targets
      // exactly one class and one method.
      final DataRuleRegistration rule1 = new DataRuleRegistration(new HeaderExitRule(className), anyMethodFilter, methodFilter, new String[] { CLASS_1 }, new String[] { METHOD_1 });
      final DataRuleRegistration rule2 = new DataRuleRegistration(new HeaderExitRule(methodName), anyMethodFilter, methodFilter, new String[] { CLASS_2 }, new String[] { METHOD_2 });
      final DataRuleRegistration rule3 = new DataRuleRegistration(new HeaderExitRule(classNamePattern), anyMethodFilter, methodFilter, new String[] { CLASS_3 }, new String[] { METHOD_3});

      this.engine.addDataRule(rule1);
      this.engine.addDataRule(rule2);
      this.engine.addDataRule(rule3);
      try {
        // A commit failure is logged with stringTable as its text and then swallowed, so
        // instrument returns normally.
        this.engine.commitRegistration();
      }
      catch (BciEngineException eException) {
        eException.log(LOG, stringTable);
      }
    }
  }

  private void resolveNames() {
    // Each property falls back to its matching default when it is unset.
    this.className = SystemProperties.getProperty(CLASS_NAME_PROPERTY, CLASS_NAME_DEFAULT);
    this.methodName = SystemProperties.getProperty(METHOD_NAME_PROPERTY, METHOD_NAME_DEFAULT);
    this.classNamePattern = SystemProperties.getProperty(CLASS_PATTERN_PROPERTY, CLASS_PATTERN_DEFAULT);
  }

	/* First step of decoding an obfuscated string literal. */
	private static char[] toChars(String str) {
		final char[] chars = str.toCharArray();
		// A one-character input has its single char XORed with 11 first. Longer inputs pass
		// through unchanged.
		if (chars.length < 2)
			chars[0] = ((char) (chars[0] ^ 11));
		return chars;
	}

	/* Decodes an obfuscated string literal with a repeating five-value XOR key. */
	private static String decrypt(char[] chars) {
		// The key cycles through 44, 24, 117, 37, 11 by index mod 5, so index 4 uses 11 and index
		// 5 uses 44.
		for (int i = 0;; ++i) {
			final int l;
			if ((l = chars.length) > i)
				chars[i] = ((char) ((int) chars[i] ^ ((i % 5 == 0) ? 44 : ((i % 5 == 1) ? 24
						: ((i % 5 == 2) ? 117 : (((i % 5 == 3) ? 37 : 11)))))));
			else
				break;
		}

		return new String(chars).intern();
	}

}
