/*
 * Response of mpirunBLOCK; like MpirunResponse, it carries a result resource reference.
 */
package org.torvoza.mpirun.stubs;

public class MpirunBLOCKResponse extends MpirunResponse {

}
