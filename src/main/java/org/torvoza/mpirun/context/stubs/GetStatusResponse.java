/*
 * Answer of getStatus: a String; Container polls until it starts with "Finished".
 */
package org.torvoza.mpirun.context.stubs;

public class GetStatusResponse extends Response<String> {

}
