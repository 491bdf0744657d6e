/*
 * Serves node start requests that arrive on a messaging socket shared with other workers. Each
 * pass of the loop reads a two-frame request, parses it as a StartNodeRequest, turns it into
 * Properties and asks the ProxyMultiNodeManager singleton to start the node. Whatever happens, the
 * finally block sends a two-frame reply, substituting a default response when none was produced,
 * so each received request is answered before the worker reads again.
 */
package com.appdynamics.ee.agent.proxy.bootstrap;

import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.ee.agent.proxy.BTDetailsFormatter;
import com.appdynamics.ee.agent.proxy.bootstrap.multiagent.ProxyMultiNodeManager;
import com.google.protobuf.TextFormat;
import com.fenvetra.ee.util.javaspecific.AgentRunnable;

import java.util.Properties;

import org.zeromq.ZMQ;

class ProxyNodeStartWorker implements AgentRunnable
{
    /**
     * Log texts decoded once at class load and picked by index elsewhere in this class.
     */
    private static final String[] MESSAGES;

    static
    {
        // messages are stored XOR-masked with a five-character rolling key
        String[] encoded = { "", "", "", "", "", "", "" };
        MESSAGES = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++)
            {
                int key;
                // The key depends only on the position modulo 5; position 7 gives 7 % 5 = 2 and so
                // key 117.
                switch (position % 5)
                {
                    case 0:
                        key = 11;
                        break;
                    case 1:
                        key = 71;
                        break;
                    case 2:
                        key = 117;
                        break;
                    case 3:
                        key = 100;
                        break;
                    default:
                        key = 69;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
            }
            MESSAGES[index] = new String(chars).intern();
        }
    }

    private final ZMQ.Socket socket;

    ProxyNodeStartWorker(ZMQ.Socket socket)
    {
        this.socket = socket;
    }

    @Override
    public void run()
    {
        // the workers share one REP socket: each takes it for a whole request and reply
        while (true) synchronized (socket)
        {
        	// Stays null unless startProxy returns a builder, which is how the finally block
        	// detects that no response was produced.
        	PHPAgentProtobufs.StartNodeResponse.Builder response = null;

			try
			{
				// process incoming data on socket
				socket.recv(0);

				// The frame read just before is discarded; this second frame holds the serialized
				// request.
				byte[] data = socket.recv(0);

				PHPAgentProtobufs.StartNodeRequest startNode = PHPAgentProtobufs.StartNodeRequest.parseFrom(data);

				if (ProxyServer.logger.isTraceEnabled())
				{
					ProxyServer.logger.trace(MESSAGES[2] + TextFormat.printToString(startNode) + "");
				}
				else if (ProxyServer.logger.isDebugEnabled()) {
					ProxyServer.logger.debug(BTDetailsFormatter.joinFour(MESSAGES[5],
							startNode.getAppName(), startNode.getTierName(), startNode.getNodeName()));
				}

				Properties properties = ProxyServer.toProperties(startNode);
				
				response = ProxyMultiNodeManager.getInstance().startProxy(properties);
			}
			catch (Exception e)
			{
				ProxyServer.logger.error(MESSAGES[0], e);
			}
			finally
			{
				// Reached when reading, parsing, conversion or the start threw, or when startProxy
				// returned null; the default carries the fixed path MESSAGES[4] so the requester
				// still gets a reply.
				if (response == null)
				{
					ProxyServer.logger.warn(MESSAGES[6]);

					response = PHPAgentProtobufs.StartNodeResponse.newBuilder();
	        		response.setDataSocketDirPath( MESSAGES[4] );
				}

        		if (ProxyServer.logger.isTraceEnabled()) {
        			ProxyServer.logger.trace(MESSAGES[1] + TextFormat.printToString(response) + "");
        			
        		}
        		else if (ProxyServer.logger.isDebugEnabled()) {
        			ProxyServer.logger.debug(MESSAGES[3] + response.getDataSocketDirPath());
        			
        		}
        		
        		// send (return) message to the socket
        		socket.send(ProxyServer.getEmptyBytes(), ZMQ.SNDMORE);
        		// Together with the empty frame sent with SNDMORE just above, this forms one
        		// two-frame reply mirroring the request, and completing it lets the socket accept
        		// the next recv.
        		socket.send(response.build().toByteArray(), 0);
			}
        }
    }

}
