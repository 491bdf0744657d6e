package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.util.javaspecific.Task;

import java.util.concurrent.ArrayBlockingQueue;

import org.zeromq.ZMQ;

/**
 * Receives the agents' async messages on the proxy's SUB socket and queues each payload for the
 * AsyncMessageWorker threads. A message of several frames carries its topic in front: the last frame
 * is the payload. A payload that finds the queue full is dropped.
 */
class ZmqReceiver implements Task {
    private final ZMQ.Socket socket;
    private final ArrayBlockingQueue<byte[]> payloadQueue;

    ZmqReceiver(ZMQ.Socket socket, ArrayBlockingQueue<byte[]> payloadQueue) {
        this.socket = socket;
        this.payloadQueue = payloadQueue;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                byte[] payload = socket.recv(0);
                while (socket.hasReceiveMore()) {
                    payload = socket.recv(0);
                }
                if (payload == null) {
                    continue;
                }
                if (!payloadQueue.offer(payload)) {
                    ZmqAgentProxy.logger.warn("async message dropped, queue full (" + payloadQueue.size() + ")");
                } else if (ZmqAgentProxy.logger.isDebugEnabled()) {
                    ZmqAgentProxy.logger.debug("async message queued, " + payload.length + " bytes");
                }
            } catch (Exception e) {
                ZmqAgentProxy.logger.error("receiving async message failed", e);
                if (socketClosed(e)) {
                    return;
                }
            }
        }
    }

    static boolean socketClosed(Exception e) {
        return e instanceof org.zeromq.ZMQException && ((org.zeromq.ZMQException) e).getErrorCode() == ZMQ.Error.ETERM.getCode();
    }
}
