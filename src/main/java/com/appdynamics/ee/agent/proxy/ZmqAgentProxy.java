/*
 * Starts the ZeroMQ messaging layer that moves agent payloads and requests through two bounded
 * queues and a set of scheduled worker tasks. start must run once before the package-private
 * getters are used, since it creates both queues and both sockets; the logger, label table, byte
 * filters, request handler and shared ZMQ context already exist from static initialization. It
 * sizes executors and queues from the configuration map, then picks endpoints either from the
 * active Proxy's ports or from sockets under the install directory. It binds one subscribing
 * socket and one identity-tagged socket, then schedules a receiver, a router and the remaining
 * workers; stop terminates the shared context.
 */
package com.appdynamics.ee.agent.proxy;

import com.appdynamics.ee.agent.proxy.bootstrap.ProxyServer;
import com.appdynamics.ee.agent.proxy.kernel.Proxy;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.runtime.util.FileUtils2;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.zeromq.ZMQ;
import org.zeromq.ZMQException;

public class ZmqAgentProxy {
    static final Logger logger;
    private static final byte[] subscribeFilter;
    private static final byte[] emptyPayload;
    /**
     * Bounded buffers created by start and null until then; their capacity comes from the
     * configuration, with 5000 as the default.
     */
    private static ArrayBlockingQueue<byte[]> payloadQueue;
    private static ArrayBlockingQueue<ZmqMessage> requestQueue;
    static final ProxyRequestHandler proxyService;
    private static final int ioThreads = 2;
    /**
     * One context for the whole process, created during class initialization and shared by every
     * socket and response worker.
     */
    private static final ZMQ.Context zmqContext;
    private static ZMQ.Socket dealerSocket;
    private static ZMQ.Socket publisherSocket;
    private static final String[] strings;

