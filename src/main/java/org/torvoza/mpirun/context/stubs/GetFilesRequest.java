/*
 * Request of getFiles, carrying only the result resource reference and nothing more.
 */
package org.torvoza.mpirun.context.stubs;

public class GetFilesRequest extends GetDirRequest {

	public GetFilesRequest(ResReference resReference) {
		super(resReference);
	}

}
