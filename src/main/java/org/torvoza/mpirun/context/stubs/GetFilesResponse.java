/*
 * Answer of getFiles: a String array, which Container prints as the run's file list.
 */
package org.torvoza.mpirun.context.stubs;

public class GetFilesResponse extends Response<String[]> {

}
