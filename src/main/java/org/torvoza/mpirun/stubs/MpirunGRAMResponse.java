/*
 * Response of mpirunGRAM; like MpirunResponse, it carries a result resource reference.
 */
package org.torvoza.mpirun.stubs;

public class MpirunGRAMResponse extends MpirunResponse {

}
