/*
 * Writing systems a language's text recognizer can be set to, with NONE for none.
 */
package app.language;

public enum ScriptType {
    LATIN,
    CHINESE,
    DEVANAGARI,
    JAPANESE,
    KOREAN,
    NONE
}
