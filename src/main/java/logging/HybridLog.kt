package logging

/**
 * The hybrid page client's debug log: [bc.FusionLog] under the name the client uses.
 */
typealias HybridLog = bc.FusionLog
