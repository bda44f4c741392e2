package org.torvoza.mpirun.context.stubs;

/**
 * What an operation on a result resource answers; each response type fixes its type.
 */
public class Response<T> {

	private T response;

	public T getResponse() {
		return response;
	}

	public void setResponse(T response) {
		this.response = response;
	}

}
