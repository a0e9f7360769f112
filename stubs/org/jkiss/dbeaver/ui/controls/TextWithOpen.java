// Stand-in for the host workbench's class of this name.
package org.jkiss.dbeaver.ui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class TextWithOpen extends Composite {
	private final Text text;

	public TextWithOpen(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		// Holds only the text, without the open button of the host's control.
		text = new Text(this, SWT.BORDER);
	}

	public Text getTextControl() {
		return text;
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String value) {
		text.setText(value);
	}
}