    /**
     * Executors are initialized first because the scheduling steps below fetch them from
     * AgentConfiguration; worker counts default to 3 async and 5 response when the keys are
     * absent. Any endpoint, directory or bind failure ends start with an AgentStartupException
     * before any worker is scheduled.
     */
    public static void start(Map<String,String> conf) throws AgentStartupException {
    	int skipFlag = AgentState.skipFlag;
        System.out.println(strings[3]);
        int asyncWorkersCount = AgentConfigUtil.lookupInt(conf, strings[0], 3);
        int responseWorkersCount = AgentConfigUtil.lookupInt(conf, strings[13], 5);
        AgentConfiguration.initExecutors(asyncWorkersCount, responseWorkersCount, new FrameCollectionContext(logger));
        int payloadQueueSize = AgentConfigUtil.lookupInt(conf, strings[11], 5000);
        int requestQueueSize = AgentConfigUtil.lookupInt(conf, strings[1], 5000);
        payloadQueue = new ArrayBlockingQueue<>(payloadQueueSize);
        requestQueue = new ArrayBlockingQueue<>(requestQueueSize);
        String dealerEndpoint;
        String pubEndpoint;
        // The labeled block lets an active Proxy skip the file-based setup: with skipFlag 0 the
        // break jumps past it. With a nonzero skipFlag the counter is bumped and control falls
        // through, so the directory path below replaces the port-based endpoints.
        endpoints: {
            if(Proxy.isActive()) {
                dealerEndpoint = ProxyServer.endpointForPort(Proxy.getPrimaryId());
                pubEndpoint = ProxyServer.endpointForPort(Proxy.getSecondaryId());
                if(skipFlag == 0) {
                    break endpoints;
                }
                int count = AgentState.counter;
                ++count;
                AgentState.counter = count;
            }

            String sockAddressPrefix = Proxy.getInstallDir();
            // Without an install directory there is nowhere to place the socket files, so startup
            // fails here.
            if(sockAddressPrefix == null) {
                throw new AgentStartupException(strings[2]);
            }

            try {
                File commDir = new File(sockAddressPrefix);
                // Creates the directory if needed; any RuntimeException is wrapped so callers see
                // only AgentStartupException.
                FileUtils2.ensureDirectory(commDir, true, true);
            } catch (RuntimeException e) {
                String msg = strings[12];
                throw new AgentStartupException(msg, e);
            }

            // Both endpoints share the prefixed directory and differ only in their suffix labels.
            sockAddressPrefix = strings[5] + sockAddressPrefix;
            dealerEndpoint = sockAddressPrefix + strings[14];
            pubEndpoint = sockAddressPrefix + strings[6];
            logger.info(strings[9] + sockAddressPrefix + "");
        }

        logger.info(strings[16] + dealerEndpoint);
        logger.info(strings[10] + pubEndpoint);
        // The socket is bound rather than connected, so it listens at pubEndpoint and peers
        // connect to it; the subscribe call with the filter must follow creation before it
        // receives anything.
        publisherSocket = zmqContext.socket(2);
        try {
            publisherSocket.bind(pubEndpoint);
        } catch (ZMQException e) {
            throw new AgentStartupException(strings[8] + pubEndpoint + strings[15] + e.toString());
        }

        publisherSocket.subscribe(subscribeFilter);
        // setIdentity must come before bind, because ZeroMQ applies a socket's identity only to
        // binds and connects made after it is set.
        dealerSocket = zmqContext.socket(6);
        dealerSocket.setIdentity(strings[4].getBytes());
        try {
            dealerSocket.bind(dealerEndpoint);
        } catch (ZMQException e) {
            throw new AgentStartupException(strings[8] + dealerEndpoint + strings[15] + e.toString());
        }

        // Workers start with zero delay. Each executor first receives one socket-owning task: the
        // receiver reads the subscribing socket into payloadQueue, and the router worker pairs the
        // identity socket with requestQueue.
        AgentConfiguration.getAsyncExecutor().schedule(new ZmqReceiver(publisherSocket, payloadQueue), 0L, AgentTimeUnit.MILLISECONDS);
        AgentConfiguration.getResponseExecutor().schedule(new ZmqRouterWorker(dealerSocket, requestQueue), 0L, AgentTimeUnit.MILLISECONDS);

        int j;
        // Looping to count - 1 keeps the total per executor at the configured count; with the
        // default 5, the router plus four response workers make five tasks. A count of 1 or less
        // schedules no extra workers, and a nonzero skipFlag stops each loop after its first
        // worker.
        for(j = 0; j < responseWorkersCount - 1; ++j) {
            // Each response worker gets the shared context and the dealer endpoint instead of a
            // socket, plus a name suffixed with its index j.
            AgentConfiguration.getResponseExecutor().schedule(new ZmqResponseWorker(zmqContext, dealerEndpoint, strings[7] + j), 0L, AgentTimeUnit.MILLISECONDS);
            if(skipFlag != 0) {
                break;
            }
        }

        for(j = 0; j < asyncWorkersCount - 1; ++j) {
            AgentConfiguration.getAsyncExecutor().schedule(new AsyncMessageWorker(null), 0L, AgentTimeUnit.MILLISECONDS);
            if(skipFlag != 0) {
            	break;
            }
        }

    }

    /**
     * In ZeroMQ, term blocks until all of the context's sockets are closed.
     */
    public static void stop() {
        if(zmqContext != null) {
            zmqContext.term();
        }

    }

    /**
     * Package-private accessors for the worker classes; the queues are null until start has run.
     */
    static ArrayBlockingQueue getRequestQueue() {
        return requestQueue;
    }

    static byte[] getEmptyPayload() {
        return emptyPayload;
    }

    static ArrayBlockingQueue getPayloadQueue() {
        return payloadQueue;
    }

    static byte[] getSubscribeFilter() {
        return subscribeFilter;
    }

