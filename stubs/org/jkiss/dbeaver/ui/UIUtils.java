// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class UIUtils {
	public static void createControlLabel(Composite parent, String label) {
		new Label(parent, SWT.NONE).setText(label);
	}

	public static Text createLabelText(Composite parent, String label, String message, int style) {
		createControlLabel(parent, label);
		Text text = new Text(parent, style);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The stub shows this argument only as a hint, whereas DBeaver's UIUtils fills it in as
		// the text.
		text.setMessage(message);
		return text;
	}
}
