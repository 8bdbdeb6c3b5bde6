/*
 * Stand-in for Kotlin's internal MatcherMatchResult group values as the copied stdlib kind 3 of
 * app.coroutines.MessageAdapter names it; nothing runs it. valueAt = get(index).
 */
package text;

public interface GroupValues {
    String valueAt(int index);
}
