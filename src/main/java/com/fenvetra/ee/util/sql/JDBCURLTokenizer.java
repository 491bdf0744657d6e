/*
 * Parses a connection URL into a database type, host, port and a trailing properties string, using
 * CharScanner's token tests. next() splits the text into tokens: a DOUBLE_SLASH pair,
 * single-character tokens, quoted strings, number runs and name runs. parse() skips a prefix and
 * colons, classifies the next token with detectDbType, then runs a branch for that type. Each
 * branch calls parseHost, reads a port or falls back to a per-type default, and collects the
 * remainder with parseProperties; the Oracle parenthesized form goes through parseAddressList and
 * appendAddresses instead. The results land in the dbType, host, port and properties fields, so
 * the getters are meaningful only after parse.
 */
package com.fenvetra.ee.util.sql;

import com.fenvetra.protocol.agent.util.AgentState;

public class JDBCURLTokenizer extends CharScanner {

    /**
     * Decoded string constants looked up by index in toString and main.
     */
    private static final String[] ENCODED_STRINGS = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")) };

    /**
     * host, port and properties stay null, 0 and null until a parse branch assigns them; a failed
     * parse can leave some of them set.
     */
    private String         host         = null;
    private int            port         = 0;
    private String         properties   = null;
    public static final char[] EMPTY_TOKEN = new char[] {};
    public static final char[] DOUBLE_SLASH = decodeString(decodeChars("")).toCharArray();
    public static final char[] BARE_PREFIX = decodeString(decodeChars("")).toCharArray();
    public static final char[] JDBC_PREFIX = decodeString(decodeChars("")).toCharArray();
    private static char[]      JDBC_ALT_PREFIX = decodeString(decodeChars("")).toCharArray();
    private static char[]      ADDRESS_LIST_KEY = decodeString(decodeChars("")).toCharArray();
    private static char[]      PORT_KEY     = decodeString(decodeChars("")).toCharArray();
    private static char[]      SEPARATOR_SEMICOLON = decodeString(decodeChars("")).toCharArray();
    private static char[]      SEPARATOR_COMMA = decodeString(decodeChars("")).toCharArray();

    private static char[]      ORACLE_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      SQLSERVER_JTDS_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      SYBASE_LONG_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      SYBASE_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      SQLSERVER_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      ODBC_MARKER  = decodeString(decodeChars("")).toCharArray();
    private static char[]      MYSQL_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      POSTGRES_MARKER = decodeString(decodeChars("")).toCharArray();
    private static char[]      DB2_MARKER   = decodeString(decodeChars("")).toCharArray();
    private static char[]      OPEN_PAREN   = "".toCharArray();
    private static char[]      CLOSE_PAREN  = "".toCharArray();
    /**
     * Defaults apply when no number token follows the host; parseAddressList also falls back to
     * the Oracle value when it finds no port key.
     */
    private static int         DEFAULT_MYSQL_PORT = 3306;
    private static int         DEFAULT_ORACLE_PORT = 1521;
    private static int         DEFAULT_POSTGRES_PORT = 5432;
    private static int         DEFAULT_SQLSERVER_PORT = 1433;
    private static int         DEFAULT_SYBASE_PORT = 7100;
    private static int         DEFAULT_DB2_PORT = 1527;

    /**
     * Searched for by the SQLSERVER and SYBASE branches when no '/' path follows the port; the
     * token after the next '=' becomes the properties.
     */
    private static char[]      DATABASE_KEY = new String(ENCODED_STRINGS[16]).toCharArray();
    /**
     * Assigned by parse from detectDbType, or set directly through setDbType.
     */
    private JDBCURLTokenizer$DBType dbType;

    public JDBCURLTokenizer(String inputText) {
        super(inputText);
    }

    /**
     * Anything that cannot start a number, a DOUBLE_SLASH token or a character from EMPTY or
     * EMPTY_TOKEN counts as a name character, so a name run such as "HOST1" stops before the digit
     * and yields "HOST" and then "1".
     */
    public boolean isNameChar() {
        if (isNumberStart() == true) {
            return false;
        } else if (matchesHere(DOUBLE_SLASH) == true) {
            return false;
        } else if (isUnescapedAnyOf(EMPTY) == true) {
            return false;
        } else if (isUnescapedAnyOf(EMPTY_TOKEN) == true) {
            return false;
        }

        return true;
    }

