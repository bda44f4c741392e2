/*
 * Request of getStatus, carrying only the result resource reference and nothing more.
 */
package org.torvoza.mpirun.context.stubs;

public class GetStatusRequest extends GetDirRequest {

	public GetStatusRequest(ResReference resReference) {
		super(resReference);
	}

}
