package app.marker

/**
 * Empty marker interface.
 */
interface MetadataMarker
