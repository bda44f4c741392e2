/*
 * Carries a run's argument string and its input files, given as two parallel arrays.
 */
package org.torvoza.mpirun.stubs;

/**
 * Request of mpirun; those of mpirunBLOCK and mpirunGRAM extend it.
 */
public class MpirunRequest {

	private String arguments;
	/**
	 * Index i pairs a file name with the bytes at index i of inputFiles; Container fills both from
	 * one list of paths.
	 */
	private String[] inputFileNames;
	private byte[][] inputFiles;

	public MpirunRequest(String arguments, String[] inputFileNames, byte[][] inputFiles) {
		this.arguments = arguments;
		this.inputFileNames = inputFileNames;
		this.inputFiles = inputFiles;
	}

	public String getArguments() {
		return arguments;
	}

	public String[] getInputFileNames() {
		return inputFileNames;
	}

	public byte[][] getInputFiles() {
		return inputFiles;
	}

}
