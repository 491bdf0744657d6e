package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Names a backend from segments of an identity value: the value is split on a delimiter and the first or last
 * segments, or the listed ones, are joined with the separator.
 */
public class CompositeBackendIdentityResolver implements ExitCallDefinition {

    // naming action names and segment type values; hidden in this build
    private static final String DELIMITER = "", SELECTED_SEGMENTS = "", SEGMENT_COUNT = "", SEGMENT_TYPE = "",
            SELECTED = "", FIRST = "", LAST = "", SEPARATOR = "";

    BackendIdentityOption option;
    private String delimiter = BackendIdentityNamer.EMPTY;
    private String separator = BackendIdentityNamer.EMPTY;
    private String segmentType;
    private int segmentCount;
    private List<Integer> selectedSegments = new ArrayList<Integer>();

    public CompositeBackendIdentityResolver(BackendIdentityOption option) {
        this.option = option;
        for (NameValuePair pair : option.getNamingActions()) {
            if (pair.getName().equals(DELIMITER)) {
                delimiter = pair.getValue();
            } else if (pair.getName().equals(SELECTED_SEGMENTS)) {
                selectedSegments = StringUtils.toIntegerList(pair.getValue(), null);
            } else if (pair.getName().equals(SEGMENT_COUNT)) {
                segmentCount = StringUtils.parseInt(pair.getValue(), 0);
            } else if (pair.getName().equals(SEGMENT_TYPE)) {
                segmentType = pair.getValue();
            } else if (pair.getName().equals(SEPARATOR)) {
                separator = pair.getValue();
            }
        }
    }

    public String getClassName() {
        return separator;
    }

    public String getKey() {
        return option.getName();
    }

    // the chosen segments (numbered from 1) joined with the separator
    public String getProperty(String value) {
        if (value == null || StringUtils.isEmpty(delimiter)) {
            return value;
        }
        String[] segments = value.split(Pattern.quote(delimiter), -1);
        List<String> kept = new ArrayList<String>();
        if (SELECTED.equals(segmentType)) {
            for (Integer index : selectedSegments) {
                if (index > 0 && index <= segments.length) {
                    kept.add(segments[index - 1]);
                }
            }
        } else if (FIRST.equals(segmentType)) {
            for (int i = 0; i < segmentCount && i < segments.length; i++) {
                kept.add(segments[i]);
            }
        } else if (LAST.equals(segmentType)) {
            for (int i = Math.max(0, segments.length - segmentCount); i < segments.length; i++) {
                kept.add(segments[i]);
            }
        } else {
            return value;
        }
        return StringUtils.join(kept, separator);
    }

    public NameValuePair[] getParameters() {
        return option.getNamingActions();
    }

    public NameValuePair[] getHeaders() {
        return option.getNamingOptions();
    }

    public boolean isCustom() {
        return option.isEnabled();
    }
}
