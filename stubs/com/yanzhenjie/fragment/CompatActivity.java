// Stand-in for com.yanzhenjie:fragment's CompatActivity, which no registry here serves: the base
// class of the Album package's AlbumActivity, there so that Album can load AlbumActivity and start
// it. It is a plain activity; the album's own screens are not rebuilt.
package com.yanzhenjie.fragment;

import android.app.Activity;

public class CompatActivity extends Activity {
}
