/*
 * Loads images by URL for callers such as list adapters. A live soft reference in memory is
 * returned at once; otherwise a pool thread fetches the image and hands it back through a
 * callback. loadImageFromUrl derives a file name and a size folder from the URL, reads the file
 * from the SD card or app storage when present, and otherwise downloads it and saves it there.
 * Memory entries are soft references, so the garbage collector may clear them, and such entries
 * are then loaded again.
 */
package com.cn.tormevel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cn.tormevel.common.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoader {
	private static final String TAG = "business";
	/**
	 * Synchronized because pool threads add entries while the caller's thread reads them.
	 */
	private Map<String, SoftReference<Drawable>> imageCache;
	private BlockingQueue queue;
	private ThreadPoolExecutor executor;
	
	public AsyncImageLoader(){
		imageCache = Collections.synchronizedMap(new HashMap<String,SoftReference<Drawable>>());
		queue = new LinkedBlockingQueue();
		// With an unbounded queue, the pool stays at its core size and extra tasks wait in the
		// queue.
		executor = new ThreadPoolExecutor(10, 20, 1, TimeUnit.SECONDS, queue);
	}
	public AsyncImageLoader(int corePoolSize,int maximumPoolSize,long keepAliveTime){
		imageCache = Collections.synchronizedMap(new HashMap<String,SoftReference<Drawable>>());
		queue = new LinkedBlockingQueue();
		executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, queue);
	}
	public AsyncImageLoader(int corePoolSize,int maximumPoolSize,long keepAliveTime,TimeUnit unit){
		imageCache = Collections.synchronizedMap(new HashMap<String,SoftReference<Drawable>>());
		queue = new LinkedBlockingQueue();
		executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue);
	}
	
	/**
	 * Returns the drawable only on a live memory hit; otherwise it returns null and imageCallback
	 * gets the image later. Must be called on a thread with a Looper, usually the UI thread,
	 * because the Handler binds to the calling thread.
	 */
	public Drawable loadDrawable(final Context context,final String imageUrl,final ImageCallback imageCallback){
		if(imageCache.containsKey(imageUrl)){
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			Drawable drawable = softReference.get();
			if(drawable != null){
				return drawable;
			}
		}
		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				Log.d(TAG,"msg:"+msg.obj+",imageUrl:"+imageUrl);
				if(msg.obj != null){
					imageCallback.imageLoaded((Drawable)msg.obj,imageUrl);
				}
			}
		};
		Log.d(TAG, "runnable");
		executor.execute(new Runnable(){
			
			@Override
			public void run() {
				Drawable drawable = loadImageFromUrl(context,imageUrl);
				// A failed load caches a reference to null, which the next call treats as a miss;
				// the handler then skips the callback.
				imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			}
			
		});
		return null;
	}
	public static Drawable loadImageFromUrl(Context context,String imageUrl){
		Drawable drawable = null;
		if(imageUrl == null){
			return drawable;
		}
		String imageName = "";
		String sizeStr = "";
		Log.d(TAG,"imageUrl:"+imageUrl);
		if(		(imageUrl != null) 
				&&( imageUrl.length() != 0)
				){
			// Example: ".../pics/b.jpg!200" gives imageName "b.jpg" and sizeStr "!200", so each
			// size of an image gets its own folder. Because the check is iSub > 0, a name that
			// starts with "!" is kept whole.
			imageName =imageUrl.substring(imageUrl.lastIndexOf("/")+1);
			int iSub = imageName.lastIndexOf("!");
			if(iSub > 0){
				sizeStr = imageName.substring(iSub);
				imageName = imageName.substring(0,iSub);
			}
		}
		
		File cacheDir  = Common.getsdCardPath("/xtgaj/image/"+sizeStr+"/");
	    //如果sdcard没有内容
		if(cacheDir  == null){
			cacheDir  = new File(context.getCacheDir().getParentFile().toString() + "/image/"+sizeStr);
			try{
				if (!cacheDir.exists())  {   
					cacheDir.mkdirs();  
				}    
			}catch (Exception e){
				Log.d(TAG,cacheDir.toString()+"目录创建失败");
					// If the folder cannot be made, files go straight into the cache directory,
					// with the size suffix added to the name to keep sizes apart.
					cacheDir = context.getCacheDir();
					imageName += (sizeStr);
			}
		}
		String savePath = cacheDir + "/" + imageName;
		
		Log.d(TAG,"imagePath = "+ savePath);
		File cacheFile = new File(cacheDir, imageName);
		// Values without "http" are prefixed with Common.getImagePath(); the cache name was
		// already taken from the raw value.
		if(imageUrl.indexOf("http")<0){
			imageUrl = Common.getImagePath() + imageUrl;
		}
		// A zero-length file counts as absent and is downloaded again.
		if (cacheFile.exists()  && !cacheFile.isDirectory() && cacheFile.length()>0){
			Log.d(TAG, "图片存在,本地读取,URL: " + cacheFile.toString());
			drawable = Drawable.createFromPath(cacheFile.toString());
		}else {
			Log.d(TAG, "图片不存在,远程读取,URL: " + imageUrl);
			try (InputStream inputStream = new URL(imageUrl).openStream();
					FileOutputStream outputStream = new FileOutputStream(cacheFile)) { //建立一个空文件
				// Copies the stream into the cache file one byte per read, then decodes the saved
				// file.
				int data = inputStream.read();
				while(data != -1 ) {
					outputStream.write(data);
					data = inputStream.read();
					
				}
				outputStream.close();
				inputStream.close();
				drawable = Drawable.createFromPath(cacheFile.toString());
			} catch (IOException e ) {
				Log.d(TAG, e.toString() + "图片下载及保存时出现异常~~~!!!");
				// 下载不完整的文件不留作缓存
				cacheFile.delete();
			}
		}
		return drawable;
	}
	public interface ImageCallback{
		public void imageLoaded(Drawable imageDrawable,String imageUrl);
	}
}
