/*
 * Builds a transaction key either from a plain name or from an encoded parameter string that
 * carries a name, a label and a list of exit points, and keeps a precomputed hash. The constructor
 * hands off to parseConfig. For the encoded form, parseConfig calls parseParameters to get a
 * key-value map, then parseExitPoints to pair parallel list values into ExitPoint objects, then
 * computeHash to fold the name, exit points and label into the hash field. The parameter keys are
 * the lookupStrings entries filled in the static block. equals compares name, label and exit
 * points against any MonitoredTransactionKey.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.ee.util.spi.StringTokenizer2;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of a monitored transaction, optionally parsed from an encoded parameter string.
 */
public class TransactionConfigKey implements MonitoredTransactionKey {

    private String name;
    private String label;
    /**
     * Starts as a new list from CollectionUtils.newList, and the plain-name path in parseConfig
     * never replaces it.
     */
    private List<ExitPoint> exitPoints = CollectionUtils.newList();

    public TransactionConfigKey(String name, boolean deferNameDecode) {
        parseConfig(name, deferNameDecode);
    }

    /**
     * With deferNameDecode true, the argument is read as an encoded parameter string and name,
     * label and exit points come from its entries. Otherwise the argument is the name itself,
     * label stays null and exitPoints is left as it was.
     */
    public void parseConfig(String name, boolean deferNameDecode) {
        if (deferNameDecode) {
            Map<String, String> params = parseParameters(name);
            this.name = params.get(lookupStrings[1]);
            this.label = params.get(lookupStrings[0]);
            exitPoints = parseExitPoints(params);
            computeHash(this.name, this.label, exitPoints);
        } else {
            this.name = name;
            // Only the name feeds the hash here, so a null name leaves hash at its current value,
            // which is 0 for a new key.
            computeHash(this.name, null, null);
        }
    }

    /**
     * Folds the parts in a fixed order: the name, then each exit point, then the label,
     * multiplying by 31 before each addition. For example, name hash 5, one exit point with hash 2
     * and label hash 3 give 5*31+2 = 157, then 157*31+3 = 4870. A null name skips the first
     * assignment, so hash keeps its prior value.
     */
    private void computeHash(String name, String label, List<ExitPoint> exitPoints) {
        if (name != null) hash = name.hashCode();
        if (exitPoints != null && !exitPoints.isEmpty()) {
            for (ExitPoint exitPoint : exitPoints) {
                hash = hash * 31 + exitPoint.hashCode();
            }
        }
        if (label != null) hash = hash * 31 + label.hashCode();
    }

    /**
     * Reads four parallel lists from the parameter map and pairs them by index: entry i of the
     * names and values, plus entry i of the types resolved to a TransactionExitPointType.
     */
    protected List<ExitPoint> parseExitPoints(Map<String, String> params) {
        List<ExitPoint> keys = new CompatArrayList<ExitPoint>();
        List<String> exitNames = splitList(params.get(lookupStrings[3]));
        List<String> exitTypes = splitList(params.get(lookupStrings[7]));
        List<String> exitKeys = splitList(params.get(lookupStrings[2]));
        List<String> exitValues = splitList(params.get(lookupStrings[5]));

        Map<Integer, String> correlationValues = null;
        // Correlation ids are parsed only in the new demarcator mode. They are looked up by
        // 1-based position, so exit point i gets entry i + 1.
        boolean newDemarcatorMode = TransactionMonitorService4.newDemarcatorMode;
        if (newDemarcatorMode) {
            correlationValues = CorrelationFormatter.parse(params.get(lookupStrings[4]));
        }

        // Names and values must pair one to one, so on a size mismatch no exit points are produced
        // at all.
        if (exitNames.size() != exitValues.size()) {
            return keys;
        }
        for (int i = 0; i < exitNames.size(); i++) {
            String name = exitNames.get(i);
            String exitValue = exitValues.get(i);
            TransactionExitPointType exitType = (TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class, exitTypes.get(i));
            String exitKey;
            if (exitKeys.isEmpty()) {
                exitKey = ExitPointNames.nullSafeToString(exitType, exitType);
            } else {
                exitKey = exitKeys.get(i);
            }
            ExitPoint key = new ExitPoint(name, exitValue, exitType);
            if (newDemarcatorMode && correlationValues != null) {
                key.setCorrelationId(correlationValues.get(i + 1));
            }
            keys.add(key);
        }
        // When the flag entry parses as true (the default is false), one extra exit point is
        // appended. It is named after the last exit value, carries this component's id string as
        // its value and is typed from the last type entry.
        if (StringUtils.parseBoolean(params.get(lookupStrings[6]), false)) {
            keys.add(new ExitPoint(exitValues.get(exitValues.size() - 1), TransactionMonitorService4.getComponentIdString(),
                    (TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class, exitTypes.get(exitTypes.size() - 1))));
        }
        return keys;
    }

    /**
     * Delegates to StringUtils.splitToList, and all four list reads in parseExitPoints go through
     * here.
     */
    protected List<String> splitList(String n) {
        return StringUtils.splitToList(n);
    }

    /**
     * Splits the string into segments, then each segment into a key and an optional value. A
     * segment with only a key maps to the empty string, and a repeated key keeps the last value
     * seen.
     */
    private Map<String,String> parseParameters(String name) {
        Map<String, String> params = new HashMap<String, String>();
        StringTokenizer2 paramTokens = StringUtils.tokenize(name, "");
        while (paramTokens.hasMoreTokens()) {
            StringTokenizer2 parser = StringUtils.tokenize(paramTokens.nextToken(), "");
            String key = parser.nextToken();
            if (parser.hasMoreTokens()) {
                String value = parser.nextToken();
                params.put(key, value);
            } else {
                params.put(key, "");
            }
        }
        return params;
    }

    /**
     * Set only by computeHash. hashCode returns it without recomputing, so it reflects the last
     * parseConfig call.
     */
    private int hash = 0;

    public int hashCode() {
        return hash;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return label;
    }

    public List<ExitPoint> getEntries() {
        return exitPoints;
    }

    public String getType() {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Matches any MonitoredTransactionKey, not just this class, by comparing name, label and exit
     * point list through CollectionUtils.areEqual.
     */
    public boolean equals(Object o) {
        if (o instanceof MonitoredTransactionKey) {
            MonitoredTransactionKey other = (MonitoredTransactionKey) o;
            return CollectionUtils.areEqual(this.name, other.getName()) &&
                    CollectionUtils.areEqual(this.label, other.getKey()) &&
                    CollectionUtils.areEqual(this.exitPoints, other.getEntries());
        } else {
            return false;
        }
    }

    public String toString() {
        return "";
    }

    private static final String[] lookupStrings;

    static {
        // Fills the eight entries that parseConfig and parseExitPoints use as parameter keys. Each
        // entry is made by XORing every char of its literal with the five-value key, cycled by i %
        // 5, then interning the result.
        String[] strings = new String[8];

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(0)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(1)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(2)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(3)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(4)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(5)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(6)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {48, 72, 66, 89, 6};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(7)] = (new String(chars).intern());
        }

        lookupStrings = strings;
    }
}
