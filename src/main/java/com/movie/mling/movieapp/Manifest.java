/*
 * Holds the app's push message permission name as a string constant.
 */
package com.movie.mling.movieapp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.movie.mling.movieapp.permission.JPUSH_MESSAGE";
    }
}
