package org.torvoza.mpirun.service.globus.resource;

/**
 * This class is considered to be a stateful "Resource" which is part of the
 * factory-created WS-Resource pattern (a GTK concept).
 */
public class MPIRunResource extends MPIRunResourceBase {

}
