// Stand-in for the image loader's cache file-name generator: universal-image-loader's MD5 names.
package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
