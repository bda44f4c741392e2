// Stand-in for Globus WS Core's Resource: what a resource home keeps.
package org.globus.wsrf;

public interface Resource {
}
