// Stand-in for Apache Addressing's EndpointReferenceType: an address and its reference properties.
package org.apache.axis.message.addressing;

public class EndpointReferenceType {

	private final String address;
	private final ReferencePropertiesType properties;

	public EndpointReferenceType(String address, ReferencePropertiesType properties) {
		this.address = address;
		this.properties = properties;
	}

	public ReferencePropertiesType getProperties() {
		return properties;
	}
}
