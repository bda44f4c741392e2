/*
 * Request of getFile: a result resource reference plus the name of the file wanted, such as
 * "output" in Container.
 */
package org.torvoza.mpirun.context.stubs;

public class GetFileRequest extends GetDirRequest {

	private String filename;

	public GetFileRequest(ResReference resReference, String filename) {
		super(resReference);
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

}
