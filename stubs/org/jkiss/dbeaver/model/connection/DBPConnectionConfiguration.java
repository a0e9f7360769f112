// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.model.connection;

import java.util.LinkedHashMap;
import java.util.Map;

public class DBPConnectionConfiguration {
	private final Map<String, String> authProperties = new LinkedHashMap<>();

	public String getAuthProperty(String name) {
		return authProperties.get(name);
	}

	public void setAuthProperty(String name, String value) {
		authProperties.put(name, value);
	}

	public Map<String, String> getAuthProperties() {
		return authProperties;
	}
}