    /**
     * Advances past the current token, skips characters in EMPTY, then classifies the next token.
     * The order of the checks matters: DOUBLE_SLASH comes first so "//" becomes one token, and
     * quotes come before numbers and names. Each branch scans ahead from startPos to measure the
     * token and then restores position, so position always points at the token's first character
     * when this returns true.
     */
    @Override
    public boolean next() {
        int c = AgentState.counter;

        position += tokenLength;
        tokenLength = 0;

        if (position >= length) {
            return false;
        }

        while (isUnescapedAnyOf(EMPTY)) {
            position++;
            if (position >= length) {
                return false;
            }
        }

        if (matchesHere(DOUBLE_SLASH)) {
            tokenLength = 2;
            return true;
        }

        if (isUnescapedAnyOf(EMPTY_TOKEN)) {
            tokenLength = 1;
            return true;
        }

        // A quoted token runs from the opening quote to the next unescaped quote and includes
        // both; for 'AB' starting at 0, the closing quote is at 3 and tokenLength = 3 - 0 + 1 = 4.
        if (isQuote() == true) {
            int startPos = position;
            position += 1;
            while (isQuote() == false) {
                position += 1;
                if (c != 0) {
                    break;
                }
            }
            tokenLength = position - startPos;
            tokenLength += 1;
            position = startPos;
            return true;
        }

        // The run continues while each character still looks like a number start, so "1433/" gives
        // a 4-character token that stops at '/'.
        if (isNumberStart() == true) {
            int startPos = position;
            while (isNumberStart() == true) {
                position += 1;
                if (c != 0) {
                    break;
                }
            }
            tokenLength = position - startPos;
            position = startPos;
            return true;
        }

        if (isNameChar() == true) {
            int startPos = position;
            while (isNameChar() == true) {
                position += 1;
                // Ending the run here keeps isNameChar from reading past the last character when a
                // name ends the input.
                if (position >= length) {
                    tokenLength = position - startPos;
                    position = startPos;
                    return true;
                }
            }
            tokenLength = position - startPos;
            position = startPos;
            return true;
        }

        return true;
    }

    /**
     * Tests the markers at the current position in a fixed order, and the first match wins. The
     * Sybase matches also consume three or two more tokens, so that parse continues after the full
     * sub-protocol. For the jTDS marker, the following tokens must be ':' and then
     * SQLSERVER_MARKER to give SQLSERVER; if ':' does not follow it returns OTHER, and if the
     * token after ':' is something else it falls through to OTHER at the end.
     */
    public JDBCURLTokenizer$DBType detectDbType() {
        if (matchesHere(ORACLE_MARKER)) {
            return JDBCURLTokenizer$DBType.ORACLE;
        } else if (matchesHere(SYBASE_LONG_MARKER)) {
            next();
            next();
            next();
            return JDBCURLTokenizer$DBType.SYBASE;
        } else if (matchesHere(SYBASE_MARKER)) {
            next();
            next();
            return JDBCURLTokenizer$DBType.SYBASE;
        } else if (matchesHere(SQLSERVER_JTDS_MARKER)) {
            if (next() && isCurrent(':')) {
                if (next() && matchesHere(SQLSERVER_MARKER)) {
                    return JDBCURLTokenizer$DBType.SQLSERVER;
                }
            } else {
                return JDBCURLTokenizer$DBType.OTHER;
            }
        } else if (matchesHere(SQLSERVER_MARKER)) {
            return JDBCURLTokenizer$DBType.SQLSERVER;
        } else if (matchesHere(MYSQL_MARKER)) {
            return JDBCURLTokenizer$DBType.MYSQL;
        } else if (matchesHere(POSTGRES_MARKER)) {
            return JDBCURLTokenizer$DBType.POSTGRES;
        } else if (matchesHere(DB2_MARKER)) {
            return JDBCURLTokenizer$DBType.DB2;
        } else if (matchesHere(ODBC_MARKER)) {
            return JDBCURLTokenizer$DBType.ODBC_BRIDGE;
        }
        return JDBCURLTokenizer$DBType.OTHER;
    }

