/*
 * Runs the proxy that PHP agents talk to over a ZeroMQ request-reply socket. Startup calls
 * initWorkDir, then optionally setPort, then start2. start2 binds either a TCP port endpoint or a
 * directory endpoint under the base directory, then launches ProxyNodeStartWorker threads that all
 * share the one static socket. toProperties turns requests into Properties, and configure then
 * gives an AgentLoader either the two ports from those properties or a fresh numbered run
 * directory. All state lives in static fields, and AgentState.modeFlag switches several branches.
 */
package com.appdynamics.ee.agent.proxy.bootstrap;

import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.ee.agent.proxy.AgentConfigUtil;
import com.appdynamics.ee.agent.proxy.bootstrap.multiagent.AgentLoader;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.runtime.util.FileUtils2;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.zeromq.ZMQ;
import org.zeromq.ZMQException;

/** Proxy server for PHP agents: binds a ZeroMQ socket and starts worker threads that serve node start requests. */
public class ProxyServer {
    static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    private static final byte[] emptyBytes = "".getBytes();
    private static final int ioThreads = 1;
    /**
     * One I/O thread context, created at class load and shared by every socket; stop terminates
     * it, and a terminated context cannot create sockets again.
     */
    private static final ZMQ.Context context = ZMQ.context(ioThreads);
    private static final String dirEndpointSuffix = decodeString(decodeChars(""));
    private static final String dirEndpointPrefix = decodeString(decodeChars(""));
    private static final String portEndpointPrefix = decodeString(decodeChars(""));
    /**
     * The single REP socket bound in start2 and shared by every worker thread; it stays null until
     * then, which stop checks.
     */
    private static ZMQ.Socket socket;

    /**
     * Numbers the run directories made by nextWorkDir; incrementAndGet makes the first number 1
     * and keeps numbers distinct across threads.
     */
    private static AtomicInteger counter = new AtomicInteger(0);
    private static String baseDir, workDir;
    /**
     * Zero means no port was set, which selects the directory endpoint and run-directory
     * identifiers instead of port configuration.
     */
    private static int port;

    /**
     * Returns the same shared array on every call rather than a new one.
     */
    static byte[] getEmptyBytes() {
        return emptyBytes;
    }

    public static void setPort(int port) throws IllegalArgumentException {
        // Accepts only 1024 through 65535: 1023 and 65536 throw, 1024 and 65535 are kept; a
        // rejected value leaves the previous port in place.
        if (port < 1024 || port > 65535) {
            throw new IllegalArgumentException(strings[23]);
        }
        ProxyServer.port = port;
    }

    /**
     * Appends the decimal port to the prefix, so port 9090 gives the prefix followed by 9090.
     */
    public static String endpointForPort(int port) {
        return portEndpointPrefix + port;
    }

    public static boolean isPortSet() {
        return port != 0;
    }

    public static void initWorkDir(String baseDir) throws IOException {
        int modeFlag = AgentState.modeFlag;
        ProxyServer.baseDir = baseDir;
        // The work directory name ends in the absolute value of a random long, so separate runs
        // get randomized directories under the same base.
        ProxyServer.workDir = baseDir + File.separatorChar + strings[1] + Math.abs(new Random().nextLong());
        AgentConfigUtil.prepareDirectory(workDir);
        logger.info(strings[0] + workDir);
        // When AgentState.modeCounter is nonzero, this bumps AgentState.modeFlag by one, which
        // later steers start2, toProperties and configure onto their alternate branches.
        if (AgentState.modeCounter != 0) {
            modeFlag++;
            AgentState.modeFlag = modeFlag;
        }
    }

    public static void start2(Properties mainProps) throws AgentStartupException{
        int modeFlag = AgentState.modeFlag;
        logger.info(strings[22]);

        // The worker count comes from the main properties and defaults to 1 when absent; the same
        // count sizes AgentConfiguration and the thread loop below.
        int threads = AgentConfigUtil.lookupInt(mainProps, strings[16], 1);

        AgentConfiguration.initialize(threads, new FrameCollectionContext(logger));

        String endpoint;
        // The labeled block picks the endpoint. A set port with modeFlag 0 breaks out with the
        // port endpoint; otherwise the endpoint is replaced by the directory form, baseDir between
        // a prefix and suffix.
        setup:
        {
            if (isPortSet()) {
                endpoint = endpointForPort(port);
                if (modeFlag == 0) {
                    break setup;
                }
            }
            endpoint = dirEndpointPrefix + baseDir + dirEndpointSuffix;
            try {
                // Ensures baseDir exists before the bind that names it; a failure becomes
                // AgentStartupException with the cause kept.
                FileUtils2.ensureDirectory(new File(baseDir), true, true);
            } catch (RuntimeException e) {
                String m = strings[19];
                logger.error(m);
                throw new AgentStartupException(m, e);
            }
        }
        // REP socket: each receive must be answered by one send before the next receive, and every
        // worker uses this same socket.
        socket = context.socket(ZMQ.REP);
        socket.setIdentity(strings[18].getBytes());
        try {
            // Bind errors become AgentStartupException carrying the endpoint and the ZMQ error
            // text, so start2 fails before any worker starts.
            socket.bind(endpoint);
        } catch (ZMQException e) {
            throw new AgentStartupException(strings[20] + endpoint + strings[21] + e.toString());
        }
        logger.info(strings[17] + endpoint);

        // Parse an empty request once so the protobuf classes are loaded before the first request arrives
        try {
            PHPAgentProtobufs.StartNodeRequest.parseFrom(PHPAgentProtobufs.StartNodeRequest.newBuilder().build().toByteArray());
        } catch (Exception ignored) {
        }

        // Starts one worker per configured thread, so a count of 4 starts four; when modeFlag is
        // nonzero the loop stops after the first.
        for (int i = 0; i < threads; i++) {
            new Thread(new ProxyNodeStartWorker(socket)).start();
            if (modeFlag != 0) {
                break;
            }
        }
    }

