// Stand-in for Facebook Audience Network's AdError: what a failed ad reports; nothing here fails.
package com.facebook.ads;

public class AdError {
}
