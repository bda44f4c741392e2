/*
 * Copies the caller's input files into a new temporary directory, registers a result resource that
 * records the run mode and that directory, and starts mpirun there either as a local process or as
 * a GRAM job. The three public operations only choose the mode passed to run. The returned
 * resource reference is what later calls use to find the process or job, its directory and its
 * output file. Any failure while preparing or starting the run is wrapped in a RemoteException.
 */
package org.torvoza.mpirun.service;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.MessageContext;
import org.globus.exec.client.GramJob;
import org.globus.exec.generated.JobDescriptionType;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceBase;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceHome;
import org.torvoza.mpirun.context.stubs.types.MPIRunResultResourceReference;

/**
 * Starts mpirun in a fresh working directory and hands back a reference to the result resource;
 * rave type 1 returns at once, 2 once the run has ended, 3 submits the run as a GRAM job.
 */
public class MPIRunImpl extends MPIRunImplBase {

	// addresses the Fork factory of the ManagedJobFactoryService
	private static final ResourceKey FORK_FACTORY = new SimpleResourceKey(
			new QName("http://www.globus.org/namespaces/2004/10/gram/job", "ResourceID"), "Fork");

	public MPIRunImpl() throws RemoteException {
		super();
	}

	public MPIRunResultResourceReference mpirun(String arguments, String[] inputFileNames, byte[][] inputFiles) throws RemoteException {
		return run(1, arguments, inputFileNames, inputFiles);
	}

	public MPIRunResultResourceReference mpirunBLOCK(String arguments, String[] inputFileNames, byte[][] inputFiles) throws RemoteException {
		return run(2, arguments, inputFileNames, inputFiles);
	}

	public MPIRunResultResourceReference mpirunGRAM(String arguments, String[] inputFileNames, byte[][] inputFiles) throws RemoteException {
		return run(3, arguments, inputFileNames, inputFiles);
	}

	/**
	 * The resource gets its type and directory before the run starts, so the reference handed back
	 * points at a resource that already knows where the output lands.
	 */
	private MPIRunResultResourceReference run(int raveType, String arguments, String[] inputFileNames, byte[][] inputFiles) throws RemoteException {
		try {
			File dir = Files.createTempDirectory("mpirun").toFile();
			for (int i = 0; i < inputFileNames.length; i++)
				Files.write(new File(dir, new File(inputFileNames[i]).getName()).toPath(), inputFiles[i]);
			File output = new File(dir, "output");

			MPIRunResultResourceResourceHome home = getMPIRunResultResourceResourceHome();
			ResourceKey key = home.createResource();
			MPIRunResultResourceResourceBase resource = home.getResource(key);
			resource.setRaveType(raveType);
			resource.setDir(dir);

			if (raveType == 3) {
				JobDescriptionType description = new JobDescriptionType();
				description.setExecutable("mpirun");
				// Arguments are trimmed before splitting so leading blanks give no empty first
				// argument; "-np 1 cat in.txt" becomes four arguments.
				description.setArgument(arguments.trim().split("\\s+"));
				description.setDirectory(dir.getAbsolutePath());
				description.setStdout(output.getAbsolutePath());
				description.setStderr(output.getAbsolutePath());
				String url = (String) MessageContext.getCurrentContext().getProperty("transport.url");
				// The factory address comes from this service's own transport URL by swapping its
				// last path segment, so a URL ending in /MPIRun becomes one ending in
				// /ManagedJobFactoryService.
				url = url.substring(0, url.lastIndexOf('/') + 1) + "ManagedJobFactoryService";
				GramJob job = new GramJob(description);
				job.submit(AddressingUtils.createEndpointReference(url, FORK_FACTORY));
				resource.setJob(job);
			}
			else {
				// Standard error is merged into the same output file, matching the GRAM branch,
				// which sends both streams there.
				Process process = new ProcessBuilder(("mpirun " + arguments).split("\\s+")).directory(dir)
						.redirectErrorStream(true).redirectOutput(output).start();
				resource.setProcess(process);
				// Only type 2 waits here, so the reference is returned after the process exits.
				if (raveType == 2)
					process.waitFor();
			}
			return home.getResourceReference(key);
		}
		catch (Exception e) {
			throw new RemoteException("(MPIRunImpl) Error starting mpirun", e);
		}
	}

}
