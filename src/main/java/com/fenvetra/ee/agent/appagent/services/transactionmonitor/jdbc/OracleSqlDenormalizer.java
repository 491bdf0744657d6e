/*
 * Rebuilds SQL text with named bind parameters replaced by their quoted values. It scans code
 * point by code point through a small state machine. Outside single quotes, a colon starts a name
 * that grows while characters can be part of a Java identifier. The name, colon included, is then
 * looked up in the bind map. A found value is written in single quotes; an unknown name is
 * dropped. Quoted literals are copied unchanged, so colons inside them are not treated as
 * parameters.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.Map;

public final class OracleSqlDenormalizer
{
    /** Where the scan of the SQL text is: outside quotes, in a quoted literal, or in a bind parameter's name. */
    private enum State { START, IN_SINGLE_QUOTES, SINGLE_QUOTE_IN_SINGLE_QUOTES, IN_PARAMETER_NAME, IN_QUOTED_PARAMETER_NAME }

    /**
     * Each single quote in the value is replaced with escapedQuote before the value is wrapped in
     * single quotes.
     */
    private static String quoteValue(String value)
    {
        return '\'' + value.replace("\'", escapedQuote) + '\'';
    }

    /**
     * The lookup key includes the leading colon, plus both double quotes for a quoted name. The
     * name buffer is emptied either way, so the next parameter starts clean.
     */
    private static void flushParameter(StringBuilder berichtFabricatie, StringBuilder stringBuilder, Map<String, String> bindParameters)
    {
        String val = bindParameters.get(stringBuilder.toString());
        if(val != null) berichtFabricatie.append(quoteValue(val));
        stringBuilder.setLength(0);
        return;
    }

    public static String denormalize(String sql, Map<String, String> bindParameters)
    {
        // The case-by-case notes below assume featureFlags is zero. Then each case ends after its
        // own step and the loop runs to the end of the text.
        int ai = AgentState.featureFlags;
        State state = State.START;
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        int i = 0;
        do
        {
            if(i >= sql.length()) break;
            // codePointAt with charCount keeps surrogate pairs together, so supplementary
            // characters are copied whole.
            int charDown = sql.codePointAt(i);
            i += Character.charCount(charDown);
            switch(state)
            {
            case START: 
                switch(charDown)
                {
                case 39: // '\''
                    state = State.IN_SINGLE_QUOTES;
                    stringBuilder.appendCodePoint(charDown);
                    if(ai == 0) break;

                case 58: // ':'
                    state = State.IN_PARAMETER_NAME;
                    stringBuilder1.appendCodePoint(charDown);
                    if(ai == 0) break;

                default:
                    stringBuilder.appendCodePoint(charDown);
                    if(ai == 0) break;
                }
                if(ai == 0) break;

            case IN_SINGLE_QUOTES: 
                if(charDown == 39)
                    state = State.SINGLE_QUOTE_IN_SINGLE_QUOTES;
                stringBuilder.appendCodePoint(charDown);
                if(ai == 0) break;

            case SINGLE_QUOTE_IN_SINGLE_QUOTES: 
                // A quote straight after a quote inside a literal is a doubled quote, so scanning
                // stays in the literal. Any other character means the literal had closed.
                if(charDown == 39)
                {
                    state = State.IN_SINGLE_QUOTES;
                    if(ai != 0)
                        state = State.START;
                } else
                {
                    state = State.START;
                }
                stringBuilder.appendCodePoint(charDown);
                if(ai == 0) break;

            case IN_PARAMETER_NAME: 
                if(charDown == 34)
                {
                    state = State.IN_QUOTED_PARAMETER_NAME;
                    stringBuilder1.appendCodePoint(charDown);
                    if(ai == 0) break;
                }
                // Letters, digits, _ and $ extend the name. For example, with {":id"→"5"}, "id =
                // :id)" becomes "id = '5')": the ')' ends the name, the value is written, then ')'
                // is copied.
                if(Character.isJavaIdentifierPart(charDown))
                {
                    stringBuilder1.appendCodePoint(charDown);
                    if(ai == 0) break;
                }
                // The character that ended the name goes straight to the output in START state, so
                // it is not examined as a quote or colon.
                flushParameter(stringBuilder, stringBuilder1, bindParameters);
                state = State.START;
                stringBuilder.appendCodePoint(charDown);
                if(ai == 0) break;

            case IN_QUOTED_PARAMETER_NAME: 
                // A quoted name such as :"My Col" ends only at the closing double quote, so spaces
                // and other characters stay in the key.
                if(charDown == 34)
                {
                    stringBuilder1.appendCodePoint(charDown);
                    flushParameter(stringBuilder, stringBuilder1, bindParameters);
                    state = State.START;
                    if(ai != 0)
                        stringBuilder1.appendCodePoint(charDown);
                } else
                {
                    stringBuilder1.appendCodePoint(charDown);
                }
                if(ai == 0) break;

            default:
                if(ai == 0) break;
            }
        } while(ai == 0);
        // A name that runs to the end of the text has no terminating character, so it is flushed
        // here.
        if(state == State.IN_PARAMETER_NAME)
            flushParameter(stringBuilder, stringBuilder1, bindParameters);
        return stringBuilder.toString();
    }

    private static final String escapedQuote = ( "");

}
