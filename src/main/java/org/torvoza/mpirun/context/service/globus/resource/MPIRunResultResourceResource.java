package org.torvoza.mpirun.context.service.globus.resource;

/**
 * Implements the resource part of the service; the resource property accessors
 * are inherited from the base class.
 */
public class MPIRunResultResourceResource extends MPIRunResultResourceResourceBase {

}
