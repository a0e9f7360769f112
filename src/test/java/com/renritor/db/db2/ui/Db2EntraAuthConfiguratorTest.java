/*
 * Drives both configurators in a real SWT shell through createControl, loadSettings, saveSettings,
 * resetSettings and isComplete. Results are read back from the shell's children and from the
 * shared configuration. JUnit builds a fresh instance per test, so each test gets its own shell,
 * configuration and change counter. The container lambda hands that same configuration to every
 * call. The helpers locate fields by walking the shell's children in creation order.
 */
package com.renritor.db.db2.ui;

import static com.renritor.db.db2.ui.DB2UIMessages.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.controls.*;
import org.junit.After;
import org.junit.Test;

public class Db2EntraAuthConfiguratorTest {

	// The keys of the web panel's fields, in the panel's order.
	private static final List<String> KEYS = List.of("tenant_id", "client_id", "client_secret", "scope", "ssl_certificate");

	private final Shell shell = new Shell(Display.getDefault());

	private final DBPConnectionConfiguration configuration = new DBPConnectionConfiguration();

	private final DBPDataSourceContainer container = () -> configuration;

	/**
	 * Counts calls of the change listener that open passes to createControl.
	 */
	private int changes;

	@After
	public void dispose() {
		shell.dispose();
		// DBWorkbench.isDistributed reads this property, so clearing it keeps one test's setting
		// from reaching later tests.
		System.clearProperty("workbench.distributed");
	}

	private Db2EntraAuthConfigurator open(Db2EntraAuthConfigurator configurator) {
		configurator.createControl(shell, null, () -> changes++);
		return configurator;
	}

	// The text control of each field in order, the certificate path last.
	private List<Text> fields() {
		// Labels are skipped, and a TextWithOpen is unwrapped to its inner Text. Every other child
		// is cast to Text, so any other control type would throw ClassCastException.
		return Arrays.stream(shell.getChildren()).filter(control -> !(control instanceof Label))
				.map(control -> control instanceof TextWithOpen file ? file.getTextControl() : (Text) control).toList();
	}

	private List<String> texts() {
		return fields().stream().map(Text::getText).toList();
	}

	/**
	 * Fills fields from the first onward; fields past the given values keep their text.
	 */
	private void type(String... values) {
		for (int i = 0; i < values.length; i++) {
			fields().get(i).setText(values[i]);
		}
	}

	/**
	 * index is the label's position among the shell's children, and the control right after it
	 * carries the tip. It also carries the hint message when it is a Text; any other control
	 * yields null.
	 */
	private void assertField(int index, String label, String message, String tip) {
		Control[] controls = shell.getChildren();
		assertEquals(label, ((Label) controls[index]).getText());
		assertEquals(tip, controls[index + 1].getToolTipText());
		assertEquals(message, controls[index + 1] instanceof Text text ? text.getMessage() : null);
	}

	@Test
	public void basePanelShowsTenantClientAndScopeAndEveryEditNotifies() {
		open(new Db2EntraAuthConfigurator());
		// Three label-and-field pairs give six children.
		assertEquals(6, shell.getChildren().length);
		assertField(0, db2_entra_tenant_id_label, db2_entra_tenant_id_message, db2_entra_tenant_id_tip);
		assertField(2, db2_entra_client_id_label, db2_entra_client_id_message, db2_entra_client_id_tip);
		assertField(4, db2_entra_scope_label, db2_entra_scope_message, db2_entra_scope_tip);
		type("t", "c", "s");
		// Each setText fires the listener once, so three typed fields count 3.
		assertEquals(3, changes);
	}

	@Test
	public void webPanelAddsMaskedSecretAndCertificateControlOfTheWorkbench() {
		open(new Db2EntraWebAuthConfigurator());
		assertField(4, db2_entra_client_secret_label, db2_entra_client_secret_message, db2_entra_client_secret_tip);
		// Labels sit at 0, 2, 4, 6 and 8, so the certificate control is child 9, the fifth field.
		assertField(8, db2_certificate_file_label, null, db2_certificate_file_tip);
		assertTrue((fields().get(2).getStyle() & SWT.PASSWORD) != 0);
		assertTrue(shell.getChildren()[9] instanceof TextWithOpenFile);
		type("t", "c", "x", "s", "/cert.pem");
		assertEquals(5, changes);
		System.setProperty("workbench.distributed", "true");
		// The second panel is added to the same shell after the first one's ten children, so its
		// certificate control lands at 9 + 10 = 19.
		open(new Db2EntraWebAuthConfigurator());
		assertTrue(shell.getChildren()[19] instanceof ConfigurationFileSelector);
	}

	@Test
	public void loadShowsStoredPropertiesAndMissingOnesAsEmpty() {
		for (String key : KEYS) {
			// Each value equals its key, so the order of the texts can be checked against KEYS.
			configuration.setAuthProperty("db2.entra." + key, key);
		}
		Db2EntraAuthConfigurator configurator = open(new Db2EntraWebAuthConfigurator());
		configurator.loadSettings(container);
		assertEquals(KEYS, texts());
		// A container with a new, empty configuration; every missing property shows as "".
		configurator.loadSettings(DBPConnectionConfiguration::new);
		assertEquals(List.of("", "", "", "", ""), texts());
	}

	@Test
	public void saveStoresTrimmedValuesAndOnlyTheFieldsThePanelHas() {
		Db2EntraAuthConfigurator web = open(new Db2EntraWebAuthConfigurator());
		// Padded with spaces so the saved values show the trimming.
		type(KEYS.stream().map(key -> " " + key + " ").toArray(String[]::new));
		web.saveSettings(container);
		for (String key : KEYS) {
			assertEquals(key, configuration.getAuthProperty("db2.entra." + key));
		}
		// Once the page's controls are disposed, load and save leave every one of them alone.
		Arrays.stream(shell.getChildren()).forEach(Control::dispose);
		web.saveSettings(container);
		web.loadSettings(container);
		DBPConnectionConfiguration saved = new DBPConnectionConfiguration();
		// The base panel writes only its three keys, without secret or certificate.
		open(new Db2EntraAuthConfigurator()).saveSettings(() -> saved);
		assertEquals(Set.of("db2.entra.tenant_id", "db2.entra.client_id", "db2.entra.scope"), saved.getAuthProperties().keySet());
	}

	@Test
	public void resetDiscardsUnsavedEdits() {
		configuration.setAuthProperty("db2.entra.tenant_id", "stored");
		Db2EntraAuthConfigurator configurator = open(new Db2EntraAuthConfigurator());
		type("edited");
		configurator.resetSettings(container);
		assertEquals("stored", texts().get(0));
	}

	@Test
	public void completeOnceTheTenantIdHoldsAnythingSpacesIncluded() {
		Db2EntraAuthConfigurator configurator = open(new Db2EntraAuthConfigurator());
		assertFalse(configurator.isComplete());
		type("  ");
		assertTrue(configurator.isComplete());
	}

	@Test
	public void everyMessageComesFromTheBundle() throws Exception {
		Field[] fields = DB2UIMessages.class.getFields();
		// Expects exactly 14 public message fields. Each must not start with the text the test
		// takes as the sign of a key absent from the bundle.
		assertEquals(14, fields.length);
		for (Field field : fields) {
			assertFalse(field.getName(), ((String) field.get(null)).startsWith("NLS missing message"));
		}
	}
}
