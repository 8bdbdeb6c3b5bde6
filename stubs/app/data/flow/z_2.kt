/*
 * Stand-in for Room's internal pooled connection wrapper under the obfuscated name the copied
 * data/transaction code casts to: d() = the raw connection. Nothing in the app runs it.
 */
package app.data.flow

abstract class z_2 : app.coroutines.n0_2 {
    abstract fun d(): Any?
}
