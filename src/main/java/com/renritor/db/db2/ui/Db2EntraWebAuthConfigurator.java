/*
 * Same Entra panel with the client secret and certificate file fields enabled.
 */
package com.renritor.db.db2.ui;

public class Db2EntraWebAuthConfigurator extends Db2EntraAuthConfigurator {
	@Override
	protected boolean requiresClientSecret() {
		return true;
	}
	
	@Override
	protected boolean requiresCertificateFile() {
		return true;
	}
}
