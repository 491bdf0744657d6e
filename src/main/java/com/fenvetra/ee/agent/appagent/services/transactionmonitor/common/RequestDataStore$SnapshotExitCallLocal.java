package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.DataCollector;

class RequestDataStore$SnapshotExitCallLocal extends SnapshotExitCall {

        private final RequestDataStore      dataStore;
        private static final String NULL_FIELD_VALUE                        = "";

        RequestDataStore$SnapshotExitCallLocal(RequestDataStore dataStore) {
            this.dataStore = dataStore;
        }

        public void setDetailString(String detailString) {
        	
        	if (RequestDataStore.getSnapshotExitCall(dataStore) == null) {
        		// Not collecting exit calls for this data store
        		return;
        	}
        	
        	// Nothing is done once the data has been flushed.
        	if (RequestDataStore.getDataCollector(dataStore).isFlushed())
			{
				return;
			}

        	if (detailString == NULL_FIELD_VALUE) {
        		RequestDataStore.getSnapshotExitCall(dataStore).setDetails(null);
        		return;
        	}
        	
            RequestDataStore.getSnapshotExitCall(dataStore).setDetails(detailString);
        	String id = "" + RequestDataStore.getSnapshotExitCall(dataStore).getKey() + dataStore.getIndex();
        	StringBuilder details = new StringBuilder();
        	details.append(detailString).append("").append(RequestDataStore.getSnapshotExitCall(dataStore).getInfo());
        	if (RequestDataStore.getDataCollector(dataStore) == DataCollector.EMPTY)
                RequestDataStore.createDataCollector(dataStore);
            RequestDataStore.getDataCollector(dataStore).addDetail(id, details.toString());
        }

      public boolean isWirePropagated() {
    	  return false;
      }

    }
