package org.torvoza.mpirun.context.stubs;

/**
 * The result resource's resource properties: it publishes none.
 */
public class MPIRunResultResourceResourceProperties {

}
