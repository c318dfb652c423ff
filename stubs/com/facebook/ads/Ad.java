// Stand-in for Facebook Audience Network's Ad: the type the listeners are handed.
package com.facebook.ads;

public interface Ad {
}
