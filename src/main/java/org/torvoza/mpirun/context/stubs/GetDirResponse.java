/*
 * Answer of getDir; its response is one String, which Container prints as the directory.
 */
package org.torvoza.mpirun.context.stubs;

public class GetDirResponse extends Response<String> {

}
