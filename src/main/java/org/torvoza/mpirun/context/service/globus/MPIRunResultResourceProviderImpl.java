/*
 * Adapts request and response stub objects to one MPIRunResultResourceImpl delegate. Each public
 * method takes the resource reference out of its request, calls the delegate method of the same
 * name, and wraps the result in a new response object. The delegate is created once in the
 * constructor, and every call on this instance goes to it.
 */
package org.torvoza.mpirun.context.service.globus;

import java.rmi.RemoteException;

import org.torvoza.mpirun.context.service.MPIRunResultResourceImpl;
import org.torvoza.mpirun.context.stubs.GetDirRequest;
import org.torvoza.mpirun.context.stubs.GetDirResponse;
import org.torvoza.mpirun.context.stubs.GetFileRequest;
import org.torvoza.mpirun.context.stubs.GetFileResponse;
import org.torvoza.mpirun.context.stubs.GetFilesRequest;
import org.torvoza.mpirun.context.stubs.GetFilesResponse;
import org.torvoza.mpirun.context.stubs.GetStatusRequest;
import org.torvoza.mpirun.context.stubs.GetStatusResponse;
import org.torvoza.mpirun.context.stubs.KillProcessRequest;
import org.torvoza.mpirun.context.stubs.KillProcessResponse;

public class MPIRunResultResourceProviderImpl{
	
	/**
	 * Package-private and never reassigned here, so every operation on this provider goes to the
	 * same delegate.
	 */
	MPIRunResultResourceImpl impl;
	
    public MPIRunResultResourceProviderImpl() throws RemoteException {
		impl = new MPIRunResultResourceImpl();
	}

	public GetStatusResponse getStatus(GetStatusRequest params) throws RemoteException {
        GetStatusResponse boxedResult = new GetStatusResponse();
        // The chained getters run before the delegate, so a null request or null reference fails
        // with NullPointerException and no status lookup happens.
        boxedResult.setResponse(impl.getStatus(params.getResReference().getMPIRunResultResourceReference()));
        return boxedResult;
    }
    
	public GetDirResponse getDir(GetDirRequest params) throws RemoteException {
        GetDirResponse boxedResult = new GetDirResponse();
        boxedResult.setResponse(impl.getDir(params.getResReference().getMPIRunResultResourceReference()));
        return boxedResult;
    }
    
	public KillProcessResponse killProcess(KillProcessRequest params) throws RemoteException {
        KillProcessResponse boxedResult = new KillProcessResponse();
        boxedResult.setResponse(impl.killProcess(params.getResReference().getMPIRunResultResourceReference()));
        return boxedResult;
    }
    
	public GetFilesResponse getFiles(GetFilesRequest params) throws RemoteException {
        GetFilesResponse boxedResult = new GetFilesResponse();
        boxedResult.setResponse(impl.getFiles(params.getResReference().getMPIRunResultResourceReference()));
        return boxedResult;
    }
    
	public GetFileResponse getFile(GetFileRequest params) throws RemoteException {
        GetFileResponse boxedResult = new GetFileResponse();
        // getFile is the only operation that passes a second argument, the filename from the
        // request, along with the resource reference.
        boxedResult.setResponse(impl.getFile(params.getResReference().getMPIRunResultResourceReference(), params.getFilename()));
        return boxedResult;
    }
    
}
