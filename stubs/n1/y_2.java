/* Stand-in for navigation's NavOptions under its obfuscated name; only FragmentDataUpdater's copied navigation lambda passes it on. */
package n1;

public class y_2 {
}