    /**
     * Closes the socket before terminating the context, since ZMQ context termination waits for
     * its open sockets to close.
     */
    public static void stop() {
        if (socket != null) {
            socket.close();
        }
        if (context != null) {
            context.term();
        }
    }

    /**
     * Copies request fields into Properties keyed by the strings table. Optional groups nest: the
     * access key is copied only with an account name, and the proxy port, user and password file
     * only with a proxy host. In port mode both the request and reporting ports are required; they
     * go under the same keys that configure later reads through parsePort.
     */
    public static Properties toProperties(PHPAgentProtobufs.StartNodeRequest snr) throws AgentStartupException {
        int modeFlag = AgentState.modeFlag;
        Properties props = new Properties();
        props.put(strings[43], snr.getControllerHost());
        props.put(strings[38], Integer.toString(snr.getControllerPort()));
        props.put(strings[39], snr.getAppName());
        props.put(strings[30], snr.getTierName());
        props.put(strings[31], snr.getNodeName());
        props.put(strings[33], Boolean.toString(snr.getSslEnabled()));
        if (snr.hasLogsDir())
            props.put(strings[41], snr.getLogsDir());
        if (snr.hasAccountName()) {
            props.put(strings[40], snr.getAccountName());
            if (snr.hasAccountAccessKey())
                props.put(strings[36], snr.getAccountAccessKey());
        }
        if (snr.hasHttpProxyHost()) {
            props.put(strings[35], snr.getHttpProxyHost());
            props.put(strings[34], Integer.toString(snr.getHttpProxyPort()));
            if (snr.hasHttpProxyUser())
                props.put(strings[42], snr.getHttpProxyUser());
            if (snr.hasHttpProxyPasswordFile())
                props.put(strings[37], snr.getHttpProxyPasswordFile());
        }
        if (isPortSet()) {
            if (!snr.hasRequestPort() || !snr.hasReportingPort()) {
                throw new AgentStartupException(strings[32]);
            }
            props.put(strings[24], Integer.toString(snr.getRequestPort()));
            props.put(strings[25], Integer.toString(snr.getReportingPort()));
        }
        // With modeFlag nonzero, each conversion increments AgentState.modeCounter, which
        // initWorkDir checks.
        if (modeFlag != 0) {
            int value = AgentState.modeCounter;
            value++;
            AgentState.modeCounter = value;
        }
        return props;
    }

