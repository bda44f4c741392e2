package org.torvoza.mpirun.context.stubs;

import org.torvoza.mpirun.context.stubs.types.MPIRunResultResourceReference;

/**
 * Request of getDir; the other requests on a result resource extend it. ResReference wraps the reference.
 */
public class GetDirRequest {

	private ResReference resReference;

	public GetDirRequest(ResReference resReference) {
		this.resReference = resReference;
	}

	public ResReference getResReference() {
		return resReference;
	}

	public static class ResReference {

		private MPIRunResultResourceReference reference;

		public ResReference(MPIRunResultResourceReference reference) {
			this.reference = reference;
		}

		public MPIRunResultResourceReference getMPIRunResultResourceReference() {
			return reference;
		}
	}

}
