// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.runtime;

public class DBWorkbench {
	public static boolean isDistributed() {
		return Boolean.getBoolean("workbench.distributed");
	}
}
