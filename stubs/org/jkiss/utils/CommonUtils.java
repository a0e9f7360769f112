// Stand-in for the host workbench's class of this name.
package org.jkiss.utils;

public class CommonUtils {
	public static String notEmpty(String value) {
		return value == null ? "" : value;
	}
}
