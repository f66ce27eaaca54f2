package cj0

/**
 * Converts values of type T.
 */
interface ValueConverter<T>
