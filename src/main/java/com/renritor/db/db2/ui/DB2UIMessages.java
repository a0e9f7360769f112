/*
 * Declares localized UI strings for the DB2 Entra authentication panel; at class load, NLS fills
 * each public static String field with the value whose key matches the field name in the bundle
 * named below.
 */
package com.renritor.db.db2.ui;

import org.eclipse.osgi.util.NLS;

class DB2UIMessages extends NLS {
	
	/**
	 * Base name of the properties bundle that NLS reads; changing it requires renaming the bundle
	 * files.
	 */
	private static final String BUNDLE_NAME = "com.renritor.db.db2.ui.DB2UIMessages";

	public static String db2_entra_tenant_id_label;

	public static String db2_entra_tenant_id_message;

	public static String db2_entra_tenant_id_tip;

	public static String db2_entra_client_id_label;

	public static String db2_entra_client_id_message;

	public static String db2_entra_client_id_tip;

	public static String db2_entra_client_secret_label;

	public static String db2_entra_client_secret_message;

	public static String db2_entra_client_secret_tip;

	public static String db2_entra_scope_label;

	public static String db2_entra_scope_message;

	public static String db2_entra_scope_tip;
	
	public static String db2_certificate_file_label;
	
	public static String db2_certificate_file_tip;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DB2UIMessages.class);
	}

	/**
	 * No instances are needed because every message is a static field.
	 */
	private DB2UIMessages() {
	}
}
