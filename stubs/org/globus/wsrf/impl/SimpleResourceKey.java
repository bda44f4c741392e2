// Stand-in for Globus WS Core's SimpleResourceKey: equal when name and value are.
package org.globus.wsrf.impl;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceKey;

public class SimpleResourceKey implements ResourceKey {

	private final QName name;
	private final Object value;

	public SimpleResourceKey(QName name, Object value) {
		this.name = name;
		this.value = value;
	}

	public QName getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public boolean equals(Object other) {
		return other instanceof SimpleResourceKey && name.equals(((SimpleResourceKey) other).name)
				&& value.equals(((SimpleResourceKey) other).value);
	}

	public int hashCode() {
		return name.hashCode() ^ value.hashCode();
	}
}
