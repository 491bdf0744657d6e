/*
 * Holds the agent's working view of one backend discovery configuration. The constructor copies
 * the name, flags, priority, exit point type, conditions and identity options from the config.
 * bindIdentityOptions then builds three arrays indexed like the reported options: an
 * ExitCallDefinition made by BackendIdentifierFactory for the configured option of the same name,
 * a value for that identity, and the StringMatch of the first discovery condition naming it. The
 * array getters return null until bindIdentityOptions or refreshIdentityOptions has run.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import org.apache.log4j.Logger;

import java.util.Map;

public class BackendDiscoveryState {

	/**
	 * Kept so that bindIdentityOptions reads the identity options and conditions from the config
	 * at bind time, not the copies taken in the constructor.
	 */
	private final BackendDiscoveryConfig config;
	private static Logger logger;
	private final String name;
	/**
	 * The only copied setting that can change: setPriority updates it without touching config, and
	 * hasPositivePriority reads it.
	 */
	private int priority;
	private final boolean discoveryEnabled;
	private final BackendDiscoveryCondition[] discoveryConditions;

	private final boolean correlationEnabled;

	private final BackendIdentityOption[] identityOptions;
	/**
	 * This array and the two after it are sized to the reported options by bindIdentityOptions.
	 * Slot idx stays null when option idx is null or unmatched, or, for values, when the map has
	 * no entry.
	 */
	private String[] identityValues;
	private StringMatch[] stringMatches;
	/**
	 * Set true once any slot receives a StringMatch; a later bind never resets it to false.
	 */
	private boolean matchFound = false;
	private ExitCallDefinition[] identityMatchers;

	private final boolean supportsCorrelation;
	private final String exitPointType;

	private static final String[] strings = {
		/*  0 */xorDecode(toXorChars("")),
		/*  1 */xorDecode(toXorChars("")),
		/*  2 */xorDecode(toXorChars("")),
		/*  3 */xorDecode(toXorChars("")),
		/*  4 */xorDecode(toXorChars("")),
		/*  5 */xorDecode(toXorChars("")),
		/*  6 */xorDecode(toXorChars("")) };

	public BackendDiscoveryState(BackendDiscoveryConfig config) {
		this.config = config;
		name = config.getName();
		discoveryEnabled = config.isDiscoveryEnabled();
		correlationEnabled = config.isCorrelationEnabled();
		supportsCorrelation = config.isSupportsCorrelation();
		priority = config.getPriority();
		exitPointType = config.getExitPointType();

		discoveryConditions = config.getDiscoveryConditions();
		identityOptions = config.getIdentityOptions();
	}

	public void refreshIdentityOptions() {
		// Passing null values makes each identity value the option's own name, so an option "host"
		// gets the value "host".
		bindIdentityOptions(config.getIdentityOptions(), null);
	}

	public void bindIdentityOptions(BackendIdentityOption[] reportedOptions, Map<String, String> reportedValues) {
		// A fresh set of arrays is made on every call, so callers holding the old arrays keep the
		// old results. A null reportedOptions throws NullPointerException here.
		this.identityMatchers = new ExitCallDefinition[reportedOptions.length];
		this.identityValues = new String[reportedOptions.length];
		this.stringMatches = new StringMatch[reportedOptions.length];

		for (int idx = 0; idx < reportedOptions.length; idx++) {
			final BackendIdentityOption identityOption = reportedOptions[idx];

			// A null option leaves slot idx null in all three arrays.
			if (identityOption == null) {
				logger.warn(strings[6]);
				// skip this identifier
				continue;
			}

			boolean found = false;
			BackendIdentityOption[] configuredOptions = config.getIdentityOptions();
			// When the config has no identity options, the name lookup and the not-found log are
			// both skipped and the matcher slot stays null, but condition matching below still
			// runs.
			if (configuredOptions != null && configuredOptions.length > 0) {
				for (final BackendIdentityOption option : configuredOptions) {
					if (identityOption.getName().equals(option.getName())) {
						found = true;
						ExitCallDefinition exitCall = BackendIdentifierFactory.create(option);
						this.identityMatchers[idx] = exitCall;

						// With reportedValues {"host":"db1"}, option host gets "db1". A null or
						// empty map gives "host". A non-empty map without that key gives null, so
						// the slot stays null.
						String value = (reportedValues != null) && !reportedValues.isEmpty() ? reportedValues.get(option.getName()) : option.getName();
						if (value != null) {
							this.identityValues[idx] = value;
						}
						// The first configured option with the same name wins.
						break;
					}
				}

				if (!found) {
					String msg = strings[5];
					logger.info(String.format(msg, identityOption.getName()));
				}
			}

			// check if conditions match as well
			final BackendDiscoveryCondition[] conditions = config.getDiscoveryConditions();
			// Condition matching runs whether or not a configured option was found above.
			if (conditions != null) {
				String identityName;
				for (final BackendDiscoveryCondition condition : conditions) {
					identityName = identityOption.getName();
					if (identityName.equals(condition.getIdentityName())) {
						final StringMatch stringMatch = condition.getMatch();

						// This repeats the enclosing test, so it holds whenever it is reached, and
						// the first condition naming the identity wins.
						if (identityOption.getName().equals(condition.getIdentityName())) {
							this.stringMatches[idx] = stringMatch;
							matchFound = true;
							break;
						}
					}
				}
			}
		}
	}

	public boolean hasPositivePriority() {
		// Both zero and negative priorities give false.
		return priority > 0;
	}

	@Override
	public String toString() {
		// Read once so that both loops obey the same flag.
		final boolean shortCircuit = AgentState.shortCircuit;
		final StringBuffer stringBuilder = new StringBuffer();

		stringBuilder.append(strings[2] + getName() + strings[0] + getPriority() + strings[4]);
		BackendIdentityOption[] options = getIdentityOptions();
		// A null options array from the config would throw NullPointerException here.
		for (BackendIdentityOption option : options) {
			stringBuilder.append(option.toString() + strings[3]);
			// With shortCircuit set, only the first identity option and the first condition are
			// appended, and checkCount rises by one from this loop.
			if (shortCircuit) {
				AgentState.checkCount++;
				break;
			}
		}
		stringBuilder.append(strings[1]);

		final BackendDiscoveryCondition[] conditions = getDiscoveryConditions();

		for (final BackendDiscoveryCondition condition : conditions) {
			stringBuilder.append(condition.toString() + strings[3]);
			if (shortCircuit) {
				break;
			}
		}

		return stringBuilder.toString();
	}

	public boolean hasStringMatch() {
		return matchFound;
	}

	public String getName() {
		return name;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public boolean isDiscoveryEnabled() {
		return discoveryEnabled;
	}

	public BackendDiscoveryCondition[] getDiscoveryConditions() {
		return discoveryConditions;
	}

	public boolean isCorrelationEnabled() {
		return correlationEnabled;
	}

	public BackendIdentityOption[] getIdentityOptions() {
		return identityOptions;
	}

	public String[] getIdentityValues() {
		return this.identityValues;
	}

	public StringMatch[] getStringMatches() {
		return stringMatches;
	}

	public ExitCallDefinition[] getIdentityMatchers() {
		return this.identityMatchers;
	}

	public BackendDiscoveryConfig getConfig() {
		return config;
	}

	/**
	 * Returns the characters of orig; a one-character input has that character XORed with 0x60
	 * before xorDecode runs.
	 */
	private static char[] toXorChars(String orig) {
		char[] chars = orig.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x60);
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5, then
	 * interns the result, so equal decoded texts share one String instance.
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
				symbol = 96;
				break;
			case 0:
				symbol = 59;
				break;
			case 1:
				symbol = '\u0012';
				break;
			case 2:
				symbol = '\u0013';
				break;
			case 3:
				symbol = 'f';
				break;
			}

			chars[i] = (char) (c ^ symbol);
			length = chars.length;
			i++;
		}
		return new String(chars).intern();
	}

	static {
		// Runs at class initialization after the strings array is built; bindIdentityOptions logs
		// through this logger.
		logger = Logger.getLogger(xorDecode(toXorChars("")));
	}
}
