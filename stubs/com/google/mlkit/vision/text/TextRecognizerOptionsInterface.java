/*
 * Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface, the common
 * type of the Latin and Chinese recogniser options.
 */
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
