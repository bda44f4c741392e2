package org.torvoza.mpirun.context.service.globus.resource;

import java.io.File;

import javax.xml.namespace.QName;

import org.globus.exec.client.GramJob;
import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceKey;

/**
 * The state of one run: its rave type (1 and 2 local, 3 GRAM), its working directory, and the
 * local process or the GRAM job that runs it.
 */
public abstract class MPIRunResultResourceResourceBase implements Resource {

	private ResourceKey resourceKey;
	private Object resourceBean;
	private int raveType;
	/**
	 * Made by Files.createTempDirectory; holds the input files and the output file.
	 */
	private File dir;
	/**
	 * Set for rave types 1 and 2 only; for type 3 only job is set, and the other stays null.
	 */
	private Process process;
	private GramJob job;

	public void setResourceKey(ResourceKey resourceKey) {
		this.resourceKey = resourceKey;
	}

	public void initialize(Object resourceBean, QName resourcePropertySet, Object id) {
		this.resourceBean = resourceBean;
	}

	public int getRaveType() {
		return raveType;
	}

	public void setRaveType(int raveType) {
		this.raveType = raveType;
	}

	public File getDir() {
		return dir;
	}

	public void setDir(File dir) {
		this.dir = dir;
	}

	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	public GramJob getJob() {
		return job;
	}

	public void setJob(GramJob job) {
		this.job = job;
	}

}
