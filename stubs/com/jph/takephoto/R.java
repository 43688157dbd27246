/*
 * Replacement for TakePhoto's generated R class, written from the app's calls: only
 * R.mipmap.ic_launcher, which the app decodes as a share thumbnail. Without the library's own
 * resources it points at the platform's default application icon, a real decodable mipmap.
 */
package com.jph.takephoto;

public final class R {
    public static final class mipmap {
        public static final int ic_launcher = android.R.mipmap.sym_def_app_icon;
    }
}
