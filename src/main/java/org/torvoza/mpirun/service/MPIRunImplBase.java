/*
 * Base of the MPIRun service implementation, giving it the result resource home found through
 * JNDI.
 */
package org.torvoza.mpirun.service;

import java.rmi.RemoteException;

import javax.naming.InitialContext;

import org.apache.axis.MessageContext;
import org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceHome;

public abstract class MPIRunImplBase {

	public MPIRunImplBase() throws RemoteException {

	}

	/**
	 * Works only while an Axis message is current; for target service "MPIRun" it looks up
	 * java:comp/env//services/MPIRun/mPIRunResultResourceHome.
	 */
	public MPIRunResultResourceResourceHome getMPIRunResultResourceResourceHome() throws Exception {
		// find the result resource home via jndi lookup
		String jndiName = "java:comp/env//services/" + MessageContext.getCurrentContext().getTargetService()
				+ "/mPIRunResultResourceHome";
		return (MPIRunResultResourceResourceHome) new InitialContext().lookup(jndiName);
	}

}
