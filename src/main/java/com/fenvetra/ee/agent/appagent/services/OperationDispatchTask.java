/*
 * Task that applies a batch of transient operation parameters to its owner, but only while the
 * owner's current operation still carries this task's opId. A task queued for an operation that
 * has since been replaced or cleared applies nothing and logs a warning naming the opId instead.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.ArrayList;

class OperationDispatchTask implements Task {
    final String opId;
    final ArrayList operations;
    final TransientOperationService owner;
    /**
     * Prefix and suffix placed around the opId in the warning message.
     */
    private static final String[] strings = { decode(""), decode("") };

    OperationDispatchTask(TransientOperationService owner, String opId, ArrayList operations)
    {
        this.owner = owner;
        this.opId = opId;
        this.operations = operations;
    }

    public void run()
    {
        // A null current operation or a different opId means the batch is stale and is skipped.
        if ((TransientOperationService.getCurrentOperation(this.owner) != null)
        		&& (this.opId.equals(TransientOperationService.getCurrentOperation(this.owner).getOpId()))) {
            // The raw list is copied into a typed array; any element that is not an
            // ITransientOperationParameters makes toArray throw ArrayStoreException.
            TransientOperationService.applyOperations(this.owner, (ITransientOperationParameters[])this.operations.toArray(new ITransientOperationParameters[this.operations.size()]));
            // With branchMode 0, a successful apply returns here and skips the warning below.
            if (AgentState.branchMode == 0) {
                return;
            }
        }

        // Logged through TransientOperationService's logger, so it appears under that service's
        // category.
        TransientOperationService.getLogger().warn(strings[0] + this.opId + strings[1]);
    }

    // Strings are stored XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded)
    {
        // Same XOR scheme as the other classes but with its own five keys.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
