// Stand-in for the ad network SDK's load error (ad service, not rebuilt): the stand-in never
// fails a load, so it has no members.
package com.facebook.ads;

public final class AdError {
}