    public boolean parse() {
        int c = AgentState.counter;

        // Tries each prefix in turn and rewinds between attempts, because a failed skipToSequence
        // leaves position at the input end. After either of the first two prefixes, one ':' is
        // skipped here; the bare prefix gets only the ':' skip that follows.
        boolean found = skipToSequence(JDBC_PREFIX);
        if (found == true) {
            found = skipToChar(':');
            if (found == false) {
                return false;
            }
        } else {
            rewind();
            found = skipToSequence(JDBC_ALT_PREFIX);
            if (found == true) {
                found = skipToChar(':');
                if (found == false) {
                    return false;
                }
            } else {
                rewind();
                found = skipToSequence(BARE_PREFIX);
                if (found == false) {
                    return false;
                }
            }
        }
        found = skipToChar(':');
        if (found == false) {
            return false;
        }

        // The sub-protocol token must be a name token for detectDbType to test it.
        found = next();
        if ((found == false) || (isNameChar() == false)) {
            return false;
        }

        dbType = detectDbType();
        if (dbType == JDBCURLTokenizer$DBType.OTHER) {
            return false;
        } else if (dbType == JDBCURLTokenizer$DBType.MYSQL) {

            // parseHost leaves position on the first token after the host, so the optional ':' and
            // port are read from there.
            found = skipToSequence(DOUBLE_SLASH);
            if (found == false) {
                return false;
            }

            found = parseHost();
            if (found == false) {
                return false;
            }

            if (isCurrent(':')) {
                found = next();
                if (found == false) {
                    return false;
                }
            }

            if (isNumberStart() == true) {
                setPort(parseNumber());
                if (c != 0) {
                    setPort(DEFAULT_MYSQL_PORT);
                }
            } else {
                setPort(DEFAULT_MYSQL_PORT);
            }

            // When the current token is not '/', one next() steps past the port token; a '/' must
            // then be current, otherwise the URL is rejected.
            if (!isCurrent('/')) {

                found = next();
                if (found == false) {
                    return false;
                }
            }

            if (isCurrent('/') == false) {
                return false;
            }

            // The database path must start with a name token, and parseProperties collects it
            // together with any trailing name and number tokens.
            found = next();
            if ((found == false) || (isNameChar() == false)) {
                return false;
            }

            found = parseProperties();
            if (found == false) {
                return false;
            }

            return true;
        }

        // Unlike MySQL, running out of tokens after the ':' or the port returns true with host and
        // port already stored. If a '/' path follows, it becomes the properties; otherwise the
        // value after DATABASE_KEY and '=' is used.
        if (dbType == JDBCURLTokenizer$DBType.SQLSERVER) {

            found = skipToSequence(DOUBLE_SLASH);
            if (found == false) {
                return false;
            }

            found = parseHost();
            if (found == false) {
                return false;
            }

            if (isCurrent(':')) {
                found = next();
                if (found == false) {
                    return true;
                }
            }

            if (isNumberStart() == true) {
                setPort(parseNumber());
                found = next();
                if (found == false) {
                    return true;
                }
            } else {
                setPort(DEFAULT_SQLSERVER_PORT);
            }

            if (isCurrent('/') == true) {

                found = next();
                if ((found == false) || (isNameChar() == false)) {
                    return false;
                }

                found = parseProperties();
                if (found == false) {
                    return false;
                }
                if (c == 0) {
                    return true;
                }
            }

            found = skipToSequence(DATABASE_KEY);
            if (found == false) {
                return false;
            }

            found = skipToChar('=');
            if (found == false) {
                return false;
            }

            found = next();
            if ((found == false) || (isNameChar() == false)) {
                return false;
            }

            found = parseProperties();
            if (found == false) {
                return false;
            }

            return true;
        }

        // Sybase URLs go straight to parseHost, whose first next() moves off the current token.
        if (dbType == JDBCURLTokenizer$DBType.SYBASE) {

            if (matchesHere(DOUBLE_SLASH)) {
            }

            found = parseHost();
            if (found == false) {
                return false;
            }

            if (isCurrent(':')) {
                found = next();
                if (found == false) {
                    return true;
                }
            }

            if (isNumberStart() == true) {
                setPort(parseNumber());
                found = next();
                if (found == false) {
                    return true;
                }
            } else {
                setPort(DEFAULT_SYBASE_PORT);
            }

            if (isCurrent('/') == true) {

                found = next();
                if ((found == false) || (isNameChar() == false)) {
                    return false;
                }

                found = parseProperties();
                if (found == false) {
                    return false;
                }
                if (c == 0) {
                    return true;
                }
            }

            found = skipToSequence(DATABASE_KEY);
            if (found == false) {
                return false;
            }

            found = skipToChar('=');
            if (found == false) {
                return false;
            }

            found = next();
            if ((found == false) || (isNameChar() == false)) {
                return false;
            }

            found = parseProperties();
            if (found == false) {
                return false;
            }

            return true;
        }
        // Same steps as the MySQL branch, with the Postgres default port.
        if (dbType == JDBCURLTokenizer$DBType.POSTGRES) {

            found = skipToSequence(DOUBLE_SLASH);
            if (found == false) {
                return false;
            }

            found = parseHost();
            if (found == false) {
                return false;
            }

            if (isCurrent(':')) {
                found = next();
                if (found == false) {
                    return false;
                }
            }

            if (isNumberStart() == true) {
                setPort(parseNumber());
                if (c != 0) {
                    setPort(DEFAULT_POSTGRES_PORT);
                }
            } else {
                setPort(DEFAULT_POSTGRES_PORT);
            }

            if (!isCurrent('/')) {

                found = next();
                if (found == false) {
                    return false;
                }
            }

            if (isCurrent('/') == false) {
                return false;
            }

            found = next();
            if ((found == false) || (isNameChar() == false)) {
                return false;
            }

            found = parseProperties();
            if (found == false) {
                return false;
            }

            return true;
        }

        // Here a missing or malformed database path still returns true, so a URL that ends after
        // the host or port counts as parsed. The branch has no final return and falls through the
        // later type checks to the closing return true.
        if (dbType == JDBCURLTokenizer$DBType.DB2) {

            found = skipToSequence(DOUBLE_SLASH);
            if (found == false) {
                return false;
            }

            found = parseHost();
            if (found == false) {
                return false;
            }

            if (isCurrent(':')) {
                found = next();
                if (found == false) {
                    return false;
                }
            }

            if (isNumberStart() == true) {
                setPort(parseNumber());
                if (c != 0) {
                    setPort(DEFAULT_DB2_PORT);
                }
            } else {
                setPort(DEFAULT_DB2_PORT);
            }

            if (!isCurrent('/')) {

                found = next();
                if (found == false) {
                    return true;
                }
            }

            if (isCurrent('/') == false) {
                return true;
            }

            found = next();
            if ((found == false) || (isNameChar() == false)) {
                return true;
            }

            found = parseProperties();
            if (found == false) {
                return true;
            }
        }

        if (dbType == JDBCURLTokenizer$DBType.ORACLE) {

            // For the parenthesized form, parseAddressList fills host, port and properties itself
            // and the branch returns. Otherwise the host:port form is read, and the token after
            // the next ':' following the port becomes the properties. Without a number token the
            // default port applies and the current token is taken directly.
            found = skipToChar('@');
            if (found == false) {
                return false;
            }

            if (charAt(1) == '(') {

                parseAddressList();
                if (c == 0) {
                    return true;
                }
            }

            found = parseHost();
            if (found == false) {
                return false;
            }

            if (isCurrent(':')) {
                found = next();
                if (found == false) {
                    return false;
                }
            }

            if (isNumberStart() == true) {
                setPort(parseNumber());

                found = skipToChar(':');
                if (found == false) {
                    return false;
                }

                found = next();
                if (found == false) {
                    return false;
                }
            } else {
                setPort(DEFAULT_ORACLE_PORT);
            }

            if (isNameChar() == false) {
                return false;
            }

            found = parseProperties();
            if (found == false) {
                return false;
            }
        }

        if (dbType == JDBCURLTokenizer$DBType.ODBC_BRIDGE) {

            // parse returns true whether or not parseHost finds a host after the next ':'.
            found = skipToChar(':');
            if (found == false) {
                return false;
            }

            found = parseHost();
        }

        return true;
    }

