/*
 * Picks the web or the base configurator from the first argument, and seeds a connection
 * configuration's auth properties from the remaining key=value arguments. It then hosts the panel
 * in a two-column shell with Save and Reset buttons. The change listener re-checks isComplete to
 * enable Save. Save writes the panel into the configuration through the container lambda and
 * prints every auth property; Reset hands the same container back to the panel.
 */
package com.renritor.db.db2.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

/**
 * Plays the host workbench: shows the chosen panel over a connection configuration seeded from
 * the arguments [web] [key=value ...], and saves, resets and reports as the host would.
 */
public class Db2EntraAuthExample {

	/**
	 * Static so that the listener lambda, which is built before the button exists, can reach it
	 * once it is created.
	 */
	private static Button save;

	public static void main(String[] args) {
		boolean web = args.length > 0 && args[0].equals("web");
		Db2EntraAuthConfigurator configurator = web ? new Db2EntraWebAuthConfigurator() : new Db2EntraAuthConfigurator();
		DBPConnectionConfiguration configuration = new DBPConnectionConfiguration();
		// Starts after the "web" flag when it is present, so "web tenant=a" reads only "tenant=a".
		for (int i = web ? 1 : 0; i < args.length; i++) {
			// The limit of 2 keeps later '=' in the value: "scope=a=b" gives key scope and value
			// "a=b". An argument without '=' leaves one element, and then pair[1] throws.
			String[] pair = args[i].split("=", 2);
			configuration.setAuthProperty(pair[0], pair[1]);
		}
		DBPDataSourceContainer container = () -> configuration;
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout(2, false));
		// The host enables saving while the panel is complete.
		Runnable listener = () -> save.setEnabled(configurator.isComplete());
		configurator.createControl(shell, null, listener);
		save = new Button(shell, SWT.PUSH);
		save.setText("Save");
		save.addListener(SWT.Selection, e -> {
			configurator.saveSettings(container);
			configuration.getAuthProperties().forEach((key, value) -> System.out.println(key + "=" + value));
		});
		Button reset = new Button(shell, SWT.PUSH);
		reset.setText("Reset");
		reset.addListener(SWT.Selection, e -> configurator.resetSettings(container));
		configurator.loadSettings(container);
		// Run once by hand so that Save's first state matches the values just loaded.
		listener.run();
		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}
