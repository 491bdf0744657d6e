/*
 * Holds a transaction's name, optional qualifier and group, plus a combined key string built once
 * in the constructor. All four instance fields are final. A shared defaultKey is created in the
 * static initialiser from the decoded default name and group. This happens only after strings and
 * logger are set, because the constructor uses both. toString formats the three parts using
 * decoded labels.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class RmiTransactionKey
{
    private static final Logger logger;

    /**
     *  Name used by the default key
     */
    private static final String defaultName;

    /**
     *  Group used by the default key
     */
    private static final String defaultGroup;

    /**
     *  Decoded string constants
     */
    private static final String[] strings;

    /**
     *  The name of the transaction
     */
    private final String name;

    /**
     *  Optional qualifier appended to the key
     */
    private final String qualifier;

    /**
     *  A group name used to categorize transactions
     */
    private final String group;

    /**
     *  Key built from the group, name and qualifier
     */
    private final String key;


    /**
     * Assigned at the end of the static block, after strings and logger are ready.
     */
    public static RmiTransactionKey defaultKey;

    public RmiTransactionKey(final String name, final String qualifier, final String group)
    {

        this.name = name;
        this.qualifier = qualifier;
        this.group = group;
        // The qualifier is appended only when StringUtils.isEmpty rejects it. Example: with group
        // g, name n and qualifier q, the key is g + strings[4] + n + q. If isEmpty accepts the
        // qualifier, the key is g + strings[4] + n. A null group or name is concatenated as
        // "null".
        if (StringUtils.isEmpty(qualifier))
        {
            this.key = group + strings[4] + name;
        }
        else
        {
            this.key = group + strings[4] + name + "" + qualifier;
        }

        if (logger.isDebugEnabled())
        {
            logger.debug(strings[3] + toString());
        }
    }

    public String getName()
    {
        return name;
    }

    public String getQualifier()
    {
        return qualifier;
    }

    public String getGroup()
    {
        return group;
    }


    public String getKey()
    {
        return key;
    }

    @Override
    public String toString()
    {
        // Each value is followed by a quote character and the text ends with a closing brace; null
        // fields print as "null".
        return strings[2] +
                name + '\'' +
                strings[1] + qualifier + '\'' +
                strings[0] + group + '\'' +
                '}';
    }


    static
    {
        defaultName = fromXorChars(toXorChars(""));
        defaultGroup = fromXorChars(toXorChars(""));

        strings = new String[] {
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars(""))};

        // Set before defaultKey, because the constructor calls logger.isDebugEnabled.
        logger = Logger.getLogger(fromXorChars(toXorChars("")));
        defaultKey = new RmiTransactionKey(defaultName, null, defaultGroup);
    }
    /**
     * Returns the characters of a. When the array has a single element, that character is first
     * XORed with 34; longer inputs pass through unchanged.
     */
    private static char[] toXorChars(String a)
    {
        char[] chars = a.toCharArray();
        if (chars.length < 2)
        {
            chars[0]=(char)(chars[0]^34);
        }
        return chars;
    }


    /**
     * XORs each character in place with a key picked by its position modulo 5, in the order 115,
     * 43, 28, 84, 34. For example, index 5 uses 115. The result is interned.
     */
    private static String fromXorChars(char[] chars)
    {
        int leftSideInt = 0;
        final int length = chars.length;
        while((length)>leftSideInt)
        {
            final char[] temp1 = chars;
            final int index = leftSideInt;
            final char charTemp = temp1[index];
            int charIntTemp;
            switch(leftSideInt%5)
            {
                case 0: charIntTemp = 115; break;
                case 1: charIntTemp = 43; break;
                case 2: charIntTemp = 28; break;
                case 3: charIntTemp = 84; break;
                default: charIntTemp = 34; break;

            }
            temp1[index] = (char)(charTemp^charIntTemp);
            leftSideInt++;
        }
        return new String(chars).intern();
    }
}
