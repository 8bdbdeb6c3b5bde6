/* Stand-in for a library-internal flow collector type the copied kind 3 of SuspendTask hands to its block. */
package app.storage

interface TranslationFlow
