// Stand-in for Apache Addressing's ReferencePropertiesType: the elements of a reference.
package org.apache.axis.message.addressing;

import org.apache.axis.message.MessageElement;

public class ReferencePropertiesType {

	private final MessageElement[] any;

	public ReferencePropertiesType(MessageElement... any) {
		this.any = any;
	}

	public MessageElement[] get_any() {
		return any;
	}
}
