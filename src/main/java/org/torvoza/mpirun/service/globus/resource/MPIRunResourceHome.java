/*
 * Home keeping the MPIRun service's own resources; it adds nothing to ResourceHomeImpl.
 */
package org.torvoza.mpirun.service.globus.resource;

import org.globus.wsrf.impl.ResourceHomeImpl;

public class MPIRunResourceHome extends ResourceHomeImpl {

}
