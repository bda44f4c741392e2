// Stand-in for GRAM's GramJob (GRAM commands other machines): submitting runs the job
// description on this machine, as GRAM's Fork factory does.
package org.globus.exec.client;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.exec.generated.JobDescriptionType;
import org.globus.exec.generated.StateEnumeration;

public class GramJob {

	private final JobDescriptionType description;
	private Process process;

	public GramJob(JobDescriptionType description) {
		this.description = description;
	}

	/**
	 * factoryEndpoint is ignored here, whereas GRAM's GramJob submits the job to the factory
	 * service it addresses.
	 */
	public void submit(EndpointReferenceType factoryEndpoint) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(description.getArgument()));
		command.add(0, description.getExecutable());
		process = new ProcessBuilder(command).directory(new File(description.getDirectory()))
				.redirectOutput(Redirect.appendTo(new File(description.getStdout())))
				.redirectError(Redirect.appendTo(new File(description.getStderr()))).start();
	}

	public StateEnumeration getState() {
		if (process.isAlive())
			return StateEnumeration.Active;
		return process.exitValue() == 0 ? StateEnumeration.Done : StateEnumeration.Failed;
	}

	public int getExitCode() {
		return process.exitValue();
	}

	public void destroy() {
		process.destroy();
	}
}
