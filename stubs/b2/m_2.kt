/*
 * Stand-in for Room's ObservedTableStates.ObserveOp under the obfuscated name the copied kind 0 of
 * ActionContinuation uses.
 */
package b2

enum class m_2 { NO_OP, ADD, REMOVE }
