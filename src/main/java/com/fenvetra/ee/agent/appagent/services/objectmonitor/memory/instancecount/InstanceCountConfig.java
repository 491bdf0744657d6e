/*
 * Holds instance-count settings: an instance limit and a sample limit, included and excluded
 * class-name sets, and two regex patterns compiled once in the constructor. A static initializer
 * fills the default include and exclude sets from decoded constants and then builds defaultConfig,
 * so both sets must be complete before that step. The exclude pattern is always compiled from
 * defaultExcludes, while the excludedNames argument is only stored and handed back by its getter.
 * main prints regex checks of sample strings against the default include pattern.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.PatternBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class InstanceCountConfig {

    /**
     * Default for maxInstances, used by defaultConfig and by the one-argument constructor.
     */
    private static final int defaultHistogramLimit = 20;

    /**
     * Default for maxSamples, used the same way as the instance default.
     */
    private static final int defaultSampleLimit = 20;

    private final int maxInstances;

    private final int maxSamples;

    private final Set<String> excludedNames;

    private final Set<String> includedNames;

    private final Pattern includePattern;

    private final Pattern excludePattern;

    public static final Set<String> defaultIncludes;

    public static final Set<String> defaultExcludes;

    public static final InstanceCountConfig defaultConfig;

    static {
        // Capacity 2 with load factor 1 gives a resize threshold of 2 × 1 = 2, which exactly fits
        // the two default includes added below.
        defaultIncludes = new HashSet<String>(2, 1);

        // Capacity 10 with load factor 1 leaves room for the six default excludes without
        // resizing.
        defaultExcludes = new HashSet<String>(10, 1);
        defaultIncludes.add(decodeString(stringToChars("")));
        defaultIncludes.add(decodeString(stringToChars("")));

        // These entries must be in place before defaultConfig is built, because every constructor
        // compiles excludePattern from defaultExcludes.
        defaultExcludes.add(decodeString(stringToChars("")));
        defaultExcludes.add(decodeString(stringToChars("")));
        defaultExcludes.add(decodeString(stringToChars("")));
        defaultExcludes.add(decodeString(stringToChars("")));
        defaultExcludes.add(decodeString(stringToChars("")));
        defaultExcludes.add(decodeString(stringToChars("")));

        // The default config has an empty exclusion set sized for one entry, and it shares the
        // defaultIncludes set itself rather than a copy.
        defaultConfig = new InstanceCountConfig(
                defaultHistogramLimit, defaultSampleLimit,
                new HashSet<String>(1), defaultIncludes);
    }

    public InstanceCountConfig(final int maxInstances, final int maxSamples,
            final Set<String> excludedNames, final Set<String> includedNames)
    {
        this.maxInstances = maxInstances;
        this.maxSamples = maxSamples;
        // The sets are stored by reference, so later changes to the caller's sets show through the
        // getters but do not recompile the patterns, which are built only here.
        this.excludedNames = excludedNames;
        this.includedNames = includedNames;
        this.includePattern = PatternBuilder.buildPattern(includedNames, true);
        // Compiled from defaultExcludes regardless of the excludedNames argument.
        this.excludePattern = PatternBuilder.buildPattern(defaultExcludes, false);
    }

    /**
     * Uses 20 for both limits and the shared defaultIncludes set.
     */
    public InstanceCountConfig(final Set<String> excludedNames) {
        this(defaultHistogramLimit, defaultSampleLimit, excludedNames,
                defaultIncludes);
    }

	public static void main(String[] args) {
		boolean imBored = AgentState.stopEarly;
		Pattern pattern = InstanceCountConfig.defaultConfig.getIncludePattern();
		// Prints, for each of the seven samples taken in a shuffled order, whether the whole
		// string matches the default include pattern.
		System.out.println(pattern.matcher(samples[1]).matches());
		System.out.println(pattern.matcher(samples[0]).matches());
		System.out.println(pattern.matcher(samples[2]).matches());
		System.out.println(pattern.matcher(samples[5]).matches());
		System.out.println(pattern.matcher(samples[4]).matches());
		System.out.println(pattern.matcher(samples[6]).matches());
		System.out.println(pattern.matcher(samples[3]).matches());
		if(AgentState.counter != 0) {
			AgentState.stopEarly = !imBored;
		} 
	}

    public int getMaxInstances() {
        return maxInstances;
    }

    public int getMaxSamples() {
        return maxSamples;
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    public Set<String> getIncludedNames() {
        return includedNames;
    }

    public Pattern getIncludePattern() {
        return includePattern;
    }

    public Pattern getExcludePattern() {
        return excludePattern;
    }

	private static char[] stringToChars(String string) {
		char[] charArray = string.toCharArray();
		// Arrays shorter than two chars have their first char XORed with 0x65 before decodeString
		// applies its own masks.
		if (charArray.length < 2) {
			charArray[0] ^= 0x65;
		}
		return charArray;
	}

	// Reverses the XOR masking of the string constants.
	private static String decodeString (char[] charArray) {
		for (int i = 0, charArrayLength = charArray.length; i < charArrayLength; i++) {
			char c = charArray[i];
			int mask;
			// The mask repeats every five chars; for example, index 7 gives 7 % 5 = 2, so the mask
			// is 2.
			switch (i % 5) {
				case 0:
					mask = 22;
					break;
				case 1:
					mask = 74;
					break;
				case 2:
					mask = 2;
					break;
				case 3:
					mask = 12;
					break;
				default:
					mask = 101;
					break;
			}
			// Writes back into the same array, so the argument is consumed and then wrapped as the
			// result.
			charArray[i] = (char) (c ^ mask);
		}
		// Interning makes equal decoded constants share one String instance.
		return new String(charArray).intern();
	}
	
	/**
	 * Declared after the static block, so it is filled after defaultConfig; main reads it only
	 * once class initialization has finished.
	 */
	private static final String[] samples = new String[]  {
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars(""))
	};	
}
