package ug

/**
 * Listener of the upgrade service, given by [UpgradeConfig.getUpgradeListener].
 */
interface UpgradeListener
