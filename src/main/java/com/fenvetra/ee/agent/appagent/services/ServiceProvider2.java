/*
 * Implements ServiceProvider without state: createConfiguration ignores its request and returns
 * what AgentServiceLocator.getDisabledConfiguration supplies, and describe returns a fixed text
 * built once at class load.
 */
package com.fenvetra.ee.agent.appagent.services;

/**
 * Provider that always hands out the disabled configuration.
 */
class ServiceProvider2 implements ServiceProvider {
    /**
     * Computed once when the class loads, so every describe call returns the same interned
     * instance.
     */
    private static final String description = charsToString("".toCharArray());

    private ServiceProvider2() {

    }

    public ExitCallPublisher createConfiguration(ServiceConfiguration request) {
        return AgentServiceLocator.getDisabledConfiguration();
    }

    public String describe() {
      return description;
    }

    /**
     * Lets code in this package create an instance despite the private constructor; the marker is
     * ignored.
     */
    ServiceProvider2(ConstructorMarker access) {
        this();
    }

    // Decodes an obfuscated string constant: XOR with a repeating five-value key.
    private static String charsToString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            char key;
            // The key follows position modulo 5; for example, index 3 selects key 60, and index 8
            // gives 8 % 5 = 3, which selects 60 again.
            switch (i % 5) {
                case 0: {
                    key = 43;
                    break;
                }
                case 1: {
                    key = 79;
                    break;
                }
                case 2: {
                    key = 94;
                    break;
                }
                case 3: {
                    key = 60;
                    break;
                }
                default: {
                    key = 125;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
