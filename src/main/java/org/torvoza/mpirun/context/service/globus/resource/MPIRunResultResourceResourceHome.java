/*
 * Creates, stores and finds result resources, and builds endpoint references that point clients at
 * them. createResource registers a new resource under a UUID key. getResourceReference then turns
 * that key into a reference aimed at the MPIRunResultResource service next to the current
 * request's service. The service implementation later uses getResource with a key rebuilt from
 * that reference to find the same object.
 */
package org.torvoza.mpirun.context.service.globus.resource;

import org.apache.axis.MessageContext;
import org.apache.axis.components.uuid.UUIDGen;
import org.apache.axis.components.uuid.UUIDGenFactory;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.torvoza.mpirun.context.common.MPIRunResultResourceConstants;
import org.torvoza.mpirun.context.stubs.MPIRunResultResourceResourceProperties;
import org.torvoza.mpirun.context.stubs.types.MPIRunResultResourceReference;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.ResourceException;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

public class MPIRunResultResourceResourceHome extends ResourceHomeImpl {
	/**
	 * One shared generator gives each new resource its own UUID as its key value.
	 */
	private static final UUIDGen UUIDGEN = UUIDGenFactory.getUUIDGen();
	
	public MPIRunResultResourceResourceHome() {
		super();
	}
	
	public ResourceKey createResource() throws Exception {		
		MPIRunResultResourceResource resource = (MPIRunResultResourceResource) createNewInstance();
		MPIRunResultResourceResourceProperties props = new MPIRunResultResourceResourceProperties();
		Object id = UUIDGEN.nextUUID();
		ResourceKey key = new SimpleResourceKey(getKeyTypeName(), id);
		resource.setResourceKey(key);
		// The resource is keyed and initialized before add, so it is complete once another request
		// can find it.
		resource.initialize(props, MPIRunResultResourceConstants.RESOURCE_PROPERTY_SET, id);
		add(key, resource);
		return key;
	}
	
	public MPIRunResultResourceReference getResourceReference(ResourceKey key) throws Exception {

			// getting the transport url
			MessageContext ctx = MessageContext.getCurrentContext();

			String transportURL = (String) ctx.getProperty("transport.url");
			// Keeps everything up to and including the last '/', then adds the result service
			// name, so ".../services/a/MPIRun" becomes ".../services/a/MPIRunResultResource".
			transportURL = transportURL.substring(0, transportURL.lastIndexOf('/') + 1);
			transportURL = transportURL + "MPIRunResultResource";

			EndpointReferenceType epr = AddressingUtils.createEndpointReference(transportURL, key);
			MPIRunResultResourceReference ref = new MPIRunResultResourceReference();
			ref.setEndpointReference(epr);
			return ref;

	}

	
	/**
	 * Cast lookup by key; an unknown key raises the ResourceException declared by find instead of
	 * returning null.
	 */
	public MPIRunResultResourceResource getResource(ResourceKey key) throws ResourceException {
		return (MPIRunResultResourceResource)find(key);
	}
	
	/**
	 * Returns the resource addressed by the current request's own endpoint reference, with no key
	 * passed in.
	 */
	public MPIRunResultResourceResource getAddressedResource() throws Exception {
        return (MPIRunResultResourceResource) ResourceContext.getResourceContext().getResource();
	}
	
}
