// Stand-in for the Globus container (the host), not rebuilt: deploy() binds the resource homes in JNDI as
// the services' configuration would, enter(service) makes the current Axis message a call to that service,
// and main runs one operation: <mpirun|mpirunBLOCK|mpirunGRAM> "<arguments>" [input file ...]
package container;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.axis.MessageContext;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.encoding.Base64;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.server.AxisServer;
import org.torvoza.mpirun.context.common.MPIRunResultResourceConstants;
import org.torvoza.mpirun.context.service.globus.MPIRunResultResourceProviderImpl;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResource;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceHome;
import org.torvoza.mpirun.context.stubs.*;
import org.torvoza.mpirun.context.stubs.GetDirRequest.ResReference;
import org.torvoza.mpirun.service.globus.MPIRunProviderImpl;
import org.torvoza.mpirun.service.globus.resource.MPIRunResource;
import org.torvoza.mpirun.service.globus.resource.MPIRunResourceHome;
import org.torvoza.mpirun.stubs.MpirunResponse;

public class Container extends AxisServer {

	private static final SimpleProvider SERVICES = new SimpleProvider();
	private static final Container ENGINE = new Container();

	private Container() {
		super(SERVICES);
	}

	public static void deploy() throws Exception {
		SERVICES.deployService("MPIRun", new SOAPService());
		SERVICES.deployService("MPIRunResultResource", new SOAPService());
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		MPIRunResultResourceResourceHome results = new MPIRunResultResourceResourceHome();
		results.setResourceClass(MPIRunResultResourceResource.class.getName());
		results.setResourceKeyName(MPIRunResultResourceConstants.RESOURCE_KEY);
		MPIRunResourceHome runs = new MPIRunResourceHome();
		runs.setResourceClass(MPIRunResource.class.getName());
		Context jndi = new InitialContext();
		jndi.bind("java:comp/env//services/MPIRunResultResource/home", results);
		jndi.bind("java:comp/env//services/MPIRun/mPIRunResultResourceHome", results);
		jndi.bind("java:comp/env//services/MPIRun/home", runs);
		jndi.bind("java:comp/env//services/MPIRunResultResource/mPIRunHome", runs);
	}

	public static void enter(String service) throws Exception {
		MessageContext ctx = new MessageContext(ENGINE);
		ctx.setTargetService(service);
		// transport.url is fixed to a localhost address for the named service, while in Axis it
		// comes from the URL the request arrived on.
		ctx.setProperty("transport.url", "http://localhost:8080/wsrf/services/" + service);
		// The context is only made current, so MessageContext.getCurrentContext() finds it; no
		// message goes through the Axis engine, which otherwise sets it while invoking a service.
		setCurrentMessageContext(ctx);
	}

	public static void main(String[] args) throws Exception {
		deploy();
		String[] names = new String[args.length - 2];
		byte[][] files = new byte[names.length][];
		for (int i = 0; i < names.length; i++) {
			names[i] = new File(args[i + 2]).getName();
			files[i] = Files.readAllBytes(new File(args[i + 2]).toPath());
		}
		Class<?> type = Class.forName("org.torvoza.mpirun.stubs.M" + args[0].substring(1) + "Request");
		enter("MPIRun");
		MpirunResponse response = (MpirunResponse) MPIRunProviderImpl.class.getMethod(args[0], type)
				.invoke(new MPIRunProviderImpl(), type.getConstructors()[0].newInstance(args[1], names, files));

		enter("MPIRunResultResource");
		MPIRunResultResourceProviderImpl results = new MPIRunResultResourceProviderImpl();
		ResReference ref = new ResReference(response.getMPIRunResultResourceReference());
		System.out.println("Directory: " + results.getDir(new GetDirRequest(ref)).getResponse());
		String status;
		while (!(status = results.getStatus(new GetStatusRequest(ref)).getResponse()).startsWith("Finished"))
			Thread.sleep(500);
		System.out.println("Status: " + status);
		System.out.println("Files: " + Arrays.toString(results.getFiles(new GetFilesRequest(ref)).getResponse()));
		byte[] output = results.getFile(new GetFileRequest(ref, "output")).getResponse();
		System.out.print("Output:\n" + new String(Base64.decode(new String(output))));
	}
}
