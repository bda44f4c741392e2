// Stand-in for Globus WS Core's ResourceContext. The container stand-in
// routes no call by the resource its message addresses, so no call has a resource context.
package org.globus.wsrf;

public abstract class ResourceContext {

	/**
	 * Always throws here; WS Core's returns the context of the current call.
	 */
	public static ResourceContext getResourceContext() throws ResourceException {
		throw new ResourceException("the container stand-in addresses no resource by message");
	}

	public abstract Resource getResource() throws ResourceException;
}