    /**
     * Mirrors toProperties onto JVM-wide system properties, with the same optional nesting but
     * without the port fields; the values stay visible to all threads until they are overwritten.
     */
    private static void applySystemProperties(PHPAgentProtobufs.StartNodeRequest snr) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[7]);
        }
        System.setProperty(strings[9], snr.getControllerHost());
        System.setProperty(strings[13], Integer.toString(snr.getControllerPort()));
        System.setProperty(strings[3], snr.getAppName());
        System.setProperty(strings[10], snr.getTierName());
        System.setProperty(strings[6], snr.getNodeName());
        System.setProperty(strings[15], Boolean.toString(snr.getSslEnabled()));
        if (snr.hasLogsDir())
            System.setProperty(strings[14], snr.getLogsDir());
        if (snr.hasAccountName()) {
            System.setProperty(strings[5], snr.getAccountName());
            if (snr.hasAccountAccessKey())
                System.setProperty(strings[2], snr.getAccountAccessKey());
        }
        if (snr.hasHttpProxyHost()) {
            System.setProperty(strings[11], snr.getHttpProxyHost());
            System.setProperty(strings[12], Integer.toString(snr.getHttpProxyPort()));
            if (snr.hasHttpProxyUser())
                System.setProperty(strings[4], snr.getHttpProxyUser());
            if (snr.hasHttpProxyPasswordFile())
                System.setProperty(strings[8], snr.getHttpProxyPasswordFile());
        }
    }

    /**
     * Fails in three ways: a missing key, text that is not an integer, or a value outside 1024 to
     * 65535. For example, "8080" returns 8080, "80" fails the range check and "abc" fails parsing.
     */
    private static int parsePort(Properties props, String key) throws AgentStartupException {
        String p = props.getProperty(key);
        if (p == null) {
            throw new AgentStartupException(strings[28] + key);
        }
        int port;
        try {
            port = Integer.parseInt(p);
        } catch (NumberFormatException e) {
            throw new AgentStartupException(strings[27] + key + strings[29] + p);
        }
        if (port < 1024 || port > 65535) {
            throw new AgentStartupException(strings[27] + key + strings[26]);
        }
        return port;
    }

    /**
     * In port mode the loader gets the request and reporting ports parsed from props and, with
     * modeFlag 0, nothing else. Otherwise the loader is identified by a new run directory, so each
     * such call creates one more directory.
     */
    public static void configure(AgentLoader loader, Properties props) throws AgentStartupException, IOException {
        if (isPortSet()) {
            loader.configure(parsePort(props, strings[24]), parsePort(props, strings[25]));
            if (AgentState.modeFlag == 0) {
                return;
            }
        }
        loader.setAgentIdentifier(nextWorkDir());
    }

    private static String nextWorkDir() throws IOException {
        // Builds workDir, separator, then the counter value: after initWorkDir the first call
        // yields a path ending in 1 and the next in 2. It relies on initWorkDir having set
        // workDir.
        String runDir = workDir + File.separatorChar + "" + counter.incrementAndGet();
        AgentConfigUtil.prepareDirectory(runDir);
        return runDir;
    }

    /**
     * Flips the first char with a fixed mask only when the input is shorter than two chars; longer
     * inputs pass through unchanged.
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x71;
        }
        return chars;
    }

    /**
     * XORs each char in place with a key picked by its index modulo 5, cycling through five key
     * chars, then interns the result so equal texts share one instance. Index 7, for example,
     * takes the key for 7 % 5 = 2.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            char xorByte;
            switch (i % 5) {
                case 0:
                    xorByte = 'g';
                    break;
                case 1:
                    xorByte = '\t';
                    break;
                case 2:
                    xorByte = '|';
                    break;
                case 3:
                    xorByte = '|';
                    break;
                default:
                    xorByte = 'q';
                    break;
            }
            chars[i] ^= xorByte;
        }
        return new String(chars).intern();
    }

    /**
     * Built once during class initialization. Methods reference entries by fixed index, so
     * reordering entries changes every message and key that uses them.
     */
    private static final String[] strings = {
            /* 0 */ decodeString(decodeChars("")),
            /* 1 */ decodeString(decodeChars("")),
            /* 2 */ decodeString(decodeChars("")),
            /* 3 */ decodeString(decodeChars("")),
            /* 4 */ decodeString(decodeChars("")),
            /* 5 */ decodeString(decodeChars("")),
            /* 6 */ decodeString(decodeChars("")),
            /* 7 */ decodeString(decodeChars("")),
            /* 8 */ decodeString(decodeChars("")),
            /* 9 */ decodeString(decodeChars("")),
            /* 10 */ decodeString(decodeChars("")),
            /* 11 */ decodeString(decodeChars("")),
            /* 12 */ decodeString(decodeChars("")),
            /* 13 */ decodeString(decodeChars("")),
            /* 14 */ decodeString(decodeChars("")),
            /* 15 */ decodeString(decodeChars("")),
            /* 16 */ decodeString(decodeChars("")),
            /* 17 */ decodeString(decodeChars("")),
            /* 18 */ decodeString(decodeChars("")),
            /* 19 */ decodeString(decodeChars("")),
            /* 20 */ decodeString(decodeChars("")),
            /* 21 */ decodeString(decodeChars("")),
            /* 22 */ decodeString(decodeChars("")),
            /* 23 */ decodeString(decodeChars("")),
            /* 24 */ decodeString(decodeChars("")),
            /* 25 */ decodeString(decodeChars("")),
            /* 26 */ decodeString(decodeChars("")),
            /* 27 */ decodeString(decodeChars("")),
            /* 28 */ decodeString(decodeChars("")),
            /* 29 */ decodeString(decodeChars("")),
            /* 30 */ decodeString(decodeChars("")),
            /* 31 */ decodeString(decodeChars("")),
            /* 32 */ decodeString(decodeChars("")),
            /* 33 */ decodeString(decodeChars("")),
            /* 34 */ decodeString(decodeChars("")),
            /* 35 */ decodeString(decodeChars("")),
            /* 36 */ decodeString(decodeChars("")),
            /* 37 */ decodeString(decodeChars("")),
            /* 38 */ decodeString(decodeChars("")),
            /* 39 */ decodeString(decodeChars("")),
            /* 40 */ decodeString(decodeChars("")),
            /* 41 */ decodeString(decodeChars("")),
            /* 42 */ decodeString(decodeChars("")),
            /* 43 */ decodeString(decodeChars("")),
    };
}
