/*
 * Periodic task that drops old snapshot requests from ProcessSnapshotQueue. It turns two
 * local-time cutoffs into server time with the skew handler, clears the current request if it is
 * past the shorter cutoff, and removes any pending request past the longer one, all under the
 * queue's class lock.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ProcessSnapshotNodeRequest;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.concurrent.ArrayBlockingQueue;

class StaleRequestCleaner implements Task {
    /**
     * Converts local clock readings to server time so the cutoffs match the requests' server-side
     * timestamps.
     */
    private TimeSource localSkewHandler;
    /**
     * Log prefixes: the first for a timed-out current request, the second for a pending request
     * removed.
     */
    private static final String[] strings = { decode(""), decode("") };

    StaleRequestCleaner(TimeSource skewHandler) {
        this.localSkewHandler = skewHandler;
    }

    @Override
    public void run() {
        // pending requests are dropped after ten minutes, the current one after two
        long retentionCutoff = localSkewHandler.toServerTime(System.currentTimeMillis() - 600000L);
        // Example: a current request stamped 3 minutes ago is past the 2-minute cutoff and is
        // cleared, while a pending one stamped 5 minutes ago stays.
        long timeoutCutoff = localSkewHandler.toServerTime(System.currentTimeMillis() - 120000L);
        // Holding the class lock keeps dequeue and clearCurrentRequest from changing the current
        // request while it is checked and cleared.
        synchronized (ProcessSnapshotQueue.class) {
            // A timestamp equal to the cutoff also counts as expired.
            if (ProcessSnapshotQueue.peekCurrentRequest() != null && timeoutCutoff >= ProcessSnapshotQueue.peekCurrentRequest().getTimestamp()) {
                ProcessSnapshotQueue.logger.info(strings[0] + ProcessSnapshotQueue.peekCurrentRequest().getId());
                ProcessSnapshotQueue.setCurrentRequest(null);
            }
            // The ArrayBlockingQueue iterator is weakly consistent, so removing while iterating
            // does not throw ConcurrentModificationException.
            for (ProcessSnapshotNodeRequest request : (ArrayBlockingQueue<ProcessSnapshotNodeRequest>) ProcessSnapshotQueue.getPendingRequests()) {
                if (retentionCutoff >= request.getTimestamp()) {
                    ProcessSnapshotQueue.logger.info(strings[1] + request.getId());
                    // remove deletes the first element equal to this request.
                    ProcessSnapshotQueue.getPendingRequests().remove(request);
                }
            }
        }
    }

    // strings are stored XOR-masked with a repeating five-value pattern
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each character is XORed with the mask chosen by its position modulo 5.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 64;
                    break;
                case 1:
                    mask = 7;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 118;
                    break;
                default:
                    mask = 59;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
