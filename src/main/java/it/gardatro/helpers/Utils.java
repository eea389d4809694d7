package it.gardatro.helpers;

/**
 * Build-wide settings shared by the helpers.
 */
public class Utils {
	// The store this build is made for; "GooglePlay" turns on the store entries.
	public static final String TARGET_MARKET = "GooglePlay";
}