    public JDBCURLTokenizer$DBType getDbType() {
        return this.dbType;
    }

    public void setDbType(JDBCURLTokenizer$DBType val) {
        this.dbType = val;
    }

    public String getHost() {
        return this.host;
    }

    public boolean parseHost() {
        int c = AgentState.counter;

        StringBuilder hostBuffer = new StringBuilder();
        boolean found = next();
        if (found == false) {
            return false;
        }

        if (isNameChar() == true) {
            boolean done = false;
            while (done == false) {
                if (isNameChar() == true) {
                    hostBuffer.append(tokenText());
                    found = next();
                    if (found == false) {
                        return false;
                    }
                }
                done = true;
                if (isNumberCharAt(0) == true) {
                    hostBuffer.append(tokenText());
                    done = false;
                    found = next();
                    if (found == false) {
                        return false;
                    }
                }
            }

            if (c == 0) {
                host = hostBuffer.toString();
                return true;
            }
        }

        found = isDigitAt(0);
        if (found == false) {
            return false;
        }

        int offset = 0;
        for (int i = 0; i < 4; i++) {
            found = isDigitAt(offset);
            if (found == false) {
                return false;
            }

            hostBuffer.append(parseNumberAt(offset));
            if (i < 3) {
                while (charAt(offset) != '.') {
                    offset += 1;
                    if (offset >= tokenLength) {
                        return false;
                    }
                }
                offset += 1;
                hostBuffer.append('.');
            }

            if (c != 0) {
                break;
            }
        }

        found = next();
        if (found == false) {
            return false;
        }

        if (c != 0) {
            return false;
        }

        host = hostBuffer.toString();
        return true;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int val) {
        this.port = val;
    }

