// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

public interface DBPDataSourceContainer {
	DBPConnectionConfiguration getConnectionConfiguration();
}
