/*
 * Reports on and controls jobs stored as result resources, given a client's endpoint reference.
 * getStatus, getDir and killProcess each rebuild a resource key from the reference and look up the
 * resource through the inherited resource home. They then work on either a GRAM job or a local
 * Process, depending on the resource's rave type. getFiles and getFile first resolve the job's
 * directory through getDir, so a failed lookup there makes both return null. Lookup errors are
 * printed and turned into null or false rather than thrown.
 */
package org.torvoza.mpirun.context.service;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Base64;
import org.apache.axis.message.addressing.ReferencePropertiesType;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceBase;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceHome;
import org.torvoza.mpirun.context.stubs.types.MPIRunResultResourceReference;
import org.globus.exec.client.GramJob;
import org.globus.exec.generated.StateEnumeration;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.SimpleResourceKey;

public class MPIRunResultResourceImpl extends MPIRunResultResourceImplBase {
	
    public MPIRunResultResourceImpl() throws RemoteException {
    	super();
    }

    /**
     * Returns null if the resource cannot be found; otherwise the result is a status string whose
     * format depends on how the job runs.
     */
    public String getStatus(MPIRunResultResourceReference resReference) throws RemoteException {
    	Process process = null;
    	GramJob job = null;
    	// Placeholder only; the catch block returns before this value could be used for branching.
    	int raveType = 99;
    	
    	try {
    		
    		// Only the first reference property is read, so the key must be the first property in
    		// the endpoint reference; its namespace and local name form the key type and its value
    		// the key value.
    		ReferencePropertiesType referenceProperties = 
    			resReference.getEndpointReference().getProperties();

    		// We can't cast encoded resource key - need to re-create
    		ResourceKey rk = new SimpleResourceKey(
    				new QName(referenceProperties.get_any()[0].getNamespaceURI(),
    						  referenceProperties.get_any()[0].getName()),
    						  referenceProperties.get_any()[0].getValue());
    		
            MPIRunResultResourceResourceHome rh = getResourceHome();
            MPIRunResultResourceResourceBase resource = rh.getResource(rk);
            
            raveType = resource.getRaveType();
            // rave type 3 runs through GRAM, others as a local process
            if (raveType == 3) 
            	job = resource.getJob();
            else
               	process = resource.getProcess();
        	
        }
        catch(Exception e) {
        	System.out.println("(ResultResourceImpl) Error getting Status" + e);
        	return null;
        }
        
    	if (raveType == 3) {
    		// GRAM jobs in Done or Failed state give "Finished:" followed by the exit code, with
    		// no space; any other state gives "State: " plus the state's value.
    		if (job.getState().equals(StateEnumeration.Done) ||
    			job.getState().equals(StateEnumeration.Failed))
    			return "Finished:" + job.getExitCode();
    		else
    			return "State: " + job.getState().getValue();
    	}
    	else {
    		int exitCode;
    		try {
	    		// exitValue throws IllegalThreadStateException while the process has not ended, so
	    		// that exception is read as "Running" rather than an error.
	    		exitCode = process.exitValue();
    		}
	        catch(IllegalThreadStateException itse) {
	        	System.out.println("(ResultResourceImpl) getStatus - IllegalThreadState (means process is still running) " + itse);
	        	return "Running";
	        }
	        // A local process that ended with code 2 gives "Finished: 2", with a space, unlike the
	        // GRAM form.
	        return "Finished: " + exitCode;
        }
    }

    
    public String getDir(MPIRunResultResourceReference resReference) throws RemoteException {
    	try {
    		
    		ReferencePropertiesType referenceProperties = 
    			resReference.getEndpointReference().getProperties();

    		// We can't cast encoded resource key - need to re-create
    		ResourceKey rk = new SimpleResourceKey(
    				new QName(referenceProperties.get_any()[0].getNamespaceURI(),
    						  referenceProperties.get_any()[0].getName()),
    						  referenceProperties.get_any()[0].getValue());
    		
            MPIRunResultResourceResourceHome rh = getResourceHome();
            MPIRunResultResourceResourceBase resource = rh.getResource(rk);
            
            // Gives the absolute path of the resource's working directory, which getFiles and
            // getFile rely on; any lookup failure becomes null.
            return resource.getDir().getAbsolutePath();

        }
        catch(Exception e) {
        	System.out.println("(ResultResourceImpl) Error getDir " + e);
	        return null;
        }
    }

    
    public boolean killProcess(MPIRunResultResourceReference resReference) throws RemoteException {
    	try {
    		ReferencePropertiesType referenceProperties = 
    			resReference.getEndpointReference().getProperties();

    		// We can't cast encoded resource key - need to re-create
    		ResourceKey rk = new SimpleResourceKey(
    				new QName(referenceProperties.get_any()[0].getNamespaceURI(),
    						  referenceProperties.get_any()[0].getName()),
    						  referenceProperties.get_any()[0].getValue());
    		
            MPIRunResultResourceResourceHome rh = getResourceHome();
            MPIRunResultResourceResourceBase resource = rh.getResource(rk);
            
            // Uses the same rave-type split as getStatus, so GRAM jobs are destroyed through the
            // job and others through the local process.
            if (resource.getRaveType() == 3)
            	resource.getJob().destroy();
            else
            	resource.getProcess().destroy();

            // True only means destroy was called without an exception, including a failed resource
            // lookup.
            return true;
        }
        catch(Exception e) {
        	System.out.println("(ResultResourceImpl) Error killProcess" + e);
	        return false;
        }    	
    }

    
    public String[] getFiles(MPIRunResultResourceReference resReference) throws RemoteException {
    	String directory = getDir(resReference);
    	if (directory == null)
    		return null;
    	
    	File dir = new File(directory);

        // Returns bare entry names rather than paths; File.list gives null if the path is not a
        // readable directory.
        return dir.list();
    }

    
    public byte[] getFile(MPIRunResultResourceReference resReference, String filename) throws RemoteException {
    	byte[] data = null;
    	
    	String directory = getDir(resReference);
    	if (directory == null)
    		return null;

    	try {
   			int numBytes = 0;
   			int totalBytes = 0;
   			int attempts = 0;
   			byte[] bytes = null;
   			String dataString;
   			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
   			  			
   			// Only the last name component of the request is kept, so "../x" or "a/x" both resolve
   			// to "x" inside the job directory.
   			File file = new File(directory + "/" + new File(filename).getName());
  			FileInputStream stream = new FileInputStream(file);
    			
    		// read until no more data has arrived after several short waits
    		while(true) {
    			// Polls available() instead of reading to end of stream, so data still being
    			// written can be picked up during the waits.
    			numBytes = stream.available();
    			if (numBytes == 0) {
    				// attempts counts every empty poll over the whole read and is never reset, so
    				// the loop sleeps 100 ms five times in total and stops on the sixth empty
    				// poll.
    				if (attempts++ == 5) {
    					System.out.println("Got output data of " + totalBytes + " bytes");
    					stream.close();
    					// The returned bytes are the Base64 text, not the raw file; 300 bytes of
    					// content become 400 characters.
    					dataString = Base64.encode(buffer.toByteArray());
  				   		System.out.println("Total output data size is " + totalBytes + " bytes");
  				   		System.out.println("Sending encoded output data of " + dataString.length() + " bytes");
  				   		data = dataString.getBytes();
  				   		break;
    				}
    				Thread.sleep(100);
    			}
    			else {
    				totalBytes += numBytes;
    				bytes = new byte[numBytes];
    				stream.read(bytes, 0, numBytes);
    				buffer.write(bytes, 0, numBytes);
    			}
   			}
 
   			return data;
    		
    	}
    	catch (Exception e) {
    		// Unlike the other methods, failures here are rethrown unchecked instead of returning
    		// null.
    		throw new RuntimeException ("getFile failed", e);
    	}

    }
}
