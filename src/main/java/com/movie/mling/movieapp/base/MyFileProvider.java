/*
 * Subclass of the support-library FileProvider that adds nothing, so it inherits all content-URI
 * behaviour.
 */
package com.movie.mling.movieapp.base;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
