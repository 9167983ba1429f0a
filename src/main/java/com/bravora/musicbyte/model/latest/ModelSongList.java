/*
 * Has no fields or methods, so an instance holds no data.
 */
package com.bravora.musicbyte.model.latest;

public class ModelSongList {
}
