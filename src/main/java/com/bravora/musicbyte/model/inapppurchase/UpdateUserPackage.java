/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bravora.musicbyte.model.inapppurchase;

public class UpdateUserPackage {
}
