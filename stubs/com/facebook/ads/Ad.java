// Stand-in for the ad network SDK's ad type (ad service, not rebuilt).
package com.facebook.ads;

/** An ad, as listeners are told about it. */
public interface Ad {
}
