package org.torvoza.mpirun.stubs;

import org.torvoza.mpirun.context.stubs.types.MPIRunResultResourceReference;

/**
 * Response of mpirun; those of mpirunBLOCK and mpirunGRAM extend it.
 */
public class MpirunResponse {

	private MPIRunResultResourceReference reference;

	public MPIRunResultResourceReference getMPIRunResultResourceReference() {
		return reference;
	}

	public void setMPIRunResultResourceReference(MPIRunResultResourceReference reference) {
		this.reference = reference;
	}

}
