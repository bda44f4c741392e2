/*
 * Request of mpirunGRAM, taking the same three fields as MpirunRequest and adding none.
 */
package org.torvoza.mpirun.stubs;

public class MpirunGRAMRequest extends MpirunRequest {

	public MpirunGRAMRequest(String arguments, String[] inputFileNames, byte[][] inputFiles) {
		super(arguments, inputFileNames, inputFiles);
	}

}
