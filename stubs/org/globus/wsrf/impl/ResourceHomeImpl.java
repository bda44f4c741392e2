// Stand-in for Globus WS Core's ResourceHomeImpl: keeps the resources of
// one service by key; the container sets the resource class and the key's name.
package org.globus.wsrf.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceException;
import org.globus.wsrf.ResourceHome;
import org.globus.wsrf.ResourceKey;

public class ResourceHomeImpl implements ResourceHome {

	private final Map<ResourceKey, Resource> resources = new ConcurrentHashMap<ResourceKey, Resource>();
	private String resourceClass;
	private QName keyTypeName;

	public void setResourceClass(String resourceClass) {
		this.resourceClass = resourceClass;
	}

	public void setResourceKeyName(QName keyTypeName) {
		this.keyTypeName = keyTypeName;
	}

	public QName getKeyTypeName() {
		return keyTypeName;
	}

	protected Resource createNewInstance() throws Exception {
		return (Resource) Class.forName(resourceClass).newInstance();
	}

	protected void add(ResourceKey key, Resource resource) {
		resources.put(key, resource);
	}

	public Resource find(ResourceKey key) throws ResourceException {
		Resource resource = resources.get(key);
		// A missing key raises a plain ResourceException here; Globus WS Core's ResourceHomeImpl
		// throws its subclass NoSuchResourceException.
		if (resource == null)
			throw new ResourceException("no resource for key " + key.getValue());
		return resource;
	}
}
