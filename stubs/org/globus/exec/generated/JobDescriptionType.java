// Stand-in for GRAM's JobDescriptionType: what to run, where, and where its output goes.
package org.globus.exec.generated;

/**
 * Five fields only; GRAM's JobDescriptionType also has more, such as count.
 */
public class JobDescriptionType {

	private String executable;
	private String[] argument;
	private String directory;
	private String stdout;
	private String stderr;

	public String getExecutable() {
		return executable;
	}

	public void setExecutable(String executable) {
		this.executable = executable;
	}

	public String[] getArgument() {
		return argument;
	}

	public void setArgument(String[] argument) {
		this.argument = argument;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getStdout() {
		return stdout;
	}

	public void setStdout(String stdout) {
		this.stdout = stdout;
	}

	public String getStderr() {
		return stderr;
	}

	public void setStderr(String stderr) {
		this.stderr = stderr;
	}
}
