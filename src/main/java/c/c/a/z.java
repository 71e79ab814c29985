package c.c.a;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

/**
 * Handles requests for Android resource images, sampling them down to the requested size when needed.
 */
class z extends y {
  private final Context a;

  z(Context context) {
    this.a = context;
  }

  @Override public boolean c(w data) {
    // A nonzero e is accepted without looking at the URI; otherwise only android.resource URIs are
    // handled.
    if (data.e != 0) {
      return true;
    }

    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.d.getScheme());
  }

  @Override public y.a f(w data, int networkPolicy) throws FileNotFoundException {
    Resources res = e0.o(a, data);

    int id = e0.n(res, data);

    return new y.a(j(res, id, data), t.e_2.DISK);
  }

  private static Bitmap j(Resources resources, int id, w data) {
    final BitmapFactory.Options options = y.d(data);

    // When y.g accepts the options, the resource is decoded once and y.b receives data.h, data.i
    // and the options before the final decode reuses them.
    if (y.g(options)) {
      BitmapFactory.decodeResource(resources, id, options);
      y.b(data.h, data.i, options, data);
    }

    return BitmapFactory.decodeResource(resources, id, options);
  }
}
