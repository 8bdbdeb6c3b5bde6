/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: transport backend discovery service). */
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
