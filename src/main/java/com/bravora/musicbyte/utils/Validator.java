/*
 * String checks for form input: null-or-blank testing, null-aware equality and trimmed regex
 * matching, with an email pattern that needs a dot followed by two or more letters.
 */
package com.bravora.musicbyte.utils;

public class Validator {

    public static final String patternEmail = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEqual(String value, String other) {
        // A null value is never equal, even to a null other.
        return value != null && value.equals(other);
    }

    public static boolean isRegexValidator(String value, String pattern) {
        return value != null && value.trim().matches(pattern);
    }
}
