/*
 * Integration tests that deploy the service into a test container, call the three mpirun
 * operations, and query the returned result resource for status, directory, files and kill. Each
 * helper switches the container to the service it addresses before building a provider. ref must
 * therefore run before status, file or killProcess, and it stores the result provider in the
 * shared results field. Status text differs by mode: local runs report "Finished: n" with a space,
 * and GRAM runs report "Finished:n" without one.
 */
package org.torvoza.mpirun;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.Arrays;
import java.util.Base64;

import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.torvoza.mpirun.context.common.MPIRunResultResourceConstants;
import org.torvoza.mpirun.context.service.globus.MPIRunResultResourceProviderImpl;
import org.torvoza.mpirun.context.stubs.*;
import org.torvoza.mpirun.context.stubs.GetDirRequest.ResReference;
import org.torvoza.mpirun.context.stubs.types.MPIRunResultResourceReference;
import org.torvoza.mpirun.service.globus.MPIRunProviderImpl;
import org.torvoza.mpirun.stubs.*;

import container.Container;

public class MPIRunTest {

	private static final String[] NAMES = { "in.txt" };
	private static final byte[][] FILES = { "data\n".getBytes() };
	/**
	 * Replaced by each call to ref; every later helper in a test uses the provider stored here.
	 */
	private MPIRunResultResourceProviderImpl results;

	@BeforeClass
	public static void deploy() throws Exception {
		Container.deploy();
	}

	private static MPIRunProviderImpl service() throws Exception {
		// Selects the container service that the provider created next will talk to.
		Container.enter("MPIRun");
		return new MPIRunProviderImpl();
	}

	private ResReference ref(MPIRunResultResourceReference reference) throws Exception {
		Container.enter("MPIRunResultResource");
		results = new MPIRunResultResourceProviderImpl();
		return new ResReference(reference);
	}

	private String status(ResReference ref) throws Exception {
		return results.getStatus(new GetStatusRequest(ref)).getResponse();
	}

	private String finished(ResReference ref) throws Exception {
		// Polls every 100 ms up to 300 times, about 30 seconds, then returns whatever the status
		// is, even if the run has not finished.
		for (int i = 0; i < 300 && !status(ref).startsWith("Finished"); i++)
			Thread.sleep(100);
		return status(ref);
	}

	private String file(ResReference ref, String name) throws Exception {
		// getFile answers with Base64 text, which is decoded here back to the file's bytes.
		return new String(Base64.getDecoder().decode(results.getFile(new GetFileRequest(ref, name)).getResponse()));
	}

	@Test
	public void mpirunReturnsAtOnceAndKillProcessEndsTheRun() throws Exception {
		// sleep 30 keeps the run alive long enough to see Running and then kill it; a killed run
		// must report a non-zero exit code.
		ResReference ref = ref(service().mpirun(new MpirunRequest("-np 1 sleep 30", NAMES, FILES)).getMPIRunResultResourceReference());
		assertEquals("Running", status(ref));
		assertTrue(results.killProcess(new KillProcessRequest(ref)).getResponse());
		assertTrue(finished(ref).matches("Finished: [1-9][0-9]*"));
	}

	@Test
	public void mpirunBLOCKReturnsOnceTheRunHasEnded() throws Exception {
		// With -np 2 each of the two ranks prints in.txt once, which gives the doubled content.
		ResReference ref = ref(service().mpirunBLOCK(new MpirunBLOCKRequest("-np 2 cat in.txt", NAMES, FILES)).getMPIRunResultResourceReference());
		assertEquals("Finished: 0", status(ref));
		String[] files = results.getFiles(new GetFilesRequest(ref)).getResponse();
		Arrays.sort(files);
		assertArrayEquals(new String[] { "in.txt", "output" }, files);
		assertEquals("data\ndata\n", file(ref, "output"));
	}

	@Test
	public void getFileAnswersTheNamedFile() throws Exception {
		// The "../" prefix is dropped when the file is written, so the input lands inside the run
		// directory as in.txt.
		ResReference ref = ref(service().mpirunBLOCK(new MpirunBLOCKRequest("-np 1 true", new String[] { "../in.txt" }, FILES)).getMPIRunResultResourceReference());
		Path in = Paths.get(results.getDir(new GetDirRequest(ref)).getResponse(), "in.txt");
		// A background thread appends a second copy after 200 ms; the assertion below expects both
		// copies in the answer.
		new Thread(() -> { try { Thread.sleep(200); Files.write(in, FILES[0], StandardOpenOption.APPEND); } catch (Exception e) { } }).start();
		assertEquals("data\ndata\n", file(ref, "in.txt"));
		// A name that does not exist and one that climbs out of the run directory to a real
		// temporary file must both fail with the same message.
		for (String name : new String[] { "missing", "../" + File.createTempFile("outside", "").getName() })
			try {
				file(ref, name);
				fail(name);
			}
			catch (RuntimeException e) {
				assertEquals("getFile failed", e.getMessage());
			}
	}

	@Test
	public void mpirunGRAMRunsTheJobInTheDirectory() throws Exception {
		ResReference ref = ref(service().mpirunGRAM(new MpirunGRAMRequest("-np 1 cat in.txt", NAMES, FILES)).getMPIRunResultResourceReference());
		assertEquals("Finished:0", finished(ref));
		assertEquals("data\n", file(ref, "output"));
	}

	@Test
	public void killProcessEndsTheGramJob() throws Exception {
		ResReference ref = ref(service().mpirunGRAM(new MpirunGRAMRequest("-np 1 sleep 30", NAMES, FILES)).getMPIRunResultResourceReference());
		// While it runs, a GRAM job reports its state as "State: ...", not "Running".
		assertEquals("State: Active", status(ref));
		assertTrue(results.killProcess(new KillProcessRequest(ref)).getResponse());
		assertTrue(finished(ref).matches("Finished:[1-9][0-9]*"));
	}

	@Test
	public void unknownReferenceAnswersNullAndFalse() throws Exception {
		MPIRunResultResourceReference unknown = new MPIRunResultResourceReference();
		// The key value "none" belongs to no created resource, so every query must answer null and
		// kill must answer false.
		unknown.setEndpointReference(AddressingUtils.createEndpointReference("MPIRunResultResource", new SimpleResourceKey(MPIRunResultResourceConstants.RESOURCE_KEY, "none")));
		ResReference ref = ref(unknown);
		assertNull(status(ref));
		assertNull(results.getDir(new GetDirRequest(ref)).getResponse());
		assertNull(results.getFiles(new GetFilesRequest(ref)).getResponse());
		assertNull(results.getFile(new GetFileRequest(ref, "output")).getResponse());
		assertFalse(results.killProcess(new KillProcessRequest(ref)).getResponse());
	}

}
