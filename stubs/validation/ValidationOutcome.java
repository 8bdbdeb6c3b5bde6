/*
 * Stand-in for Room's RoomOpenDelegate.ValidationResult as the copied Room code
 * (NopConnectionDelegate) names it; nothing runs it.
 */
package validation;

public final class ValidationOutcome {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ValidationOutcome(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