    public String getProperties() {
        return this.properties;
    }

    /**
     * Concatenates the current run of name and number-char tokens until a token of neither kind
     * appears or the input ends. It always returns true, and properties may become an empty
     * string.
     */
    public boolean parseProperties() {
        int c = AgentState.counter;

        StringBuilder propertiesBuffer = new StringBuilder();
        boolean done = false;
        while (done == false) {
            if (isNameChar() == true) {
                propertiesBuffer.append(tokenText());
                boolean found = next();
                if ((found == false) && (c == 0)) {
                    break;
                }
            }
            done = true;
            if (isNumberCharAt(0) == true) {
                propertiesBuffer.append(tokenText());
                done = false;
                boolean found = next();
                if (found == false) {
                    break;
                }
            }
        }

        properties = propertiesBuffer.toString();
        return true;
    }

    /**
     * Walks the remaining input. The contents after each ADDRESS_LIST_KEY go into the host buffer,
     * and the contents after each SEPARATOR_SEMICOLON or SEPARATOR_COMMA token go into the
     * properties buffer. initialPort records that a PORT_KEY followed by OPEN_PAREN and a number
     * already set the port, so later port keys are ignored; with none, the Oracle default is used.
     * host and properties are replaced only when something was collected.
     */
    private void parseAddressList() {
        int c = AgentState.counter;

        int initialPort = 0;
        boolean found = false;
        StringBuilder hostsBuffer = new StringBuilder();
        StringBuilder propertiesBuffer = new StringBuilder();
        while ((atEnd() == false) && (next() || (c != 0))) {
            if (isNameChar() == false) {
                continue;
            }
            if (matchesHere(ADDRESS_LIST_KEY) == true) {
                appendAddresses(hostsBuffer);
                if (c == 0) {
                    continue;
                }
            }
            if ((matchesHere(PORT_KEY) == true) && (initialPort == 0)) {
                found = next();
                if ((found == false) && (c == 0)) {
                    break;
                }
                if (isUnescapedAnyOf(OPEN_PAREN) == false) {
                    continue;
                }
                found = next();
                if ((found == false) && (c == 0)) {
                    break;
                }
                if (isNumberStart() == false) {
                    continue;
                }
                port = parseNumber();
                initialPort = 1;
                if (c == 0) {
                    continue;
                }
            }
            if ((matchesHere(SEPARATOR_SEMICOLON) == false)
                    && (matchesHere(SEPARATOR_COMMA) == false)) {
                continue;
            }
            appendAddresses(propertiesBuffer);
            if (c != 0) {
                break;
            }
        }
        if (initialPort == 0) {
            port = DEFAULT_ORACLE_PORT;
        }
        if (hostsBuffer.length() > 0) {
            host = hostsBuffer.toString();
        }
        if (propertiesBuffer.length() > 0) {
            properties = propertiesBuffer.toString();
        }
    }

