// Stand-in for Globus WS Core's AddressingUtils: an endpoint reference
// whose reference properties carry the resource key.
package org.globus.wsrf.utils;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.message.addressing.ReferencePropertiesType;
import org.globus.wsrf.ResourceKey;

public class AddressingUtils {

	public static EndpointReferenceType createEndpointReference(String address, ResourceKey key) {
		return new EndpointReferenceType(address,
				new ReferencePropertiesType(new MessageElement(key.getName(), key.getValue())));
	}
}
