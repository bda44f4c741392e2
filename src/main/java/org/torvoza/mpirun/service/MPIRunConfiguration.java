package org.torvoza.mpirun.service;

/**
 * The service's configuration: it reads no settings yet.
 */
public class MPIRunConfiguration {

	public static MPIRunConfiguration getConfiguration() {
		return new MPIRunConfiguration();
	}

}
