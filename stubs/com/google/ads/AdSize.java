// Stand-in for the ad service's banner sizes: the ad service is not rebuilt.
package com.google.ads;

public class AdSize {
	/**
	 * Holds no width or height, unlike the library's size.
	 */
	public static final AdSize BANNER = new AdSize();
}
