/*
 * Presents a ServiceEndpointDefinition as a CustomMatchPointDefinition by forwarding each query to
 * the wrapped definition. The name comes from getDefinitionName, and enabled is read from the
 * definition's match point rule. Equality and hashing both go to the delegate, so two adapters
 * over equal definitions count as one in hash sets and maps.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

public class ServiceEndpointDefinitionAdapter extends CustomMatchPointDefinition {
   private ServiceEndpointDefinition delegate;

   public ServiceEndpointDefinitionAdapter(ServiceEndpointDefinition delegate) {
      this.delegate = delegate;
   }

   public IMatchPointRule getMatchPointRule() {
      return this.delegate.getMatchPointRule();
   }

   public TransactionEntryPointType getEntryPointType() {
      return this.delegate.getEntryPointType();
   }

   public String getName() {
      return this.delegate.getDefinitionName();
   }

   public boolean isEnabled() {
      // Goes through the match point rule, so a definition without a rule throws
      // NullPointerException here.
      return this.delegate.getMatchPointRule().isEnabled();
   }

   /**
    * Consistent with equals, which also compares only the delegates.
    */
   public int hashCode() {
      return this.delegate.hashCode();
   }

   public boolean equals(Object other) {
      boolean result = false;
      // instanceof is false for null, so equals(null) returns false; subclass instances with an
      // equal delegate compare equal.
      if(other instanceof ServiceEndpointDefinitionAdapter) {
         ServiceEndpointDefinitionAdapter adapter = (ServiceEndpointDefinitionAdapter)other;
         result = this.delegate.equals(adapter.delegate);
      }

      return result;
   }
}