    /**
     * Steps one token; if it opens a parenthesis, the texts of all tokens up to the next
     * CLOSE_PAREN are joined and added to buffer, separated by a comma from earlier entries
     * (buffer "A" plus contents "B" gives "A,B"). An empty group adds nothing.
     */
    private void appendAddresses(StringBuilder buffer) {
        int c = AgentState.counter;

        boolean found = next();
        if ((found) && (isUnescapedAnyOf(OPEN_PAREN) == true)) {
            StringBuilder addr = new StringBuilder();
            while ((found = next()) && ((isUnescapedAnyOf(CLOSE_PAREN) == false) || (c != 0))) {
                addr.append(tokenText());
                if (atEnd() == true) {
                    break;
                }
            }
            if (addr.length() > 0) {
                if (buffer.length() > 0) {
                    buffer.append(',');
                }
                buffer.append(addr);
            }
        }
    }

    @Override
    public String toString() {
        // Interleaves label strings from ENCODED_STRINGS with dbType, host, port and properties;
        // null fields print as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(ENCODED_STRINGS[14]).append(dbType).append(ENCODED_STRINGS[12]).append(host)
                .append('\'').append(ENCODED_STRINGS[15]).append(port).append(ENCODED_STRINGS[13])
                .append(properties).append('\'').append('}');
        return builder.toString();
    }

    /**
     * Parses ten sample strings in turn. The printed success flag comes from the ninth parse
     * (entry 0), because the last parse result is discarded, while the printed tokenizer is the
     * last one (entry 1). When AgentState.flag is nonzero, the counter read at the start is
     * incremented and stored back.
     */
    public static void main(String[] args) {
        int c = AgentState.counter;

        boolean success = false;
        String test = ENCODED_STRINGS[9];
        JDBCURLTokenizer tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[4];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[8];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[3];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[5];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[2];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[11];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[6];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[0];
        tokenizer = new JDBCURLTokenizer(test);
        success = tokenizer.parse();

        test = ENCODED_STRINGS[1];
        tokenizer = new JDBCURLTokenizer(test);
        tokenizer.parse();

        System.out.println(ENCODED_STRINGS[7] + success);
        System.out.println(ENCODED_STRINGS[10] + tokenizer);
        if (AgentState.flag != 0) {
            c++;
            AgentState.counter = c;
        }
    }

    /**
     * Input of two or more characters is returned unchanged; only a one-character input has that
     * character XORed with 0x75.
     */
    private static char[] decodeChars(final String encoded) {
        final char[] resultChars = encoded.toCharArray();
        if (resultChars.length < 2) {
            resultChars[0] = (char)(resultChars[0] ^ 0x75);
        }
        return resultChars;
    }

    // Undoes the repeating five-value XOR mask applied to the string constants.
    private static String decodeString(final char[] encodedChars) {
        char[] target = encodedChars;
        int length = target.length;
        for (int i = 0; i < length; i++) {
            char c = target[i];
            int mask;
            // The mask cycles with period five over the index, so for example index 7 gives 7 % 5
            // = 2 and uses 0x66.
            switch (i % 5) {
                case 0:
                    mask = 0x6f; break;
                case 1:
                    mask = 0x64; break;
                case 2:
                    mask = 0x66; break;
                case 3:
                    mask = 0x1e; break;
                default:
                    mask = 0x75;
            }
            target[i] = (char)(c ^ mask);
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(target).intern();
    }

}
