/*
 * Hooks for installs keyed by a string: resumed silently or not, progress within a phase, and an
 * end as finished, canceled or failed with the exception. Implementers override only the hooks
 * they need.
 */
package com.melsaro.mobilepoker.installers;

/**
 * Follows one install, the app update or a theme, named by its key; every step is empty by
 * default.
 */
public interface InstallerCallback {

    default void onInstallResume(String key, boolean isSilent) {
    }

    /**
     * value is a percentage of the given phase.
     */
    default void onInstallProgress(String key, int value, InstallerPhase phase) {
    }

    default void onInstallFinished(String key) {
    }

    default void onInstallCanceled(String key) {
    }

    default void onInstallError(String key, Exception e) {
    }
}