    // Inputs shorter than two characters get their first character masked before decoding.
    private static char[] toChars(String text) {
        // toCharArray returns a fresh array, so fromXorChars can overwrite it in place without
        // changing the input string.
        char[] chars = text.toCharArray();
        chars[0] = chars.length < 2?(char)(chars[0] ^ 9):chars[0];
        return chars;
    }

    /**
     * XORs each character in place with one of five keys picked by position modulo 5, then interns
     * the result; for example, position 6 uses the key for 6 % 5 = 1. The argument array is
     * modified.
     */
    private static String fromXorChars(char[] chars) {
        int length = chars.length;

        for(int pos = 0; length > pos; ++pos) {
            char current = chars[pos];
            byte key;
            switch(pos % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 9;
            }

            chars[pos] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    // Decodes the message strings, then sets up the logger, filters and ZMQ context.
    static {
        // Uses the same state walk as BTDetailsFormatter: state -1 fills slot 0, each state k
        // fills slot k+1, and state 15 fills slot 16, the last of 17. Only that final case exits
        // the loop, and it also assigns every other static final, so the compiler can see each one
        // is set exactly once.
        String[] decoded = new String[17];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int state = -1;
        while(true) {
            String value = fromXorChars(toChars(encoded));
            switch(state) {
                case 0:
                    target[index] = value;
                    target = decoded;
                    index = 2;
                    encoded = "";
                    state = 1;
                    continue;
                case 1:
                    target[index] = value;
                    target = decoded;
                    index = 3;
                    encoded = "";
                    state = 2;
                    continue;
                case 2:
                    target[index] = value;
                    target = decoded;
                    index = 4;
                    encoded = "";
                    state = 3;
                    continue;
                case 3:
                    target[index] = value;
                    target = decoded;
                    index = 5;
                    encoded = "";
                    state = 4;
                    continue;
                case 4:
                    target[index] = value;
                    target = decoded;
                    index = 6;
                    encoded = "";
                    state = 5;
                    continue;
                case 5:
                    target[index] = value;
                    target = decoded;
                    index = 7;
                    encoded = "";
                    state = 6;
                    continue;
                case 6:
                    target[index] = value;
                    target = decoded;
                    index = 8;
                    encoded = "";
                    state = 7;
                    continue;
                case 7:
                    target[index] = value;
                    target = decoded;
                    index = 9;
                    encoded = "";
                    state = 8;
                    continue;
                case 8:
                    target[index] = value;
                    target = decoded;
                    index = 10;
                    encoded = "";
                    state = 9;
                    continue;
                case 9:
                    target[index] = value;
                    target = decoded;
                    index = 11;
                    encoded = "";
                    state = 10;
                    continue;
                case 10:
                    target[index] = value;
                    target = decoded;
                    index = 12;
                    encoded = "";
                    state = 11;
                    continue;
                case 11:
                    target[index] = value;
                    target = decoded;
                    index = 13;
                    encoded = "";
                    state = 12;
                    continue;
                case 12:
                    target[index] = value;
                    target = decoded;
                    index = 14;
                    encoded = "";
                    state = 13;
                    continue;
                case 13:
                    target[index] = value;
                    target = decoded;
                    index = 15;
                    encoded = "";
                    state = 14;
                    continue;
                case 14:
                    target[index] = value;
                    target = decoded;
                    index = 16;
                    encoded = "";
                    state = 15;
                    continue;
                case 15:
                    target[index] = value;
                    strings = decoded;
                    logger = Logger.getLogger(fromXorChars(toChars("")));
                    subscribeFilter = "".getBytes();
                    emptyPayload = "".getBytes();
                    // AgentProxyService.getInstance runs during class initialization, so loading
                    // this class also sets up the request handler.
                    proxyService = AgentProxyService.getInstance();
                    // Built with two I/O threads, the same number held in ioThreads.
                    zmqContext = ZMQ.context(2);
                    break;
                default:
                    target[index] = value;
                    target = decoded;
                    index = 1;
                    encoded = "";
                    state = 0;
                    continue;
            }
            break;
        }
    }
}
