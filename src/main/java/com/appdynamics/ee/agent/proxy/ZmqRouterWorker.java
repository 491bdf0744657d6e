package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.util.javaspecific.Task;

import java.util.concurrent.ArrayBlockingQueue;

import org.zeromq.ZMQ;

/**
 * Serves the proxy's ROUTER socket, the only thread that uses it. An agent's request arrives as
 * [agent id][empty][body] and is queued for the ZmqResponseWorker threads; a response worker's
 * answer arrives from its DEALER socket as [worker id][empty][agent id][response] and is routed back
 * to the agent as [agent id][empty][response].
 */
class ZmqRouterWorker implements Task {
    private final ZMQ.Socket socket;
    private final ArrayBlockingQueue<ZmqMessage> requestQueue;

    ZmqRouterWorker(ZMQ.Socket socket, ArrayBlockingQueue<ZmqMessage> requestQueue) {
        this.socket = socket;
        this.requestQueue = requestQueue;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                byte[] sender = socket.recv(0);
                java.util.List<byte[]> frames = new java.util.ArrayList<byte[]>();
                while (socket.hasReceiveMore()) {
                    frames.add(socket.recv(0));
                }
                if (frames.size() == 3 && frames.get(0).length == 0) {
                    // a response worker's answer
                    socket.send(frames.get(1), ZMQ.SNDMORE);
                    socket.send(ZmqAgentProxy.getEmptyPayload(), ZMQ.SNDMORE);
                    socket.send(frames.get(2), 0);
                } else if (!frames.isEmpty()) {
                    ZmqMessage request = new ZmqMessage(sender, frames.get(frames.size() - 1));
                    if (!requestQueue.offer(request)) {
                        ZmqAgentProxy.logger.warn("request dropped, queue full (" + requestQueue.size() + ")");
                    }
                }
            } catch (Exception e) {
                ZmqAgentProxy.logger.error("routing a request failed", e);
                if (ZmqReceiver.socketClosed(e)) {
                    return;
                }
            }
        }
    }
}
