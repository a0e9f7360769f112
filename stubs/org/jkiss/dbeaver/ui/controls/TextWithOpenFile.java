// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.ui.controls;

import org.eclipse.swt.widgets.Composite;

public class TextWithOpenFile extends TextWithOpen {
	public TextWithOpenFile(Composite parent, String title, String[] extensions) {
		super(parent);
	}
}
