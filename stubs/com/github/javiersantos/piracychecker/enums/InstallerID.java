// Stand-in for the PiracyChecker library (see PiracyChecker).
package com.github.javiersantos.piracychecker.enums;

public enum InstallerID { GOOGLE_PLAY, AMAZON_APP_STORE, GALAXY_APPS }
