// Stand-in for Globus WS Core's ResourceException.
package org.globus.wsrf;

public class ResourceException extends Exception {

	public ResourceException(String message) {
		super(message);
	}
}
