/*
 * Picasso request handler that decodes image resources into bitmaps. canHandleRequest accepts
 * requests that carry a resource id or an android.resource URI. load then resolves the Resources
 * and the id, decodes the image and reports the bitmap as loaded from disk.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

/**
 * Handles requests for Android resource images, sampling them down to the requested size when needed.
 */
class ResourceRequestHandler extends RequestHandler {
  private final Context context;

  ResourceRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    // A nonzero resourceId is accepted without looking at the URI; otherwise only android.resource URIs are
    // handled.
    if (data.resourceId != 0) {
      return true;
    }

    // uri is read only when resourceId is 0, so those requests must carry a non-null uri.
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
  }

  @Override public Result load(Request data, int networkPolicy) throws FileNotFoundException {
    Resources res = Utils.getResources(context, data);

    int id = Utils.getResourceId(res, data);

    // Each load decodes the resource again and reports its source as DISK.
    return new Result(decodeResource(res, id, data), Picasso.LoadedFrom.DISK);
  }

  private static Bitmap decodeResource(Resources resources, int id, Request data) {
    final BitmapFactory.Options options = createBitmapOptions(data);

    // When requiresInSampleSize accepts the options, the resource is decoded once and
    // calculateInSampleSize receives the target width and height and the options before the final decode reuses them.
    if (requiresInSampleSize(options)) {
      BitmapFactory.decodeResource(resources, id, options);
      calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
    }

    // Without sampling, this is the only decode, and it uses the options exactly as
    // createBitmapOptions built them.
    return BitmapFactory.decodeResource(resources, id, options);
  }
}
