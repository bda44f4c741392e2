/*
 * Wraps the endpoint reference that addresses one result resource; mpirun responses carry it, and
 * GetDirRequest.ResReference wraps it in turn.
 */
package org.torvoza.mpirun.context.stubs.types;

import org.apache.axis.message.addressing.EndpointReferenceType;

public class MPIRunResultResourceReference {

	private EndpointReferenceType endpointReference;

	public EndpointReferenceType getEndpointReference() {
		return endpointReference;
	}

	public void setEndpointReference(EndpointReferenceType endpointReference) {
		this.endpointReference = endpointReference;
	}

}
