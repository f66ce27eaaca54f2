package androidx.navigation

/**
 * Marker interface for navigation argument classes.
 */
public interface NavArgs
