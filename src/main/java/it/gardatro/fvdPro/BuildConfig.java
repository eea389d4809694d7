package it.gardatro.fvdPro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
