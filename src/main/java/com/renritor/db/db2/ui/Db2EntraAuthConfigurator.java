/*
 * Builds and drives the SWT panel for DB2 Entra authentication settings and moves its values to
 * and from a data source's auth properties. createControl must run first: it creates the tenant,
 * client and scope text fields, plus an optional client secret field and certificate file field
 * when the subclass hooks return true. loadSettings and saveSettings then copy each field that
 * exists and is not disposed from or to the "db2.entra.*" auth properties. Every field edit calls
 * the supplied listener so the host dialog can react.
 */
package com.renritor.db.db2.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.runtime.DBWorkbench;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.controls.ConfigurationFileSelector;
import org.jkiss.dbeaver.ui.controls.TextWithOpen;
import org.jkiss.dbeaver.ui.controls.TextWithOpenFile;
import org.jkiss.utils.CommonUtils;

/**
 * Fields stay null until createControl runs, and the secret and certificate fields also stay null
 * when their hooks return false.
 */
public class Db2EntraAuthConfigurator implements IObjectPropertyConfigurator<DBAAuthModel<?>, DBPDataSourceContainer> {
	
	private Text tenantIdText;

	private Text clientIdText;

	private Text clientSecretText;

	private Text scopeText;
	
	private TextWithOpen certificateFile;

	@Override
	public void createControl(Composite authPanel, DBAAuthModel<?> object, Runnable propertyChangeListener) {
		this.tenantIdText = UIUtils.createLabelText(authPanel, DB2UIMessages.db2_entra_tenant_id_label,
				DB2UIMessages.db2_entra_tenant_id_message,
				SWT.BORDER);
		this.tenantIdText.setToolTipText(DB2UIMessages.db2_entra_tenant_id_tip);
		this.tenantIdText.addModifyListener(e -> propertyChangeListener.run());
		this.clientIdText = UIUtils.createLabelText(authPanel, DB2UIMessages.db2_entra_client_id_label,
				DB2UIMessages.db2_entra_client_id_message,
				SWT.BORDER);
		this.clientIdText.setToolTipText(DB2UIMessages.db2_entra_client_id_tip);
		this.clientIdText.addModifyListener(e -> propertyChangeListener.run());
		// The overridable hook decides if the field exists at all; SWT.PASSWORD masks the typed
		// secret.
		if (requiresClientSecret()) {
			this.clientSecretText = UIUtils.createLabelText(authPanel, DB2UIMessages.db2_entra_client_secret_label,
					DB2UIMessages.db2_entra_client_secret_message,
					SWT.PASSWORD | SWT.BORDER);
			this.clientSecretText.setToolTipText(DB2UIMessages.db2_entra_client_secret_tip);
			this.clientSecretText.addModifyListener(e -> propertyChangeListener.run());
		}
		this.scopeText = UIUtils.createLabelText(authPanel, DB2UIMessages.db2_entra_scope_label,
				DB2UIMessages.db2_entra_scope_message,
				SWT.BORDER);
		this.scopeText.setToolTipText(DB2UIMessages.db2_entra_scope_tip);
		this.scopeText.addModifyListener(e -> propertyChangeListener.run());
		// A label is created separately here, unlike the other fields, because the file selector
		// widgets add no label of their own to the panel's grid.
		if (requiresCertificateFile()) {
			UIUtils.createControlLabel(authPanel, DB2UIMessages.db2_certificate_file_label);
			// In a distributed workbench the file is chosen through ConfigurationFileSelector;
			// otherwise TextWithOpenFile is used.
			if (DBWorkbench.isDistributed()) {
				this.certificateFile = new ConfigurationFileSelector(authPanel, DB2UIMessages.db2_certificate_file_label, new String[] { "*" },
						true);
			} else {
				this.certificateFile = new TextWithOpenFile(authPanel, DB2UIMessages.db2_certificate_file_label, new String[] { "*" });
			}
			// FILL_HORIZONTAL lets the selector stretch across its grid cell like the text fields
			// above.
			this.certificateFile.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			this.certificateFile.setToolTipText(DB2UIMessages.db2_certificate_file_tip);
			// The listener is attached to the inner text control, so typed paths and picked files
			// both notify the host.
			this.certificateFile.getTextControl().addModifyListener(e -> propertyChangeListener.run());
		}
	}

	@Override
	public void loadSettings(DBPDataSourceContainer dataSourceContainer) {
		DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
		if ((this.tenantIdText != null) && (!this.tenantIdText.isDisposed())) {
			// notEmpty turns a missing property into empty text, since SWT setText rejects null.
			this.tenantIdText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("db2.entra.tenant_id")));
		}
		if ((this.clientIdText != null) && (!this.clientIdText.isDisposed())) {
			this.clientIdText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("db2.entra.client_id")));
		}
		if ((this.clientSecretText != null) && (!this.clientSecretText.isDisposed())) {
			this.clientSecretText
					.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("db2.entra.client_secret")));
		}
		if ((this.scopeText != null) && (!this.scopeText.isDisposed())) {
			this.scopeText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("db2.entra.scope")));
		}
		if ((this.certificateFile != null) && (!this.certificateFile.isDisposed())) {
			this.certificateFile.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("db2.entra.ssl_certificate")));
		}
	}

	@Override
	public void saveSettings(DBPDataSourceContainer dataSourceContainer) {
		DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
		if ((this.tenantIdText != null) && (!this.tenantIdText.isDisposed())) {
			connectionInfo.setAuthProperty("db2.entra.tenant_id", this.tenantIdText.getText().trim());
		}
		if ((this.clientIdText != null) && (!this.clientIdText.isDisposed())) {
			connectionInfo.setAuthProperty("db2.entra.client_id", this.clientIdText.getText().trim());
		}
		if ((this.clientSecretText != null) && (!this.clientSecretText.isDisposed())) {
			connectionInfo.setAuthProperty("db2.entra.client_secret", this.clientSecretText.getText().trim());
		}
		if ((this.certificateFile != null) && (!this.certificateFile.isDisposed())) {
			connectionInfo.setAuthProperty("db2.entra.ssl_certificate", this.certificateFile.getText().trim());
		}
		if ((this.scopeText != null) && (!this.scopeText.isDisposed())) {
			connectionInfo.setAuthProperty("db2.entra.scope", this.scopeText.getText().trim());
		}
	}

	@Override
	public void resetSettings(DBPDataSourceContainer dataSourceContainer) {
		loadSettings(dataSourceContainer);
	}

	/**
	 * Checks only the tenant id, on its raw untrimmed text, so any non-empty input counts as
	 * complete.
	 */
	public boolean isComplete() {
		return !this.tenantIdText.getText().isEmpty();
	}

	/**
	 * Base panel omits the client secret field; subclasses return true to add it.
	 */
	protected boolean requiresClientSecret() {
		return false;
	}
	
	/**
	 * Base panel omits the certificate file field; subclasses return true to add it.
	 */
	protected boolean requiresCertificateFile() {
		return false;
	}
}
