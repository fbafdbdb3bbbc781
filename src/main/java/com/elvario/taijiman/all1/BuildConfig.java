package com.elvario.taijiman.all1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
