/*
 * A servlet filter that passes every request and response unchanged to the rest of the chain. It
 * also offers a static check of request URIs against a fixed table of file-name suffixes. init and
 * destroy keep no state.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class EUMInjectedFilter implements Filter {
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException,
            ServletException {
        filterChain.doFilter(servletRequest, servletResponse);
    }

    public void destroy() {

    }

    /**
     * decode produces each entry once, when the class loads. filterContent compares request URIs
     * against these entries.
     */
    static final String[] IGNORED_FILE_EXTENSIONS = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /**
     * Decodes an obfuscated string constant.
     */
    static private String decode(String encoded) {
        // Uses the same position-based XOR scheme as the output delegate, with its own five keys.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static boolean filterContent(String requestURI) {
        // Returns true at the first suffix that matches, and false if none matches. A null URI
        // throws NullPointerException at the first endsWith call.
        for (int i = 0, ignoredFileExtensionsSize = IGNORED_FILE_EXTENSIONS.length; i < ignoredFileExtensionsSize; i++) {
            if (requestURI.endsWith(IGNORED_FILE_EXTENSIONS[i])) {
                return true;
            }
        }
        return false;
    }
}
