/*
 * Starts a single agent's node as a Task, serialised by a per-agent lock object held in
 * ProxyMultiNodeManager.mapOfStartNodeRequestLocks. The task returns early if no lock is
 * registered or the node is already running; otherwise it calls startNode, clears the agent's
 * starting and lock entries whatever the outcome, and records the agent as running only on
 * success.
 */
package com.appdynamics.ee.agent.proxy.bootstrap.multiagent;

import com.fenvetra.ee.agent.appagent.services.multiagentmanager.AgentId;
import com.fenvetra.ee.util.javaspecific.Task;

class AgentStartTask implements Task {

    final ProxyMultiNodeManager manager;
    AgentLoader agent;

    AgentStartTask(ProxyMultiNodeManager manager, AgentLoader agent) {
        this.manager = manager;
        this.agent = agent;
    }

    @Override
    public void run() {
        AgentId agentId = agent.getSettings();
        // A null lock means no start request is pending, as a finished task removes its entry in
        // the finally block below.
        Object lock = ProxyMultiNodeManager.mapOfStartNodeRequestLocks.get(agentId);

        if (lock == null) {
            ProxyMultiNodeManager.logger.info(strings[3] + agentId.toString() + strings[1]);
            return;
        }
        // start the node
        synchronized (lock) {
            //The node may already have been started from another thread
            if (manager.isRunning(agentId)) {
                return;
            }


            try {
                manager.startNode(agent);

            } catch (Exception e) {
                // Returning here still runs the finally block but skips addRunning, so a failed
                // start is never marked running.
                ProxyMultiNodeManager.logger.error(strings[4], e);
                return;
            } finally {
                // The entries are removed while the lock is still held; a thread already waiting
                // on it gets in only after addRunning and then sees the node as running.
                ProxyMultiNodeManager.mapOfStartingAgents.remove(agentId);
                ProxyMultiNodeManager.mapOfStartNodeRequestLocks.remove(agentId);
                ProxyMultiNodeManager.logger.info(strings[0] + agentId.toString());
            }

            manager.addRunning(agentId, agent);
            ProxyMultiNodeManager.logger.info(strings[5] + agentId.toString() + strings[2]);
        }
    }

    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        strings = decoded;
    }

    // Decodes an obfuscated string literal with a repeating XOR key.
    private static String decode(String string) {
        char[] c = string.toCharArray();
        char[] cArray;
        int n = (cArray = c).length;
        for (int i = 0; i < n; i++) {
            char cc = cArray[i];
            switch (i % 5) {
                case 0:
                    cc = (char) (cc ^ 66);
                    break;
                case 1:
                    cc = (char) (cc ^ 104);
                    break;
                case 2:
                    cc = (char) (cc ^ 78);
                    break;
                case 3:
                    cc = (char) (cc ^ 67);
                    break;
                default:
                    cc = (char) (cc ^ 14);
                    break;
            }
            cArray[i] = cc;
        }
        return new String(c).intern();
    }
}
