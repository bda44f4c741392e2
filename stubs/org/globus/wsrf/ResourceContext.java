// Stand-in for Globus WS Core's ResourceContext: no call the container stand-in makes has one.
package org.globus.wsrf;

public abstract class ResourceContext {

	public static ResourceContext getResourceContext() throws ResourceException {
		throw new ResourceException("the container stand-in addresses no resource by message");
	}

	public abstract Resource getResource() throws ResourceException;
}
