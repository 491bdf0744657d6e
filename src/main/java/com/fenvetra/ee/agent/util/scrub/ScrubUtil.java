package com.fenvetra.ee.agent.util.scrub;

import com.fenvetra.runtime.util.XmlElementUtil;
import org.w3c.dom.Element;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads the sensitive-data filters of the agent's config file into scrubbers.
 */
public final class ScrubUtil {

    // The element and attribute names are hidden in this build.
    private static final String FILTERS_ELEMENT = "";
    private static final String FILTER_ELEMENT = "";
    private static final String APPLIES_TO_ATTRIBUTE = "";
    private static final String MATCH_PATTERN_ATTRIBUTE = "";

    private ScrubUtil() {
    }

    /**
     * The scrubbers that the config's filter elements name.
     *
     * @throws IllegalArgumentException when a filter names an unknown data type or a bad pattern
     */
    public static Set<Scrubber> extract(Element root) {
        Set<Scrubber> scrubbers = new HashSet<Scrubber>();
        Element filters = XmlElementUtil.getChildElement(root, FILTERS_ELEMENT);
        if (filters == null) {
            return scrubbers;
        }
        for (Element filter : XmlElementUtil.getChildElements(filters, FILTER_ELEMENT)) {
            String type = XmlElementUtil.getAttributeValue(filter, APPLIES_TO_ATTRIBUTE);
            String pattern = XmlElementUtil.getAttributeValue(filter, MATCH_PATTERN_ATTRIBUTE);
            if (type == null || pattern == null) {
                throw new IllegalArgumentException(type + ":" + pattern);
            }
            scrubbers.add(new Scrubber(SensitiveDataConfig.Type.valueOf(type.trim().toUpperCase()),
                    Pattern.compile(pattern.trim())));
        }
        return scrubbers;
    }
}
