/*
 * Decides which calls of an instrumented method have their data gathered, picking one call in
 * every samplingInterval calls. The constructor reads the interval and a gatherer configuration
 * from the interceptor's XML element. It also notes whether that configuration carries a non-empty
 * user-defined name. shouldSample then counts calls on a shared atomic counter, so concurrent
 * callers each get a distinct count and exactly one call in each interval is picked.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.InterceptorConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.protocol.MatchConfigFactory;
import com.fenvetra.runtime.util.XmlElementUtil;

import java.util.concurrent.atomic.AtomicLong;

public class SamplingDataGatherer implements BciConfigurable {

    /**
     * Starting value, which loadConfig passes to the parser as its fallback.
     */
    private int samplingInterval = 10000;
    /**
     * Counts calls to shouldSample across all threads; it starts at 0 and is never reset.
     */
    private final AtomicLong callCounter = new AtomicLong(0);
    private MethodInvocationDataGathererConfig config;
    private String userDefinedName;
    private boolean hasUserDefinedName;

    private static final String[] STRINGS = new String[]{
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
    };

    /**
     * Each character is XORed with one of five keys, chosen by its index modulo 5, and the decoded
     * text is interned.
     */
    private static String decodeString(char[] chars) {
        for (int i1 = 0, charsLength = chars.length, iChar1; i1 < charsLength; i1++) {
            iChar1 = chars[i1];
            switch (i1 % 5) {
                case 0:
                    iChar1 = iChar1 ^ '\t';
                    break;
                case 1:
                    iChar1 = iChar1 ^ 0x10;
                    break;
                case 2:
                    iChar1 = iChar1 ^ 'p';
                    break;
                case 3:
                    iChar1 = iChar1 ^ '9';
                    break;
                default:
                    iChar1 = iChar1 ^ 0x18;
                    break;
            }
            chars[i1] = ((char) iChar1);
        }
        return new String(chars).intern();
    }

    public SamplingDataGatherer(InterceptorConfig xml) {
    	loadConfig(xml.getElement());
    }

    private void loadConfig(Element methodInvocationDataGathererElement) {
        // The current interval, 10000 unless already changed, is the fallback given to parseInt
        // for the attribute value.
        samplingInterval = StringUtils.parseInt(XmlElementUtil.getAttributeValue((Node)methodInvocationDataGathererElement, STRINGS[5]), samplingInterval);
        config = MatchConfigFactory.createGathererConfig(XmlElementUtil.getChildElement(methodInvocationDataGathererElement, STRINGS[4]));
        // With no config, userDefinedName stays null and hasUserDefinedName stays false.
        if (config != null) {
            String name = config.getObjectDataTransformer().getUserDefinedName();
            // An empty name leaves userDefinedName unset, so the getter returns null rather than
            // an empty string.
            hasUserDefinedName = StringUtils.isNotEmpty(name);
            if (hasUserDefinedName) {
                userDefinedName = name;
            }
        }
    }

    public String getUserDefinedName2() {
        return userDefinedName;
    }

    public boolean hasUserDefinedName() {
        return hasUserDefinedName;
    }

    public boolean shouldSample() {
        // incrementAndGet gives each call a distinct count starting at 1. With an interval of
        // 10000, calls 10000, 20000 and so on return true. An interval of 0 makes the modulo throw
        // ArithmeticException.
        return callCounter.incrementAndGet()%samplingInterval==0;
    }

    public MethodInvocationDataGathererConfig getConfig() {
        return config;
    }

    public void setConfig(MethodInvocationDataGathererConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SamplingDataGatherer that = (SamplingDataGatherer) o;
        if (samplingInterval != that.samplingInterval) {
            return false;
        }
        if (config != null ? !config.equals(that.config) : that.config != null) {
            return false;
        }
        // AtomicLong does not override equals, so this check compares counter identity.
        if (callCounter != null ? !callCounter.equals(that.callCounter) : that.callCounter != null) {
            return false;
        }
        if (userDefinedName != null ? !userDefinedName.equals(that.userDefinedName) : that.userDefinedName != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using the usual multiplier of 31, so
        // equal objects give equal hashes.
        int result = userDefinedName != null ? userDefinedName.hashCode() : 0;
        result = 31 * result + samplingInterval;
        result = 31 * result + (callCounter != null ? callCounter.hashCode() : 0);
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label texts come from STRINGS and are joined with the name, interval, current call
        // count and config.
        return STRINGS[1] + userDefinedName + '\'' +
               STRINGS[3] + samplingInterval +
               STRINGS[2] + callCounter +
               STRINGS[0] + config + '}';
    }
}
