/* Stand-in for an obfuscated Play services holder that the copied ML Kit code in
 * app.solrono.SolroNo (kinds 11, 16 and 17) creates with no arguments; nothing reads it. */
package com.google.android.gms.internal.ads;

public final class m9_2 {
}
