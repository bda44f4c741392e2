/*
 * Answer of getFile: bytes that Container treats as Base64 text and decodes before printing.
 */
package org.torvoza.mpirun.context.stubs;

public class GetFileResponse extends Response<byte[]> {

}
