package com.appdynamics.ee.agent.proxy;

/**
 * A request taken from the proxy's ROUTER socket: the envelope id of the agent's socket that sent it,
 * which routes the response back, and the request body (a serialized ASyncRequest).
 */
class ZmqMessage {
    private final byte[] envelopeId;
    private final byte[] body;

    ZmqMessage(byte[] envelopeId, byte[] body) {
        this.envelopeId = envelopeId;
        this.body = body;
    }

    byte[] getEnvelopeId() {
        return envelopeId;
    }

    byte[] getBody() {
        return body;
    }
}
