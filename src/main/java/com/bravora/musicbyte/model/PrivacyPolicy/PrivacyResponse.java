/*
 * Empty response type with no fields, so it carries no data.
 */
package com.bravora.musicbyte.model.PrivacyPolicy;

public class PrivacyResponse {
}
