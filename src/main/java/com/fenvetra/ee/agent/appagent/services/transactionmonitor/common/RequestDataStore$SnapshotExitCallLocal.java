/*
 * A snapshot exit call bound to one thread's ThreadState: setting its detail string tags the
 * current node and, unless data is already flushed, records the detail with the node's exit call
 * info in the thread's data collector; it is never wire-propagated.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.DataCollector;

class RequestDataStore$SnapshotExitCallLocal extends SnapshotExitCall {

        private final ThreadState      dataStore;
        private static final String NULL_FIELD_VALUE                        = "";

        RequestDataStore$SnapshotExitCallLocal(ThreadState dataStore) {
            this.dataStore = dataStore;
        }

        public void setDetailString(String detailString) {
        	
        	if (dataStore.getCurrentNode() == null) {
        		// Not collecting exit calls for this data store
        		return;
        	}
        	
        	// Nothing is done once the data has been flushed.
        	if (ThreadState.getDataCollector(dataStore).isFlushed())
			{
				return;
			}

        	// Compared by reference, so only this exact constant clears the tag; an equal but
        	// distinct string is recorded.
        	if (detailString == NULL_FIELD_VALUE) {
        		dataStore.getCurrentNode().setTag(null);
        		return;
        	}
        	
            dataStore.getCurrentNode().setTag(detailString);
        	// The key is the node name followed by the store's sequence.
        	String id = "" + dataStore.getCurrentNode().getName4() + dataStore.getSequence();
        	StringBuilder details = new StringBuilder();
        	details.append(detailString).append("").append(dataStore.getCurrentNode().getExitCallInfo());
        	// A dedicated collector is created before adding when the shared instance is still in
        	// use.
        	if (ThreadState.getDataCollector(dataStore) == DataCollector.sharedInstance)
                ThreadState.createDataCollector(dataStore);
            ThreadState.getDataCollector(dataStore).addValue(id, details.toString());
        }

      public boolean isWirePropagated() {
    	  return false;
      }

    }
