// Stand-in for Globus WS Core's ResourceHome: what the container binds in JNDI.
package org.globus.wsrf;

public interface ResourceHome {
}
