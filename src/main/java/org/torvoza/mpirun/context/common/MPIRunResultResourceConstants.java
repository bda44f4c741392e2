/*
 * Names the result resource's XML namespace, the qualified name its resource keys carry, and the
 * name of its resource property set.
 */
package org.torvoza.mpirun.context.common;

import javax.xml.namespace.QName;

public interface MPIRunResultResourceConstants {

	String SERVICE_NS = "http://mpirun.torvoza.org/MPIRun/Context";

	QName RESOURCE_KEY = new QName(SERVICE_NS, "MPIRunResultResourceKey");

	QName RESOURCE_PROPERTY_SET = new QName(SERVICE_NS, "MPIRunResultResourceResourceProperties");

}
