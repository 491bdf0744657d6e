/*
 * Holds the settings for one transaction definition, such as enablement, level, data gatherers,
 * naming rules, correlation, timeout and an optional parent definition. Apart from plain
 * accessors, only equals and hashCode carry logic: both cover the same 24 fields, and hashCode
 * caches its result on first use. Setters do not reset that cache, so an instance should be fully
 * configured before its hash is first taken, for example before it is used as a map key. The two
 * constructors give different defaults, described at each.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CorrelationConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNameSource;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;

public class TransactionDefinitionConfig implements BciConfigurable
{
	private boolean enabled;
	private int level;
	private MethodInvocationDataGathererConfig gatherer;
	private boolean recordArguments;
	private boolean recordReturn;
	/**
	 * Depends on the static block having filled decodedStrings, which always runs before any
	 * instance is made.
	 */
	private String label = decodedStrings[1];
	private Class[] parameterTypes;
	private String methodName;
	private boolean suppressed = false;
	private String description;
	private String pattern;
	private boolean async = false;
	private boolean enabledByDefault = true;
	private CustomActivityNamingRule[] namingRules;
	private CustomActivityNameSource nameSource;
	private String segmentName;
	private CustomActivityNameSource secondaryNameSource;
	private MethodInvocationDataGathererConfig secondaryGatherer;
	private MethodInvocationDataGathererConfig[] gatherers;
	private boolean captured;
	/**
	 * Included in equals and hashCode, so both walk the whole parent chain.
	 */
	private TransactionDefinitionConfig parent;
	/**
	 * Stays -1 until setTimeout is called.
	 */
	private long timeout = -1L;
	private boolean correlate;
	private CorrelationConfiguration correlation;
	/**
	 * Both fields are volatile, and hashComputed is written after hashCache, so a thread that sees
	 * the flag as true also sees the stored value.
	 */
	private volatile int hashCache;
	private volatile boolean hashComputed;

	/**
	 * Strings used by this class.
	 */
	private static final String[] decodedStrings;

	/**
	 * Fills decodedStrings from decodeString; index 0 becomes the default description and index 1
	 * the default label.
	 */
	static
	{
		String[] decoded = new String[2];
		decoded[0] = decodeString("");
		decoded[1] = decodeString("");
		decodedStrings = decoded;
	}
	
	public boolean isCaptured()
	{
		return captured;
	}

	public void setCaptured(boolean captured)
	{
		this.captured = captured;
	}

	public MethodInvocationDataGathererConfig[] getGatherers()
	{
		return gatherers;
	}

	public void setGatherers(MethodInvocationDataGathererConfig[] gatherers)
	{
		this.gatherers = gatherers;
	}

	/**
	 * Sets defaults on top of the field initializers: enabled is true, and description is set to a
	 * non-null value, so hasDescription returns true.
	 */
	public TransactionDefinitionConfig()
	{
		super();
		recordReturn = false;
		recordArguments = false;
		label = decodedStrings[1];
		enabled = true;
		level = 0;
		description = decodedStrings[0];
	}

	public String getPattern()
	{
		return pattern;
	}

	public void setPattern(String pattern)
	{
		this.pattern = pattern;
	}

	/**
	 * Does not run the no-arg constructor's body, so enabled is false, description is null and
	 * hasDescription returns false, while the field initializers still give the default label,
	 * enabledByDefault true and timeout -1.
	 */
	public TransactionDefinitionConfig(CustomActivityNamingRule[] namingRules)
	{
		this.namingRules = namingRules;
	}

	public boolean isEnabledByDefault()
	{
		return enabledByDefault;
	}

	public void setEnabledByDefault(boolean enabledByDefault)
	{
		this.enabledByDefault = enabledByDefault;
	}

	public boolean isAsync()
	{
		return async;
	}

	public void setAsync(boolean async)
	{
		this.async = async;
	}

	/**
	 * Tests only for null, so an empty description still counts as present.
	 */
	public boolean hasDescription()
	{
		return description != null;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public MethodInvocationDataGathererConfig getGatherer()
	{
		return gatherer;
	}

	public void setGatherer(MethodInvocationDataGathererConfig gatherer)
	{
		this.gatherer = gatherer;
	}

	public boolean isRecordArguments()
	{
		return recordArguments;
	}

	public void setRecordArguments(boolean recordArguments)
	{
		this.recordArguments = recordArguments;
	}

	public boolean isRecordReturn()
	{
		return recordReturn;
	}

	public void setRecordReturn(boolean recordReturn)
	{
		this.recordReturn = recordReturn;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	@Deprecated
	public void setParameterTypeNames(String[] types)
	{
		// Converts the names through CustomActivityUtils.toClassArray into the same field that
		// setParameterTypes sets.
		this.parameterTypes = CustomActivityUtils.toClassArray(types);
	}

	public void setParameterTypes(Class[] types)
	{
		// Stores the caller's array reference, not a copy.
		this.parameterTypes = types;
	}

	public Class[] getParameterTypes()
	{
		return parameterTypes;
	}

	public String getMethodName()
	{
		return methodName;
	}

	public void setMethodName(String methodName)
	{
		this.methodName = methodName;
	}

	public boolean isSuppressed() 
	{
		return suppressed;
	}

	public void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public CustomActivityNamingRule[] getNamingRules()
	{
		return namingRules;
	}

	public void setNamingRules(CustomActivityNamingRule[] namingRules)
	{	
		this.namingRules = namingRules;
	}

	public CustomActivityNameSource getNameSource()
	{
		return nameSource;
	}

	public void setNameSource(CustomActivityNameSource nameSource)
	{
		this.nameSource = nameSource;
	}

	public String getSegmentName()
	{
		return segmentName;
	}

	public void setSegmentName(String segmentName)
	{
		this.segmentName = segmentName;
	}

	public CustomActivityNameSource getSecondaryNameSource()
	{
		return secondaryNameSource;
	}

	public void setSecondaryNameSource(CustomActivityNameSource nameSource)
	{
		this.secondaryNameSource = nameSource;
	}

	public MethodInvocationDataGathererConfig getSecondaryGatherer()
	{
		return secondaryGatherer;
	}

	public void setSecondaryGatherer(MethodInvocationDataGathererConfig secondaryGatherer)
	{
		this.secondaryGatherer = secondaryGatherer;
	}

	/**
	 * The parent takes part in equality, so two definitions with otherwise equal fields differ if
	 * their parents differ.
	 */
	public void setParent(TransactionDefinitionConfig parent)
	{
		this.parent = parent;
	}

	public TransactionDefinitionConfig getParent()
	{
		return this.parent;
	}

	public long getTimeout()
	{
		return timeout;
	}

	public void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}

	public boolean isCorrelate()
	{
		return correlate;
	}

	public void setCorrelate(boolean correlate)
	{
		this.correlate = correlate;
	}

	public CorrelationConfiguration getCorrelation()
	{
		return correlation;
	}

	public void setCorrelation(CorrelationConfiguration correlation)
	{
		this.correlation = correlation;
	}

	/**
	 * XORs the hashes of field groups covering the same fields that equals compares, so equal
	 * instances produce equal hashes while the cache is current.
	 */
	@Override
	public int hashCode()
	{
		// Concurrent first calls may each compute the value, but they store the same result, so
		// the race is harmless.
		if (!hashComputed)
		{
			this.hashCache = 
			CollectionUtils.hashCodeOf(enabled, level) ^ 
			CollectionUtils.hashCodeOf(recordArguments, recordReturn, suppressed) ^ 
			CollectionUtils.hashCodeOf(async, enabledByDefault, captured) ^ 
			CollectionUtils.hashCodeOf(timeout, correlate, gatherer, label) ^ 
			CollectionUtils.hashCodeOf(methodName, description, pattern, nameSource) ^
			CollectionUtils.hashCodeOf(segmentName, secondaryNameSource, secondaryGatherer, parent) ^ 
			CollectionUtils.hashCodeOf(correlation) ^ 
			CollectionUtils.hashCodeOf(parameterTypes) ^ 
			CollectionUtils.hashCodeOf(namingRules) ^ 
			CollectionUtils.hashCodeOf(gatherers);

			// The flag is written last so that no reader sees it set before hashCache holds the
			// computed value.
			this.hashComputed = true;				
		}
		return hashCache;
	}

	@Override
	public boolean equals(Object o)
	{
		// Identity short-circuits; instanceof is false for null or other types, so those return
		// false, while subclasses are accepted.
		boolean eq = this == o;
		if (!eq && (o instanceof TransactionDefinitionConfig))
		{
			TransactionDefinitionConfig that = (TransactionDefinitionConfig) o;

			// Primitive fields are compared first so cheap mismatches end the check before any
			// object comparison.
			eq = 
			this.enabled == that.enabled && 
			this.level == that.level && 
			this.recordArguments == that.recordArguments && 
			this.recordReturn == that.recordReturn && 
			this.suppressed == that.suppressed && 
			this.async == that.async && 
			this.enabledByDefault == that.enabledByDefault && 
			this.captured == that.captured &&
			this.timeout == that.timeout &&
			this.correlate == that.correlate &&
	
			CollectionUtils.areEqual(this.gatherer, that.gatherer) &&
			CollectionUtils.areEqual(this.label, that.label) &&
			CollectionUtils.areEqual(this.methodName, that.methodName) &&
			CollectionUtils.areEqual(this.description, that.description) &&
			CollectionUtils.areEqual(this.pattern, that.pattern) &&
			CollectionUtils.areEqual(this.nameSource, that.nameSource) &&
			CollectionUtils.areEqual(this.segmentName, that.segmentName) &&
			CollectionUtils.areEqual(this.secondaryNameSource, that.secondaryNameSource) &&
			CollectionUtils.areEqual(this.secondaryGatherer, that.secondaryGatherer) &&
			CollectionUtils.areEqual(this.parent, that.parent) &&
			CollectionUtils.areEqual(this.correlation, that.correlation) &&
			CollectionUtils.areEqual(this.parameterTypes, that.parameterTypes) && 
			CollectionUtils.areEqual(this.namingRules, that.namingRules) &&
			CollectionUtils.areEqual(this.gatherers, that.gatherers);
		}
		return eq;
	}

	// Decodes an obfuscated string literal with a repeating five-value XOR key.
	private static String decodeString(String value)
	{
		// Works on a copy from toCharArray, so the argument String is left unchanged.
		char[] cs = value.toCharArray();
		for (int c = 0, j = cs.length; c < j; ++c)
		{
			char k = cs[c];
			int bk;
			// The key repeats every five chars, for example index 6 uses the case 1 key because 6
			// % 5 is 1.
			switch (c % 5)
			{
				case 0:
					bk = 54;
					break;
				case 1:
					bk = 1;
					break;
				case 2:
					bk = 38;
					break;
				case 3:
					bk = 127;
					break;
				default:
					bk = 124;
					break;
			}
			cs[c] = (char) (k ^ bk);
		}
		// Interned so equal decoded values share one String instance.
		return new String(cs).intern();
	}

}
