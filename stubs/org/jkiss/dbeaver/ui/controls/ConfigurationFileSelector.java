// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.ui.controls;

import org.eclipse.swt.widgets.Composite;

public class ConfigurationFileSelector extends TextWithOpen {
	public ConfigurationFileSelector(Composite parent, String title, String[] extensions, boolean option) {
		super(parent);
	}
}
