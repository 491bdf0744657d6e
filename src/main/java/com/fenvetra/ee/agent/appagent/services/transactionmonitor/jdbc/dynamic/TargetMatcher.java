/*
 * Class matcher that accepts a class when any name in its reported interface list equals a fixed
 * target name unmasked at class load. The static block XORs each stored character with one of five
 * keys chosen by index modulo 5. loadTarget forces MatchContext to load ahead of use. Equality is
 * by type, so every instance is interchangeable where matchers are compared or used as keys.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class TargetMatcher implements ClassMatcher {
    private static final String targetName;
    // Masked name, decoded once when the class is loaded
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        targetName = new String(chars).intern();
    }
    /**
     * Looks only at the names MatchContext reports as interfaces; it does not check superclasses
     * or walk further interfaces itself.
     */
    public boolean matches(MatchContext classInfo) {
        for (String name : classInfo.getInterfaceNames()) {
            if (name.equals(targetName)) {
                return true;
            }
        }
        return false;
    }
    public void loadTarget() throws ClassNotFoundException {
        Class.forName(MatchContext.class.getName());
    }
    @Override
    public int hashCode() {
        return TargetMatcher.class.hashCode();
    }
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof TargetMatcher;
    }
}
