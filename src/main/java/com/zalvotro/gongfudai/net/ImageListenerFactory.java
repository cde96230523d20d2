/*
 * Builds Volley image callbacks that put a loaded bitmap into an ImageView only while the view's
 * tag still equals the request URL. They show a placeholder while the bitmap is missing and a
 * failure drawable on error; a resource id of 0 turns either drawable off.
 */
package com.zalvotro.gongfudai.net;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ImageListenerFactory {
  public static ImageLoader.ImageListener createListener(final ImageView view, final int defaultDrawable, final int failDrawableId) {
    return new ImageLoader.ImageListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        if (failDrawableId != 0)
          view.setImageResource(failDrawableId);
      }

      @Override
      public void onResponse(ImageLoader.ImageContainer response, boolean immediate) {
        // Volley's ImageLoader first calls back with a null bitmap when the image is not cached,
        // which is when the placeholder appears.
        if (response.getBitmap() != null) {
          // only set the bitmap if the view's tag still refers to this request's url
          if (response.getRequestUrl().equals(view.getTag()))
            view.setImageBitmap(response.getBitmap());
        } else {
          if (defaultDrawable != 0)
            view.setImageResource(defaultDrawable);
        }
      }
    };
  }
}
