/*
 * Static helpers that each build one Glide request for a particular screen (launch advert, popup,
 * banner, main list, unlock screen) and start it into an ImageView or, for backgrounds, a
 * RelativeLayout. Each method picks a placeholder and error mipmap, a priority, a disk cache
 * strategy and sometimes a rounding transform or target size, then loads a URL or resource id.
 * Most of them pass their RequestOptions and URL through updateOptions before applying them. Every
 * method returns at once and the image arrives asynchronously.
 */
package com.norvavex.smallpushpin.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.utils.view.RoundImageView;

/**
 * 优化加载图片
 */
public class GlideUtils {

	/**
	 * 启动页广告图片加载
	 */
	public static void LoadAdverLauncherImage(Context context,final String url, ImageView iv, RequestListener<Drawable> lis) {
		// The context argument is not used here; binding to the application context makes the
		// request follow the application lifecycle rather than any screen's. Skipping memory while
		// keeping the decoded resource on disk means a repeat launch reads the image from disk
		// rather than the network.
		Glide
				.with(MyApplication.getInstance().getApplicationContext())
				.load(url)
				.placeholder(R.mipmap.launcher_nonetwork)
				.error(R.mipmap.launcher_nonetwork)
				.priority(Priority.HIGH)
				.skipMemoryCache(true)//跳过内存缓存
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)// 不缓存源文件到本地
				.dontAnimate()
				.listener(lis)
				.into(iv);
	}

    /**
     * Same launcher load as above, but no placeholder is set and DiskCacheStrategy.NONE writes
     * nothing to disk, so each call downloads the image again.
     */
    public static void LoadAdverLauncherImageNoStorage(Context context,final String url, ImageView iv, RequestListener<Drawable> lis) {
	    final RequestOptions options = new RequestOptions()
			    .error(R.mipmap.launcher_nonetwork)
                .priority(Priority.HIGH)
			    .diskCacheStrategy(DiskCacheStrategy.NONE);
	    updateOptions(options, url, 10L);
        Glide
                .with(MyApplication.getInstance().getApplicationContext())
                .load(url)
			    .apply(options)
                .dontAnimate()
                .listener(lis)
                .into(iv);
    }

	/**
	 * 弹窗图片加载
	 */
	public static void loadImageAdverMainPop(Context context,String url, ImageView iv,
											 RequestListener<Drawable> lis, int w, int h) {
		final RequestOptions options= new RequestOptions()
			.placeholder(R.mipmap.launcher_nonetwork)
			.error(R.mipmap.launcher_nonetwork)
			.priority(Priority.HIGH)
			.diskCacheStrategy(DiskCacheStrategy.ALL);
		updateOptions(options, url, 10L);
		// Unlike the launcher loaders, this binds to the caller's context, so the load follows
		// that screen's lifecycle. override(w, h) decodes to that pixel size, and ALL keeps both
		// the downloaded data and the sized result on disk.
		Glide
				.with(context)
				.load(url)
				.apply(options)
				.dontAnimate()
				.listener(lis)
				.override(w, h)
				.into(iv);
	}

	/**
	 * 弹窗图片加载,不使用内存缓存
	 */
	public static void loadImageAdverMainPopNoMemery(Activity activity,String url, ImageView iv,
										 RequestListener<Drawable> lis, int w, int h) {
		// A null or finishing activity returns before Glide.with is reached, so no request is
		// started for a screen that is closing.
		if (activity == null || activity.isFinishing()){
			return;
		}
		// Nothing is kept in memory or on disk, so every call fetches the image again; the
		// rounding transform with 5 is applied to the decoded image.
		final RequestOptions options=new RequestOptions()
			.error(R.mipmap.launcher_nonetwork)
			.skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.transform(new GlideRoundTransform(5));

		Glide.with(activity)
			.load(url)
			.apply(options)
			.dontAnimate()
			.listener(lis)
			.override(w,h)
			.into(iv);
	}


	/**
	 * Errors fall back to R.mipmap.main_school_sign. The memory cache is skipped on the builder,
	 * while disk caching keeps Glide's default strategy because none is set.
	 */
	public static void loadRoundImage(Context context,String url, RoundImageView iv) {
		final RequestOptions options=new RequestOptions();
		options.error(R.mipmap.main_school_sign);
		options.priority(Priority.HIGH);
		updateOptions(options, url, 10L);
		Glide
			.with(context)
			.load(url)
			.apply(options)
			.skipMemoryCache(true)
			.into(iv);
	}

	/**
	 * Uses the caller's resource id only as the error drawable, with no placeholder, the rounding
	 * transform with 12, and no disk cache.
	 */
	public static void loadMainImageNoMemory(final Context context, int defaultResourcesId, String img, ImageView iv, RequestListener<Bitmap> listener){
		final RequestOptions options=new RequestOptions();
		options.error(defaultResourcesId);
		options.diskCacheStrategy(DiskCacheStrategy.NONE);
		options.transform(new GlideRoundTransform(12));
		updateOptions(options, img, 10L);
		Glide
			.with(context)
			.load(img)
			.apply(options)
			.into(iv);
	}

	/**
	 * Same as loadMainImageNoMemory, except the resource id is also shown while loading and ALL
	 * keeps both the source data and the rounded result on disk, so later calls for the same URL
	 * can skip the network.
	 */
	public static void loadMainImage(final Context context, int defaultResourcesId, String img, ImageView iv, RequestListener<Bitmap> listener){
		final RequestOptions options=new RequestOptions();
		options.placeholder(defaultResourcesId);
		options.error(defaultResourcesId);
		options.diskCacheStrategy(DiskCacheStrategy.ALL);
		options.transform(new GlideRoundTransform(12));
		updateOptions(options, img, 10L);
		Glide
			.with(context)
			.load(img)
			.apply(options)
			.into(iv);
	}

	/**
	 * 横幅广告图片加载
	 */
	public static void LoadAdverBannerImage(Context context, String url, ImageView iv) {
		// RESOURCE keeps only the rounded, sized result on disk, so a later request with the same
		// URL, size and transform reads it back without decoding the source again.
		final RequestOptions options=new RequestOptions()
			.placeholder(R.mipmap.banner_nonetwork)
			.error(R.mipmap.banner_nonetwork)
			.priority(Priority.HIGH)
			.transform(new GlideRoundTransform(12))
			.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		updateOptions(options, url, 10L);
		Glide
			.with(context)
			.load(url)
			.apply(options)
			.dontAnimate()
			.into(iv);
	}

	/**
	 * Sets the same options as LoadAdverBannerImage directly on the builder, without calling
	 * updateOptions; the memory cache stays in use here.
	 */
	public static void LoadAdverBannerImageNoMemery(Context context,String url, ImageView iv) {
		Glide
				.with(context)
				.load(url)
				.dontAnimate()
				.transform(new GlideRoundTransform(12))
				.priority(Priority.HIGH)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.error(R.mipmap.banner_nonetwork)
				.placeholder(R.mipmap.banner_nonetwork)
				.into(iv);
	}

	/**
	 * Loads a drawable resource id rather than a URL, and uses the same id as placeholder and
	 * error, so the view shows that resource while loading and if the load fails.
	 */
	public static void loadImageNoMemery(Activity activity,final int res, ImageView iv, RequestListener<Bitmap> lis) {
		if (activity == null || activity.isFinishing()){
			return;
		}

		final RequestOptions options=new RequestOptions()
			.placeholder(res)
			.error(res)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.transform(new GlideRoundTransform(5));

		Glide
			.with(activity)
			.load(res)
			.apply(options)
			.into(iv);
	}

	/**
	 * 开锁界面图标加载
	 */
	public static void loadViewOpenLockImage(Context context, String url, ImageView iv) {
		final RequestOptions options=new RequestOptions()
			.placeholder(R.mipmap.launghter_icon)
			.error(R.mipmap.launghter_icon)
			.priority(Priority.HIGH)
			.diskCacheStrategy(DiskCacheStrategy.ALL);
		updateOptions(options, url, 10L);
		// ALL caches both the downloaded icon and its decoded form, so repeated unlock screens can
		// reuse it from disk.
		Glide
				.with(MyApplication.getInstance().getApplicationContext())
				.load(url)
			.apply(options)
				.dontAnimate()
				.into(iv);
	}

	/**
	 * 开锁界面图标加载,不缓存文件
	 */
	public static void loadViewOpenLockImageNoMemory(Context context, String url, ImageView iv) {
		final RequestOptions options=new RequestOptions()
			.placeholder(R.mipmap.launghter_icon)
			.error(R.mipmap.launghter_icon)
			.priority(Priority.HIGH)
			.diskCacheStrategy(DiskCacheStrategy.NONE);
		updateOptions(options, url, 10L);
		// Differs from loadViewOpenLockImage only in DiskCacheStrategy.NONE, so the icon is
		// fetched again on each call.
		Glide
			.with(MyApplication.getInstance().getApplicationContext())
			.load(url)
			.apply(options)
			.dontAnimate()
			.into(iv);
	}

	/**
	 * 开锁界面背景加载
	 */
	public static void loadViewOpenLockBackground(Context context, String url, final RelativeLayout rv) {
		final RequestOptions options=new RequestOptions()
			.placeholder(R.mipmap.launcher_nonetwork)
			.error(R.mipmap.launcher_nonetwork)
			.diskCacheStrategy(DiskCacheStrategy.ALL);
		updateOptions(options, url, 10L);
		// The SimpleTarget built with no size loads the bitmap at its original size. Only a
		// successful load reaches onResourceReady, so the placeholder and error drawables are
		// never set on the layout, which keeps its existing background until the bitmap arrives.
		Glide
			.with(context)
			.asBitmap()
			.load(url)
			.apply(options)
			.into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
					rv.setBackground(new BitmapDrawable(bitmap));
				}
			});
	}

	/**
	 * 开锁界面背景加载,不缓存文件
	 */
	public static void loadViewOpenLockBackgroundNoMemory(Context context, String url, final RelativeLayout rv) {
		final RequestOptions options=new RequestOptions()
			.placeholder(R.mipmap.ic_app_launcher)
			.error(R.mipmap.ic_app_launcher)
			.diskCacheStrategy(DiskCacheStrategy.NONE);
		updateOptions(options, url, 10L);
		// Same as loadViewOpenLockBackground, but it uses the app launcher icon as placeholder and
		// error and writes nothing to the disk cache.
		Glide
			.with(context)
			.asBitmap()
			.load(url)
			.apply(options)
			.into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
					rv.setBackground(new BitmapDrawable(bitmap));
				}
			});
	}

	public static void updateOptions(final RequestOptions ro, final String url, final long totle) {
	}

}
