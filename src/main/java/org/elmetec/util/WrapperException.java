/*
 * An unchecked exception with no-argument and message constructors, so callers need not declare
 * it.
 */
package org.elmetec.util;

public class WrapperException extends RuntimeException {
	
	public WrapperException() {
		super();
	}

	public WrapperException(String message) {
		super(message);
	}
}
