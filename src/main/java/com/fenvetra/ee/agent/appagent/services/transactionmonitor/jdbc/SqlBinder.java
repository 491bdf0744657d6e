/*
 * Classifies SQL statements and substitutes bind values into SQL text. classify maps keyword
 * patterns, searched case-insensitively in the first characters of a statement, to type labels;
 * the first match wins. parameterize uses either a full SqlStatementParser parse or that quick
 * check, depending on whether values are bound and raw SQL capture is enabled. bindParameters
 * walks the SQL once and replaces each '?' or ':name' placeholder outside single quotes with the
 * next value, taken through resolveParameter from an array or a map. countParameters runs the same
 * scan but only counts.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.sql.SQLTokenizer;
import com.fenvetra.ee.util.sql.SqlStatementParser;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Map;

public class SqlBinder
{
    static final Logger logger = Logger.getLogger(decode(toChars("")));
    public static final String LABEL_B = decode(toChars(""));
    private static final String PATTERN_R = decode(toChars(""));
    public static final String LABEL_C = decode(toChars(""));
    private static final String PATTERN_Q = decode(toChars(""));
    private static final String PATTERN_N = decode(toChars(""));
    public static final String LABEL_D = decode(toChars(""));
    private static final String PATTERN_L = decode(toChars(""));
    private static final String PATTERN_O = decode(toChars(""));
    public static final String LABEL_F = decode(toChars(""));
    public static final String LABEL_E = decode(toChars(""));
    private static final String PATTERN_M = decode(toChars(""));
    private static final String PATTERN_P = decode(toChars(""));
    public static final String LABEL_G = decode(toChars(""));
    public static final String LABEL_H = decode(toChars(""));
    /**
     * Sentinel that resolveParameter renders as strings[3], distinct from an actual null, which
     * becomes an empty string.
     */
    public static final Object NULL_MARKER = new Object();
    private static final String strings[] = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
    private static final String WRAPPER_TYPE = decode(toChars(""));
    private static final String PATTERN_K = decode(toChars(""));

    /**
     * The map is read with Integer keys starting at 1, one per placeholder in order.
     */
    static String bind(String baseSql, Map params)
    {
        return bindToSql(baseSql, params);
    }

    public static ParameterizedSql parameterize(ParameterBinding bindCall)
    {
        String sql = bindCall.getName();
        // Empty SQL yields fixed text labelled LABEL_G with no values.
        if (StringUtils.isEmpty(sql)) {
            return new ParameterizedSql(strings[6], LABEL_G, null);
        }
        // The full parse runs only when no values are bound and raw SQL capture is off; its
        // normalised SQL replaces the original and no values are kept. Otherwise the original SQL
        // is kept with the quick classification and the bound values.
        if ((bindCall.getValues() == null) && (!BindVariableSupport.isRawSqlEnabled())) {
            SqlStatementParser sqlTokenizer = new SqlStatementParser(sql);
            SQLTokenizer.StatementType statementType = sqlTokenizer.getStatementType();
            String sqlType = null;
            switch (statementType) {
                case QUERY:
                    sqlType = LABEL_C;
                    break;
                case INSERT:
                    sqlType = LABEL_D;
                    break;
                case UPDATE:
                    sqlType = LABEL_E;
                    break;
                case DELETE:
                    sqlType = LABEL_B;
                    break;
                case DDL:
                    sqlType = LABEL_H;
                    break;
                case TRANSACTION_CONTROL:
                    sqlType = LABEL_F;
                    break;
                // Any statement type not listed above is labelled LABEL_G.
                default:
                    sqlType = LABEL_G;
            }


            return new ParameterizedSql(sqlTokenizer.getSql(), sqlType, null);
        }
        return new ParameterizedSql(sql, classify(sql), bindCall.getValues());
    }

    /**
     * Patterns are tried in this fixed order and the first hit decides, because one keyword can
     * appear within the first characters of a statement led by another. A statement matching none
     * gets LABEL_D, the same label as a PATTERN_N match.
     */
    public static String classify(String sql)
    {
        if (containsPattern(sql, PATTERN_K)) {
            return LABEL_C;
        }
        if (containsPattern(sql, PATTERN_L)) {
            return LABEL_E;
        }
        if (containsPattern(sql, PATTERN_M)) {
            return LABEL_B;
        }
        if (containsPattern(sql, PATTERN_N)) {
            return LABEL_D;
        }
        if (containsPattern(sql, PATTERN_O)) {
            return LABEL_H;
        }
		if (containsPattern(sql, PATTERN_P) || containsPattern(sql, PATTERN_Q)
				|| containsPattern(sql, PATTERN_R)) {
            return LABEL_F;
        }
        return LABEL_D;
    }

    // Only the first characters of the statement are searched.
    private static boolean containsPattern(String str, String pattern)
    {
        char[] valueChar = StringCharAccess.decodeOrFallback(str);
        // Caps the searched range at 20 characters, so long statements cost the same to classify.
        int valueEnd = str.length() > 20 ? 20 : str.length() - 1;
        char[] patternChar = StringCharAccess.decodeOrFallback(pattern);
        return indexOf(valueChar, 0, valueEnd, patternChar, 0, patternChar.length, 0) > -1;
    }

    // Source characters are lower-cased before comparing, so the target is expected in lower case.
    private static int indexOf(char[] source, int sourceOffset, int sourceCount, char[] target, int targetOffset, int targetCount, int fromIndex)
    {
        // When fromIndex is at or past the end, an empty target reports sourceCount and anything
        // else reports not found.
        if (fromIndex >= sourceCount)
        {
            return targetCount == 0 ? sourceCount : -1;
        }
        if (fromIndex < 0)
        {
            fromIndex = 0;
        }
        if (targetCount == 0)
        {
            return fromIndex;
        }
        char first = target[targetOffset];
        // max is the last start position where the whole target still fits: for sourceCount 20 and
        // targetCount 6, starts 0 to 14 are tried.
        int max = sourceOffset + (sourceCount - targetCount);
        int i = sourceOffset + fromIndex;
        while (i <= max)
        {
            if (Character.toLowerCase(source[i]) != first)
            {
                do
                {
                    if (++i > max
                        || source[i] == first) break;
                } while (true);
            }
            if (i <= max)
            {
                // From the candidate start, the remaining target characters are compared against
                // lower-cased source characters; reaching end means every character matched, and
                // the offset relative to sourceOffset is returned.
                int j = i + 1;
                int end = j + targetCount - 1;
                for (int k = targetOffset + 1; (j < end) && (Character.toLowerCase(source[j]) == target[k]); k++)
                {
                    j++;
                }
                if (j == end)
                {
                    return i - sourceOffset;
                }
            }
            i++;
        }
        return -1;
    }

    static String bindParameters(String s, Object bindParams, StringBuilder buf)
    {
        if (logger.isTraceEnabled())
        {
            if ((bindParams instanceof Object[]))
                logger.trace(strings[2] + s + strings[1] + StringUtils.arrayToString((Object[]) bindParams));
            else
                logger.trace(strings[2] + s + strings[1] + bindParams.toString());
        }
        char[] sourceLetters = StringCharAccess.decodeOrFallback(s);
        int pos = 0;
        // Despite its name, the flag is true outside quotes: it starts true and flips at each
        // single quote. A '?' inside a literal is copied, so in a='?' and b=? only the second
        // placeholder is bound; quote characters themselves are still appended.
        boolean inString = true;
        int paramIndex = 1;
        while (pos < sourceLetters.length)
        {
            char currentChar = sourceLetters[pos];
            if (currentChar == '\'')
            {
                inString = inString ? false : true;
            }
            if ((currentChar == ':') && (inString))
            {
                // paramIndex starts at 1, and each placeholder takes the next value whatever its
                // name, so a repeated :name gets two different values.
                buf.append(resolveParameter(bindParams, paramIndex++));
                // Letters and digits after the colon are skipped, so :id1 is replaced as a single
                // token: x=:id and y=? binds values 1 and 2.
                while ((pos + 1 < sourceLetters.length) && ((Character.isLetter(sourceLetters[(pos + 1)])) || (Character.isDigit(sourceLetters[(pos + 1)]))))
                {
                    pos++;
                }
            }
            else if ((currentChar == '?') && (inString))
            {
                buf.append(resolveParameter(bindParams, paramIndex++));
            }
            else
            {
                buf.append(currentChar);
            }
            pos++;
        }
        return buf.toString();
    }

    private static String resolveParameter(Object bindParams, int paramIndex)
    {
        Object resolvedValue = null;
        if ((bindParams instanceof Object[])) {
            // The array is read at paramIndex - 1, so more placeholders than elements throws
            // ArrayIndexOutOfBoundsException. The map lookup autoboxes the index to an Integer
            // key.
            resolvedValue = ((Object[]) (Object[]) bindParams)[(paramIndex - 1)];
        }
        else if ((bindParams instanceof Map)) {
            resolvedValue = ((Map) bindParams).get(paramIndex);
        }
        if (resolvedValue == null) {
            // A missing value makes the placeholder vanish from the output.
            return "";
        }
        String type = ReflectionUtil.getTypeName(resolvedValue);
        // For values of this type name, the method named strings[5] is invoked reflectively and
        // its result is used as the text; if reflection fails, the value falls through to toString
        // below.
        if (type.equals(WRAPPER_TYPE)) {
            try {
                Object result = ReflectionUtil.invokeMethod(resolvedValue, strings[5]);
                return (String) result;
            }
            catch (ReflectionException t) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[4] + resolvedValue);
                }
            }
        }
        return (resolvedValue == NULL_MARKER ? strings[3] : "" +
                resolvedValue.toString() + "");
    }

    /**
     * Uses the same quote and placeholder rules as bindParameters; the two scans must stay in
     * step, or counts will disagree with substitutions.
     */
    public static int countParameters(String s)
    {
        char[] sourceLetters = StringCharAccess.decodeOrFallback(s);
        int pos = 0;
        boolean inString = true;
        int count = 0;
        while (pos < sourceLetters.length)
        {
            char currentChar = sourceLetters[pos];
            if (currentChar == '\'')
            {
                inString = inString ? false : true;
            }
            if ((currentChar == ':') && (inString))
            {
                count++;
                while ((pos + 1 < sourceLetters.length) && ((Character.isLetter(sourceLetters[(pos + 1)])) || (Character.isDigit(sourceLetters[(pos + 1)]))))
                {
                    pos++;
                }
            }
            else if ((currentChar == '?') && (inString))
            {
                count++;
            }
            pos++;
        }
        return count;
    }

    private static String bindToSql(String s, Map<Integer, Object> bindParams)
    {
        int size = s.toCharArray().length;
        // Presized to the SQL length plus 16, so short substituted values fit without the buffer
        // growing.
        StringBuilder buf = new StringBuilder(size + 16);
        bindParameters(s, bindParams, buf);
        return buf.toString();
    }

    public static void main(String[] args) {
        // Runs strings[0] through parameterize with no values and prints the bound SQL.
        String simple = strings[0];
        ParameterBinding bindQuery = new ParameterBinding(simple, null, 0);
        ParameterizedSql x = parameterize(bindQuery);
        System.out.println("" + x.getBoundSql());
    }

    // Strings are stored XOR-encoded; these two helpers restore them.
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x22;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // Position-modulo-5 XOR over the array in place, then interned.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
