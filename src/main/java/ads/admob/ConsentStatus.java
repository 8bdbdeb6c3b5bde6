package ads.admob;

/**
 * Consent status enum for privacy management
 */
public enum ConsentStatus {
    /**
     * Consent status is unknown (initial state)
     */
    UNKNOWN,

    /**
     * Consent is required but not yet obtained
     */
    REQUIRED,

    /**
     * Consent is not required for this user
     */
    NOT_REQUIRED,

    /**
     * Consent has been obtained
     */
    OBTAINED
}
