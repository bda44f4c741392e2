/*
 * Request of mpirunBLOCK, taking the same three fields as MpirunRequest and adding none.
 */
package org.torvoza.mpirun.stubs;

public class MpirunBLOCKRequest extends MpirunRequest {

	public MpirunBLOCKRequest(String arguments, String[] inputFileNames, byte[][] inputFiles) {
		super(arguments, inputFileNames, inputFiles);
	}

}
