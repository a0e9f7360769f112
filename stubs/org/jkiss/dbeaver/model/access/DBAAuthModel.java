// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.model.access;

public interface DBAAuthModel<CREDENTIALS> {
}
