/*
 * Names the three SQLite BEGIN modes a transaction can be started with.
 */
package app.coroutines;

public enum TransactionMode {
    DEFERRED, IMMEDIATE, EXCLUSIVE
}
