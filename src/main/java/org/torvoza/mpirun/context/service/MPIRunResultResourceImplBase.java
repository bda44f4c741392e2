/*
 * Gives the service implementation access to configuration and to resource homes found through
 * JNDI. getResourceHome and getMPIRunResourceHome each look up the home bound under a fixed key
 * and cast it. The lookup reads the current Axis message context, so these methods only work while
 * a request is being handled.
 */
package org.torvoza.mpirun.context.service;

import java.rmi.RemoteException;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.axis.MessageContext;
import org.torvoza.mpirun.service.MPIRunConfiguration;
import org.globus.wsrf.ResourceHome;

public abstract class MPIRunResultResourceImplBase {
	
    public MPIRunResultResourceImplBase () throws RemoteException {

    }
    
  public MPIRunConfiguration getConfiguration() throws Exception {
    return MPIRunConfiguration.getConfiguration();  
  }  

  public org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceHome getResourceHome() throws Exception {
    return (org.torvoza.mpirun.context.service.globus.resource.MPIRunResultResourceResourceHome) getResourceHome("home");
  }

    public org.torvoza.mpirun.service.globus.resource.MPIRunResourceHome getMPIRunResourceHome() throws Exception {
	return (org.torvoza.mpirun.service.globus.resource.MPIRunResourceHome) getResourceHome("mPIRunHome");
  }





  protected ResourceHome getResourceHome(String resourceKey) throws Exception {

    // find the resource home via jndi lookup
    MessageContext ctx = MessageContext.getCurrentContext();
    ResourceHome resourceHome = null;

    String servicePath = ctx.getTargetService();
    // For target service "a/MPIRunResultResource" and key "home", this gives
    // "java:comp/env//services/a/MPIRunResultResource/home".
    String jndiName = "java:comp/env//services/" + servicePath + "/" + resourceKey;
    try {
        Context initialContext = new InitialContext();
        resourceHome = (ResourceHome) initialContext.lookup(jndiName);

    } catch (Exception e) {
       // Any naming or cast failure is wrapped, with the key added to the message.
       throw new Exception("Unable to instantiate resource home. : " + resourceKey, e);
    }
    return resourceHome;

  }


}
