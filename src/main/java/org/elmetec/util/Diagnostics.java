/*
 * A private constructor blocks outside instantiation; callers use the static Assert method.
 */
package org.elmetec.util;

public class Diagnostics {
	private Diagnostics() {
	}
	
	public static void Assert(boolean condition, String message) {
	}
}
