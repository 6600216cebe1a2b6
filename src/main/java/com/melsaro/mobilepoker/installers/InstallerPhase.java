/*
 * Tells onInstallProgress which of the two steps its value belongs to.
 */
package com.melsaro.mobilepoker.installers;

/**
 * Step of an install: fetching the file, then unpacking it.
 */
public enum InstallerPhase {
    DOWNLOAD, INSTALL
}
