/*
 * Adapts three request/response web-service operations to MPIRunImpl: each method unpacks the
 * arguments, input file names and input files from its request, passes them to the matching
 * MPIRunImpl method, and wraps the returned result resource reference in a new response.
 */
package org.torvoza.mpirun.service.globus;

import java.rmi.RemoteException;

import org.torvoza.mpirun.service.MPIRunImpl;
import org.torvoza.mpirun.stubs.MpirunBLOCKRequest;
import org.torvoza.mpirun.stubs.MpirunBLOCKResponse;
import org.torvoza.mpirun.stubs.MpirunGRAMRequest;
import org.torvoza.mpirun.stubs.MpirunGRAMResponse;
import org.torvoza.mpirun.stubs.MpirunRequest;
import org.torvoza.mpirun.stubs.MpirunResponse;

public class MPIRunProviderImpl {
	
	/**
	 * Created once in the constructor and shared by all three operations, so any state it keeps is
	 * common to every call through this provider.
	 */
	MPIRunImpl impl;
	
	public MPIRunProviderImpl() throws RemoteException {
		impl = new MPIRunImpl();
	}
	
	public MpirunResponse mpirun(MpirunRequest params) throws RemoteException {
		MpirunResponse boxedResult = new MpirunResponse();
		// If the call throws, the exception propagates and the fresh response is discarded.
		boxedResult.setMPIRunResultResourceReference(impl.mpirun(params.getArguments(), params.getInputFileNames(), params.getInputFiles()));
		return boxedResult;
	}
	
	public MpirunBLOCKResponse mpirunBLOCK(MpirunBLOCKRequest params) throws RemoteException {
		MpirunBLOCKResponse boxedResult = new MpirunBLOCKResponse();
		boxedResult.setMPIRunResultResourceReference(impl.mpirunBLOCK(params.getArguments(), params.getInputFileNames(), params.getInputFiles()));
		return boxedResult;
	}
	
	public MpirunGRAMResponse mpirunGRAM(MpirunGRAMRequest params) throws RemoteException {
		MpirunGRAMResponse boxedResult = new MpirunGRAMResponse();
		boxedResult.setMPIRunResultResourceReference(impl.mpirunGRAM(params.getArguments(), params.getInputFileNames(), params.getInputFiles()));
		return boxedResult;
	}
	
}
