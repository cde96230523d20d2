/*
 * Holds one process-wide Volley request queue and one image loader, created by init and reached
 * through static methods. The queue's HTTP stack passes every URL through TFApi.resolveUrl before
 * connecting, and the image loader caches bitmaps in memory. init must run before getRequestQueue,
 * getImageLoader, addToRequestQueue or loadImage, and later init calls are ignored.
 */
package com.zalvotro.gongfudai.net;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.ImageView;

import com.zalvotro.gongfudai.net.cache.BitmapLruCache;
import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyUtil {
  private static RequestQueue requestQueue;
  private static VolleyUtil instance;
  private static ImageLoader imageLoader;

  private VolleyUtil(Context context) {
    requestQueue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
      @Override
      public String rewriteUrl(String originalUrl) {
        return TFApi.resolveUrl(originalUrl);
      }
    }));
    int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    // One eighth of the app's memory class, in bytes: a 64 MB class gives 8 * 1024 * 1024 =
    // 8388608, and integer division makes a 60 MB class give 7 MB.
    int cacheSize = (memClass / 8) * 1024 * 1024;
    imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(cacheSize));
    LogUtil.logDebugWithTag("Volley", "Volley初始化完成");
  }

  public static void init(Context context) {
    if (instance == null)
      instance = new VolleyUtil(context);
  }

   public static RequestQueue getRequestQueue() {
    checkInitialized();
    return requestQueue;
  }

  public static ImageLoader getImageLoader() {
    checkInitialized();
    return imageLoader;
  }

  public static void addToRequestQueue(Request request) {
    getRequestQueue().add(request);
  }

  public static void loadImage(String url, ImageView view, int defaultResId, int errorResId) {
    loadImage(url, view, defaultResId, errorResId, 0, 0);
  }

  public static void loadImage(String url, ImageView view, int defaultResId, int errorResId, int maxWidth, int maxHeight) {
    // The tag is set before the request, so the listener can drop a bitmap that arrives after the
    // view was reused for another URL; 0 for maxWidth and maxHeight means no downscaling.
    view.setTag(url);
    imageLoader.get(url, ImageListenerFactory.createListener(view, defaultResId, errorResId),
            maxWidth, maxHeight);
  }

  private static void checkInitialized() {
    if (instance == null)
      throw new IllegalStateException("Volley尚未初始化，在使用前应该执行init()");
  }
}
