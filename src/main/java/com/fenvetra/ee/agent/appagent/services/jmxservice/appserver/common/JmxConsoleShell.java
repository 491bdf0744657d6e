/*
 * Runs a console loop that reads commands from standard input and forwards them as JMX operations
 * to one MBean server or a set of them. run prints a prompt, reads a line and hands every
 * non-blank line through processLine to executeCommand, repeating until input ends or the exit
 * word in constants[0] is typed. executeCommand splits the line on spaces and chooses between a
 * per-server JmxMBeanInvoker.execute call and a single JmxMBeanInvoker.executeOnServers call,
 * depending on the token count.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import org.apache.log4j.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.MBeanServer;

@Deprecated
public class JmxConsoleShell {

    private static PrintStream out = System.out;

    private static BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
    private StringBuffer buffer = new StringBuffer();

    private static Logger log;

    private MBeanServer server;
    private Set<MBeanServer> servers;


    private static final String[] constants = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};


    static {
        log = Logger.getLogger(decode(toChars("")));
    }

    public JmxConsoleShell(MBeanServer server) {
        this.server = server;
        this.servers = Collections.singleton(server);
    }

    /**
     * The server field stays null with this constructor; commands reach the servers only through
     * the servers set.
     */
    public JmxConsoleShell(Set<MBeanServer> servers) {
        this.servers = servers;
    }

    public void run() throws IOException {

        beforeCommand();
        printPrompt();
        String s = stdin.readLine();
        // The loop also ends when readLine returns null at end of input, so a closed stdin stops
        // the shell without an exception.
        while (s != null
                && !(s.trim().equalsIgnoreCase(constants[0]))) {

            // Any Throwable from a command is printed and the loop continues, so one failed
            // command does not end the session.
            try {
                if (!s.trim().equals("")) {
                    processLine(s);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            printPrompt();
            s = stdin.readLine();
        }

    }

    protected void beforeCommand() {

    }

    protected void processLine(String line) throws Exception {
        line = line.trim();
        executeCommand(line);
    }

    private void executeCommand(String command) throws Exception {
        String action = "";
        String args = "";

        StringTokenizer st = new StringTokenizer(command, " ");

        // countTokens counts only the tokens not yet consumed, so each branch sees the original
        // count only if no earlier branch ran. For "get x", the first test sees 2 and is skipped,
        // the second consumes both tokens, and the third then sees 0.
        if (st.countTokens() == 1) {
            action = st.nextToken();
        }
        if (st.countTokens() == 2) {
            action = st.nextToken();
            args = st.nextToken();
        }
        // With three tokens the first is dropped, and the third and second go to executeOnServers
        // in that order. With four or more tokens no branch matches, and execute runs on each
        // server with an empty action and arguments.
        if (st.countTokens() == 3) {
            System.out.println(constants[2]);
            st.nextToken();
            String tooo = st.nextToken();
            String ttt = st.nextToken();
            try {
                JmxMBeanInvoker.executeOnServers(servers, ttt, tooo);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        for (MBeanServer m : servers) {
            JmxMBeanInvoker.execute(m, action, args);
        }
    }

    public void printLine(String s) {
        out.println(s);
    }

    protected void printPrompt() {
        out.print(constants[1]);
    }

    // Single-character constants carry an extra mask before decoding
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x65;
        }
        return chars;
    }

    // Reverses the XOR masking applied to the string constants
    private static String decode(char[] chars) {
        // XOR with the same key undoes itself, so each character is XORed with a key cycling
        // through five values by index; index 7, for example, uses 7 % 5 = 2, which is key 100.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
