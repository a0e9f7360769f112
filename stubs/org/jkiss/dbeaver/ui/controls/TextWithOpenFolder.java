// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.ui.controls;

import org.eclipse.swt.widgets.Composite;

public class TextWithOpenFolder extends TextWithOpen {
	public TextWithOpenFolder(Composite parent, String title) {
		super(parent);
	}
}
