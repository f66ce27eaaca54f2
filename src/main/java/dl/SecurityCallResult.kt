package dl

/**
 * What a SecurityCallHandler's check tells.
 */
class SecurityCallResult
