/*
 * Declares an empty singleton object that has no members.
 */
package dk.lorredor.components.helpers

public object PreviewDevices
