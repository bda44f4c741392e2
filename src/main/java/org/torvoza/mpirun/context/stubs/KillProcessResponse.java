/*
 * Response whose single value is a Boolean, fixed by its type argument.
 */
package org.torvoza.mpirun.context.stubs;

public class KillProcessResponse extends Response<Boolean> {

}
