package org.torvoza.mpirun.service.globus.resource;

import org.globus.wsrf.Resource;

/**
 * The MPIRun service's own resource; it holds no state, each run's state is kept by a result resource.
 */
public abstract class MPIRunResourceBase implements Resource {

}
