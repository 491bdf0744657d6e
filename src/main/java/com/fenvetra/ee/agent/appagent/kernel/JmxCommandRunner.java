/*
 * Runs a text script of JMX commands against MBean servers, writing a report file and returning
 * {successCount, failCount}. runScript reads each line, echoes it to the output, splits it into
 * fields (object name, command keyword, attribute or operation name, then arguments), finds the
 * server for the name and sends the line to printAttribute, setAttribute or invokeOperation. Those
 * helpers read the current line, object name, server and writer from instance fields that
 * runScript sets per line, so they only work during a runScript call, and one instance should not
 * run two scripts at once. Argument text is parsed into Long, Boolean or String values and then
 * converted to the numeric type the MBean declares.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import org.apache.log4j.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.Attribute;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

class JmxCommandRunner {
    /**
     * Set in the static block, after the message table it is named from.
     */
    private static Logger log;

    private final static String EMPTY = "";

    private final static char SEPARATOR = ';';

    /**
     * Compiled once into tokenPattern; parseQuotedString treats each match start as a token
     * character and acts on double quotes and backslashes.
     */
    private final static String tokenRegex;

    private final static Pattern tokenPattern;

    private final MBeanServerLocator serverLocator;

    /**
     * Per-run and per-line state: runScript sets these four fields and the private helpers read
     * them, so their values are only meaningful inside runScript.
     */
    private Writer writer;

    private MBeanServer server;

    private ObjectName objectName;

    private String currentLine;

    /**
     * Declared type names for which isCompatibleType accepts any Number, built from the same
     * entries convertNumber maps to byte, short, int, long, float and double.
     */
    private static Set<String> numericTypeNames;

    /**
     * Message text and type names, looked up by index; entries 0, 1, 4, 5, 6 and 7 are the numeric
     * type names, and 2 and 3 are the names paired with Character and Boolean values.
     */
    private final static String[] strings;

    JmxCommandRunner(MBeanServerLocator serverLocator) {
        this.serverLocator = serverLocator;
    }

    /**
     * The output file is overwritten. Any Throwable that escapes the per-line handling, including
     * an IOException from the writer, ends the whole run and adds one failure, but the counts
     * gathered so far are still returned.
     */
    int[] runScript(File inputFile, File outputFile) {
        LineNumberReader lnReader = null;
        String input;
        int failCount;
        int successCount;

        failCount = 0;
        successCount = 0;

        try {
            lnReader = new LineNumberReader(new FileReader(inputFile));
            writer = new BufferedWriter(new FileWriter(outputFile));

            while ((input = lnReader.readLine()) != null) {
                // The raw line is echoed before any result so each report entry follows its
                // command.
                writer.write(input + "\n");
                currentLine = input.trim();
                if (currentLine.length() > 0 && !currentLine.startsWith("")) {
                    String fields[] = currentLine.split("");

                    // A line with fewer than three fields gets only its echo and the blank line,
                    // and counts as neither success nor failure.
                    if (fields.length >= 3) {
                        try {
                            objectName = new ObjectName(fields[0].trim());
                            // The server is looked up again for every line, so one script can
                            // address MBeans on different servers.
                            server = serverLocator.findServer(objectName);
                            if (server == null) {
                                writer.write(strings[14] + objectName.toString()
                                        + "\n");
                                failCount++;
                            } else {
                                String cmd = fields[1].trim();
                                if (cmd.equalsIgnoreCase(strings[16])) {
                                    // This command takes exactly three fields; anything after the
                                    // name is reported as an error instead of being ignored.
                                    if (fields.length == 3) {
                                        if (printAttribute(fields[2].trim())) {
                                            successCount++;
                                        } else {
                                            failCount++;
                                        }
                                    } else {
                                        writer.write(strings[10]);
                                        failCount++;
                                    }
                                } else if (cmd.equalsIgnoreCase(strings[13])
                                        && fields.length >= 4) {
                                    if (setAttribute(fields[2].trim())) {
                                        successCount++;
                                    } else {
                                        failCount++;
                                    }
                                } else if (cmd.equalsIgnoreCase(strings[15])
                                        && fields.length >= 3) {
                                    if (invokeOperation(fields[2].trim())) {
                                        successCount++;
                                    } else {
                                        failCount++;
                                    }
                                } else {
                                    writer.write(strings[9] + cmd + "\n");
                                    failCount++;
                                }
                            }
                        } catch (MalformedObjectNameException ex) {
                            writer.write(strings[8] + fields[0].trim()
                                    + "\n");
                            failCount++;
                        }
                    }
                }
                // The blank line separates report entries, even for skipped lines.
                writer.write("\n");
            }
        } catch (Throwable ex) {
            log.error(strings[12] + inputFile.getAbsolutePath(), ex);
            failCount++;
        } finally {
            // Errors while closing are only logged, so the caller still receives the counts.
            try {
                if (lnReader != null) {
                    lnReader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
                log.error(strings[11] + inputFile.getAbsolutePath(),
                        ex);
            }
        }
        return new int[] { successCount, failCount };
    }

    /**
     * Any exception from the server, such as an unknown attribute, is written with its text and
     * returns false; only write errors on the report propagate.
     */
    private boolean printAttribute(String attrName) throws IOException {
        boolean b;
        Object result;

        try {
            result = server.getAttribute(objectName, attrName);
            writer
                    .write(strings[26] + attrName + strings[28]
                            + result.toString() + "\n");
            b = true;
        } catch (Exception ex) {
            writer.write(strings[29] + attrName + strings[21]
                    + ex.toString() + "\n");
            b = false;
            if (log.isDebugEnabled()) {
                log.debug(strings[27], ex);
            }
        }
        return b;
    }

    private boolean setAttribute(String attrName) throws IOException {
        boolean b = false;
        // The value is everything after the third separator, so a quoted value may itself contain
        // separators.
        String args = skipFields(3).trim();
        try {
            Object valueOfAttr[] = parseArguments(args);
            if (valueOfAttr != null) {
                if (valueOfAttr.length == 1) {
                    // If the MBean declares this attribute and the parsed value is compatible, it
                    // is converted to the declared type; for example a parsed Long 5 becomes
                    // Integer 5 for an int-typed attribute. With no match the parsed value is sent
                    // unchanged.
                    for (MBeanAttributeInfo info : server.getMBeanInfo(objectName).getAttributes()) {
                        if (info.getName().equals(attrName) && isCompatibleType(valueOfAttr[0], info.getType())) {
                            valueOfAttr[0] = convertNumber(valueOfAttr[0], info.getType());
                        }
                    }
                    server
                            .setAttribute(objectName, new Attribute(attrName,
                                    valueOfAttr[0]));
                    writer.write(strings[26] + attrName + strings[35]
                            + valueOfAttr[0] + "\n");
                    b = true;
                } else {
                    // Zero or several parsed values are rejected without touching the server.
                    writer.write(strings[37] + attrName + "\n");
                }
            }
        } catch (AgentException ex) {
            writer.write(strings[34] + attrName + strings[21]
                    + ex.toString() + "\n");
            if (log.isDebugEnabled()) {
                log.debug(strings[33], ex);
            }
        } catch (Exception ex) {
            writer.write(strings[36] + attrName + strings[21]
                    + ex.toString() + "\n");
            if (log.isDebugEnabled()) {
                log.debug(strings[33], ex);
            }
        }
        return b;
    }

    private boolean invokeOperation(String opName) throws IOException {
        boolean b = false;
        // Same argument layout as setAttribute: everything after the third separator.
        String args = skipFields(3).trim();
        try {
            Object params[] = parseArguments(args);
            String signature[];

            if (params != null) {
                signature = new String[params.length];
                // Fills signature and converts params in place, so the invoke below sends values
                // typed to the chosen overload.
                resolveOperationSignature(params, signature, opName);
                Object result = server.invoke(objectName, opName, params,
                        signature);
                // A null result, as from a void operation, is written as a fixed text instead of
                // failing on toString.
                writer.write(strings[18] + opName + strings[17]
                        + ((result != null) ? result.toString()
                                : strings[20]) + "\n");
                b = true;
            }
        } catch (AgentException ex) {
            writer.write(strings[22] + opName + strings[21]
                    + ex.toString() + "\n");
            if (log.isDebugEnabled()) {
                log.debug(strings[19], ex);
            }
        } catch (Exception ex) {
            writer.write(strings[23] + opName + strings[21]
                    + ex.toString() + "\n");
            if (log.isDebugEnabled()) {
                log.debug(strings[19], ex);
            }
        }
        return b;
    }

    /**
     * Chooses the first operation with the same name and parameter count whose every declared type
     * accepts the matching parsed value. The inner break drops only the current candidate, so the
     * next overload is tried; the labeled break ends the search once one fits. Exceptions from
     * reading MBean info are wrapped, and having no fit raises AgentException.
     */
    private void resolveOperationSignature(Object params[], String signature[],
            String opName) throws AgentException {
        boolean found = false;
        try {
            MBeanOperationInfo opInfo[] = server.getMBeanInfo(objectName)
                    .getOperations();
            mark: for (MBeanOperationInfo current : opInfo) {
                if (current.getName().equals(opName)) {
                    MBeanParameterInfo mbParams[] = current.getSignature();
                    if (mbParams.length == params.length) {
                        found = true;
                        for (int i = 0; i < mbParams.length; i++) {
                            if (!isCompatibleType(params[i], mbParams[i]
                                    .getType())) {
                                found = false;
                                break;
                            }
                        }
                        if (found) {
                            for (int i = 0; i < mbParams.length; i++) {
                                params[i] = convertNumber(params[i],
                                        mbParams[i].getType());
                                signature[i] = mbParams[i].getType();
                            }
                            break mark;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new AgentException(ex.toString(), ex);
        }
        if (!found) {
            throw new AgentException(strings[25] + opName + strings[24]);
        }
    }

    /**
     * Accepts an exact class-name match, a Boolean or Character for their paired names, or any
     * Number for a numeric type name; a Long therefore fits every numeric parameter.
     */
    private boolean isCompatibleType(Object value, String typeName) {
        boolean b = false;
        Class<? extends Object> clazz = value.getClass();
        if (clazz.getName().equals(typeName)) {
            b = true;
        } else if (typeName.equals(strings[3]) && value instanceof Boolean) {
            b = true;
        } else if (typeName.equals(strings[2]) && value instanceof Character) {
            b = true;
        } else if (numericTypeNames.contains(typeName)
                && value instanceof Number) {
            b = true;
        }
        return b;
    }

    /**
     * Callers reach this only after isCompatibleType succeeded, so the cast to Number holds for
     * the types it reaches. Narrowing follows Java rules: Long 300 becomes byte 44. A type name
     * outside the six numeric ones leaves the value unchanged.
     */
    private Object convertNumber(Object value, String typeName) {
        Object result = value;
        if (!value.getClass().getName().equals(typeName)
                && !typeName.equals(strings[3])
                && !typeName.equals(strings[2])) {
            Number n = (Number) value;
            if (typeName.equals(strings[7])) {
                result = n.byteValue();
            }
            if (typeName.equals(strings[4])) {
                result = n.shortValue();
            }
            if (typeName.equals(strings[0])) {
                result = n.intValue();
            }
            if (typeName.equals(strings[6])) {
                result = n.longValue();
            }
            if (typeName.equals(strings[1])) {
                result = n.floatValue();
            }
            if (typeName.equals(strings[5])) {
                result = n.doubleValue();
            }
        }
        return result;
    }

    /**
     * Returns the text after the first count separators, or the empty string if there are fewer;
     * for "a;b;c;1;2" and 3 the steps give "b;c;1;2", "c;1;2", then "1;2".
     */
    private String skipFields(int count) {
        String str = currentLine;
        while (count-- > 0) {
            int idx = str.indexOf(SEPARATOR);
            if (idx >= 0) {
                str = str.substring(idx + 1);
            } else {
                str = EMPTY;
                break;
            }
        }
        return str;
    }

    /**
     * Each parseValue call consumes its text from the front of the builder, so the loop ends when
     * nothing is left. Empty input gives an empty array, not null.
     */
    private Object[] parseArguments(String args) throws AgentException {
        List<Object> list = new ArrayList<Object>();
        StringBuilder sb = new StringBuilder(args);
        Object val;
        while (sb.length() > 0) {
            val = parseValue(sb);
            if (val != null) {
                list.add(val);
            } else {
                break;
            }
        }
        return list.toArray(new Object[list.size()]);
    }

    /**
     * The caller's loop guarantees a non-empty builder, so charAt(0) is in range.
     */
    private Object parseValue(StringBuilder sb) throws AgentException {
        Object val = null;
        try {
            if (sb.charAt(0) == '"') {
                val = parseQuotedString(sb);
            } else {
                int idx = sb.indexOf("");
                String str;
                if (idx < 0) {
                    str = sb.toString();
                    sb.setLength(0); 
                } else {
                    str = sb.substring(0, idx);
                    sb.delete(0, idx + 1);
                }

                // The two keywords are matched case-insensitively before trying a number, so they
                // never reach Long.parseLong.
                if (str.equalsIgnoreCase(strings[32])) {
                    val = Boolean.TRUE;
                } else if (str.equalsIgnoreCase(strings[31])) {
                    val = Boolean.FALSE;
                } else {
                    // Text that is neither keyword nor a number raises NumberFormatException,
                    // turned into AgentException, which fails the whole command.
                    val = Long.parseLong(str);
                }
            }
        } catch (NumberFormatException ex) {
            throw new AgentException(ex.toString(), ex);
        }
        return val;
    }

    private String parseQuotedString(StringBuilder sb) throws AgentException {
        // Scanning starts at 1 to skip the opening quote. Text between token characters is copied
        // into result, and the builder is consumed only when the closing quote is found.
        int i = 1;
        boolean foundEnd = false;
        StringBuilder result = new StringBuilder();
        Matcher matcher = tokenPattern.matcher(sb.toString());
        while (matcher.find(i)) {
            int idx = matcher.start();
            char c = sb.charAt(idx);
            char next = (idx != sb.length() - 1) ? sb.charAt(idx + 1) : 0;
            if (idx > i) {
                result.append(sb.substring(i, idx));
            }

            // the token character is inside the string
            switch (c) {
            // the token is the closing double-quote
            case '"':
                // A closing quote must be followed by a separator or end the input; any other
                // character after it is an error, so a quote inside the value must be escaped.
                if (next == SEPARATOR || next == 0) {
                    foundEnd = true;
                    if (next == 0) {
                        sb.setLength(0);
                    } else {
                        // +2 also removes the closing double quote and the
                        // trailing separator
                        sb.delete(0, idx + 2);
                    }
                } else {
                    throw new AgentException(strings[30]
                            + sb.toString());
                }
                break;

            // the token is the escape (e.g. backslash)
            case '\\':
                // Only a backslash before a double quote is an escape; a lone backslash is kept as
                // it is.
                if (next == '"') {
                    // escape the double quote character
                    result.append(next);
                    i = idx + 2;
                } else {
                    result.append(c);
                    i = idx + 1;
                }
                break;
            }

            if (foundEnd) {
                break;
            }
            // Input that runs out right after an escape, without a closing quote, is reported as
            // unterminated.
            if (i >= sb.length()) {
                throw new AgentException(strings[30] + sb.toString());
            }
        }
        if (foundEnd) {
            return result.toString();
        }
        throw new AgentException(strings[30] + sb.toString());
    }

    static {
        // Order matters: tokenRegex and strings are assigned before Pattern.compile and
        // createNumericTypeNames, which read them, and the logger is created in the same block.
        String[] ss = new String[38];
        tokenRegex = decodeString(prepareChars(""));
        ss[0] = decodeString(prepareChars(""));
        ss[1] = decodeString(prepareChars(""));
        ss[2] = decodeString(prepareChars(""));
        ss[3] = decodeString(prepareChars(""));
        ss[4] = decodeString(prepareChars(""));
        ss[5] = decodeString(prepareChars(""));
        ss[6] = decodeString(prepareChars(""));
        ss[7] = decodeString(prepareChars(""));
        ss[8] = decodeString(prepareChars(""));
        ss[9] = decodeString(prepareChars(""));
        ss[10] = decodeString(prepareChars(""));
        ss[11] = decodeString(prepareChars(""));
        ss[12] = decodeString(prepareChars(""));
        ss[13] = decodeString(prepareChars(""));
        ss[14] = decodeString(prepareChars(""));
        ss[15] = decodeString(prepareChars(""));
        ss[16] = decodeString(prepareChars(""));
        ss[17] = decodeString(prepareChars(""));
        ss[18] = decodeString(prepareChars(""));
        ss[19] = decodeString(prepareChars(""));
        ss[20] = decodeString(prepareChars(""));
        ss[21] = decodeString(prepareChars(""));
        ss[22] = decodeString(prepareChars(""));
        ss[23] = decodeString(prepareChars(""));
        ss[24] = decodeString(prepareChars(""));
        ss[25] = decodeString(prepareChars(""));
        ss[26] = decodeString(prepareChars(""));
        ss[27] = decodeString(prepareChars(""));
        ss[28] = decodeString(prepareChars(""));
        ss[29] = decodeString(prepareChars(""));
        ss[30] = decodeString(prepareChars(""));
        ss[31] = decodeString(prepareChars(""));
        ss[32] = decodeString(prepareChars(""));
        ss[33] = decodeString(prepareChars(""));
        ss[34] = decodeString(prepareChars(""));
        ss[35] = decodeString(prepareChars(""));
        ss[36] = decodeString(prepareChars(""));
        ss[37] = decodeString(prepareChars(""));
        strings = ss;
        log = Logger.getLogger(decodeString(prepareChars("")));
        tokenPattern = Pattern.compile(tokenRegex);
        numericTypeNames = createNumericTypeNames();
    }

    private static Set<String> createNumericTypeNames() {
        Set<String> set = new HashSet<String>();
        set.add(strings[7]);
        set.add(strings[4]);
        set.add(strings[0]);
        set.add(strings[6]);
        set.add(strings[1]);
        set.add(strings[5]);
        return set;
    }

    /**
     * Prepares a char array to be converted to a {@link String}.
     * 
     * @param str <code>String</code> to be processed before call to
     *        {@link #decodeString(char[])}.
     * @return processed char array.
     */
    private static char[] prepareChars(final String str) {
        char[] ch = str.toCharArray();

        // An array shorter than two characters has its first character XORed with 62 before
        // decodeString; longer arrays pass through unchanged.
        if (ch.length < 2) {
            ch[0] ^= 62;
        }

        return ch;
    }

    /**
     * Makes {@link String String value} from a char array.
     * 
     * @param buf to be converted to a String value.
     * @return <code>String</code> value.
     */
    private static String decodeString(final char[] buf) {
        // Each character is XORed with the key entry at its index modulo 5, in place, so the
        // caller's array is changed. Interning makes equal results share one String instance.
        final int tbl[] = { 93, 94, 59, 101, 62 };
        final char pwd[];

        pwd = buf;
        for (int i = 0, length = pwd.length; length > i; ++i) {
            pwd[i] ^= tbl[i % tbl.length];
        }
        return new String(pwd).intern();
    }

}
