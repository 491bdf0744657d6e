/*
 * Builds a backend identity name from a BackendIdentityOption. The constructor scans the option's
 * naming actions and takes a regex, a list of group indexes and a separator, matching each action
 * name against three strings that the static block prepares. getProperty then matches a whole
 * input value against that regex and joins the chosen capture groups with the separator.
 * getProperty relies on the constructor having set both pattern and groupIndexes. The other
 * getters pass through the option's name, naming actions, naming options and enabled flag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendIdentityNamer implements ExitCallDefinition
{
    public static final String EMPTY = "";
    /**
     * The separator stays EMPTY when no separator action is present, so the selected groups are
     * then joined with nothing between them.
     */
    private String separator = EMPTY;
    private int[] groupIndexes;
    BackendIdentityOption option;

    Pattern pattern;
    private static final String strings[];

    /**
     * Returns the configured separator, not a class name.
     */
    public String getClassName(){
           return separator;
    }

    public BackendIdentityNamer(BackendIdentityOption option)
    {
        this.option = option;
        // When several actions share a name, the last one wins, because each match overwrites the
        // field.
        for(NameValuePair pair : option.getNamingActions()){
            if(pair.getName().equals(strings[2]))
                pattern = Pattern.compile(pair.getValue());

            if(pair.getName().equals(strings[0])) {
                groupIndexes = StringUtils.parseIntArray(pair.getValue());
            }

            if(pair.getName().equals(strings[1]))
                separator =  pair.getValue();
        }

    }

    public String getKey()
    {
        return option.getName();
    }

    public NameValuePair[] getParameters() {
        return option.getNamingActions();
    }

    public NameValuePair[] getHeaders() {
        return option.getNamingOptions();
    }

    /**
     * Reports the option's enabled flag.
     */
    public boolean isCustom()
    {
        return option.isEnabled();
    }

    public Pattern getPattern(){
     return pattern;
    }

    public int[] getGroupIndexes(){
        return groupIndexes;
    }

    // joins the selected pattern groups with the separator; null when the value does not match
    public String getProperty(String value) {
        // When AgentState.breakFlag is nonzero, the loop below stops after appending the first
        // selected group.
        boolean breakFlag = AgentState.breakFlag != 0;
        Matcher matcher = pattern.matcher(value);
        // matches() requires the entire value to match the pattern, not just a substring of it.
        if (matcher.matches()) {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (index < groupIndexes.length) {
                // Groups are appended in the order the indexes are listed; for example, pattern
                // (\w+):(\d+), indexes [2, 1] and separator "/" turn "db:5432" into "5432/db".
                builder.append(matcher.group(groupIndexes[index]));
                // The separator goes only between groups, so no separator trails the result.
                if (index < groupIndexes.length - 1) {
                    builder.append(separator);
                }
                index++;
                if (breakFlag) {
                    break;
                }
            }
            return builder.toString();
        }
        return null;
    }

    static {
        // Three strings are built with the same rotating-key XOR loop; the constructor uses them
        // as action names, with values[2] for the pattern, values[0] for the group indexes and
        // values[1] for the separator.
        String values[] = new String[3];
        char source[] = "".toCharArray();
        int length = source.length;
        char chars[] = source;
        for(int loop = 0; length > loop; loop++) {
            chars[loop] = (char)(chars[loop] ^ ((loop % 5) != 0 ? (loop % 5) != 1 ? (loop % 5) != 2 ? (loop % 5) != 3 ? '\r':'X':'\032':'.':'{'));
        }

        String value = (new String(chars)).intern();
        values[0] = value;
        char source1[] = "".toCharArray();
        int length1 = source1.length;
        char chars1[] = source1;
        for(int loop = 0; length1 > loop; loop++) {
            chars1[loop] = (char)(chars1[loop] ^ ((loop % 5) != 0 ? (loop % 5) != 1 ? (loop % 5) != 2 ? (loop % 5) != 3 ? '\r':'X':'\032':'.':'{'));
        }

        String value1 = (new String(chars1)).intern();
        values[1] = value1;
        char source2[] = "".toCharArray();
        int length2 = source2.length;
        char chars2[] = source2;
        for(int loop = 0; length2 > loop; loop++) {
            chars2[loop] = (char)(chars2[loop] ^ ((loop % 5) != 0 ? (loop % 5) != 1 ? (loop % 5) != 2 ? (loop % 5) != 3 ? '\r':'X':'\032':'.':'{'));
        }

        String value2 = (new String(chars2)).intern();
        values[2] = value2;
        strings = values;
    }
}
