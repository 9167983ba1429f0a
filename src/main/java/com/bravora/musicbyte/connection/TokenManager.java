/*
 * Contract for reading, checking, clearing and refreshing the device token.
 */
package com.bravora.musicbyte.connection;

public interface TokenManager {
    
    String getToken();
    
    boolean hasToken();
    
    void clearToken();
    
    void refreshToken();
}
