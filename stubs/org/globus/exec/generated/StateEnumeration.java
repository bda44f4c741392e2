// Stand-in for GRAM's StateEnumeration: the states the GramJob stand-in reaches.
package org.globus.exec.generated;

public class StateEnumeration {

	public static final StateEnumeration Active = new StateEnumeration("Active");
	public static final StateEnumeration Done = new StateEnumeration("Done");
	public static final StateEnumeration Failed = new StateEnumeration("Failed");

	private final String value;

	private StateEnumeration(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
