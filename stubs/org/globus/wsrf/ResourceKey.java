// Stand-in for Globus WS Core's ResourceKey: names a resource in its home.
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourceKey {

	QName getName();

	Object getValue();
}
