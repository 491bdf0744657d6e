package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.google.protobuf.TextFormat;
import com.fenvetra.ee.util.javaspecific.Task;

import org.zeromq.ZMQ;

/**
 * The response worker thread. This thread takes messages from the request queue of ZmqAgentProxy. The produced
 * response is returned back to the PHP Agent using the ZMQ socket that is created for this thread.
 * <p/>
 * The messages received by this thread could be of two different types: ConfigRequests, and BTInfoRequests.
 */
class ZmqResponseWorker implements Task {

  private ZMQ.Context context;
  private ZMQ.Socket socket;

  private static final String [] messages;
  
  static {
	  // XOR-encoded message texts, decoded once at class load
	  String []encoded = { "", "", "", "", "" };
	  String []code = new String[encoded.length];
	  for (int index = 0; index < encoded.length; index++) {
		  code[index] = decode(encoded[index]);
	  }
	  messages = code;
  }

  private static String decode(String text) {
	  char []chars = text.toCharArray();
	  for (int i = 0; i < chars.length; i++) {
		  int key;
		  switch (i % 5) {
		  case 0:
			  key = 107;
			  break;
		  case 1:
			  key = 26;
			  break;
		  case 2:
			  key = 103;
			  break;
		  case 3:
			  key = 78;
			  break;
		  default:
			  key = 13;
			  break;
		  }
		  chars[i] = (char) (chars[i] ^ key);
	  }
	  return new String(chars).intern();
  }

  /**
   * Constructor so we can create a ZMQ socket.
   *
   * @param context the ZMQ context (used to create a ZMQ socket).
   * @param url     the ZMQ server bind URL that has to be connected to
   * @param responseQueueName the identity of the socket
   */
  ZmqResponseWorker(ZMQ.Context context, String url, String responseQueueName) {
    this.context = context;
    try {
      socket = context.socket(ZMQ.DEALER);
      socket.setIdentity(responseQueueName.getBytes());
      socket.connect(url);
    } catch (Exception e) {
      ZmqAgentProxy.logger.error(messages[4] + url, e);
    }
  }

  /**
   * The response worker thread waits on the request queue to get messages.
   * Every message received here is processed to produce a response which is sent back to the PHP Agent. If no
   * response is produced, nothing is sent.
   */
  @Override
  public void run() {
    while (true) {
      try {
        ZmqMessage zmqMessage = (ZmqMessage) ZmqAgentProxy.getRequestQueue().take();
        PHPAgentProtobufs.ASyncRequest asyncRequest = PHPAgentProtobufs.ASyncRequest.parseFrom(zmqMessage.getBody());
        if (ZmqAgentProxy.logger.isTraceEnabled()) {
          ZmqAgentProxy.logger.trace(messages[1] + TextFormat.printToString(asyncRequest) + "");
        }
        byte[] response = null;
        switch (ProtoSwitchMaps.requestTypes[asyncRequest.getType().ordinal()]) {
          case 1:
            PHPAgentProtobufs.ConfigRequest configReq = asyncRequest.getConfigReq();
            response = ZmqAgentProxy.proxyService.getConfig(configReq);
            break;
          case 2:
            PHPAgentProtobufs.BTInfoRequest btInfoRequest = asyncRequest.getBtInfoReq();
            PHPAgentProtobufs.BTInfoResponse btInfoResponse = ZmqAgentProxy.proxyService.processBTInfoRequest(btInfoRequest);
            if (btInfoResponse != null) {
              response = btInfoResponse.toByteArray();
            }
            break;
          default:
            ZmqAgentProxy.logger.error(messages[3]);
            response = messages[3].getBytes();
        }
        if (response != null) {
          socket.send(ZmqAgentProxy.getEmptyPayload(), ZMQ.SNDMORE);
          socket.send(zmqMessage.getEnvelopeId(), ZMQ.SNDMORE);
          socket.send(response, 0);
          if (ZmqAgentProxy.logger.isDebugEnabled()) {
            ZmqAgentProxy.logger.debug(messages[2]);
          }
        }
      } catch (Exception e) {
        ZmqAgentProxy.logger.error(messages[0], e);
      }
    }
  }
}
