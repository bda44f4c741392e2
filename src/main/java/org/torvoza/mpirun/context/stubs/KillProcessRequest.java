/*
 * Carries only a result resource reference, as GetStatusRequest does, with no further fields.
 */
package org.torvoza.mpirun.context.stubs;

public class KillProcessRequest extends GetDirRequest {

	public KillProcessRequest(ResReference resReference) {
		super(resReference);
	}

}
