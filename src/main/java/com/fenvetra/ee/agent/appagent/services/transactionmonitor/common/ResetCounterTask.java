/*
 * A Task that, when run, sets its owning MemoryMonitorCoordinator's counter back to zero; the
 * owner is fixed at construction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.Task;

class ResetCounterTask implements Task {

    ResetCounterTask( MemoryMonitorCoordinator memoryMonitorCoordinator ) {
        owner = memoryMonitorCoordinator;
    }

    
    public void run() {
       MemoryMonitorCoordinator.getCounter(owner).set(0);   
    }
    final MemoryMonitorCoordinator owner;
}
