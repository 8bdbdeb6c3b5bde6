/* Stand-in for a library-internal type (DataStore's InitializerApi) the copied kind 14 of SuspendTask names. */
package app.store

interface MigrationApi
