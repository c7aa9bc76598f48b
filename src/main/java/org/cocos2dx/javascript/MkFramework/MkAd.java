/*
 * Drives one native ad and one rewarded video ad through the ad SDK, passing their events to
 * MkHelper's static methods. init must run first: it stores the activity every ad constructor
 * uses, initializes the SDK and image loader, then creates both ads. A loaded native ad is kept in
 * mINativeAdData for showNativeAd and clickNativeAd; native load errors and closing retry 10
 * seconds later on a background thread. Each createRewardAd replaces mRewardVideoAd and loads it
 * at once.
 */
package org.cocos2dx.javascript.MkFramework;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class MkAd {

	private AQuery mAQuery;
	private RewardVideoAd mRewardVideoAd;

	private NativeAd mNativeAd;

	private INativeAdData mINativeAdData;


	LinearLayout ll;

	/**
	 * Unix time in seconds of the last native ad show, reset to 0 by init.
	 */
	long timesp;
	/**
	 * 广告组件的TAG
	 */
	private String TAG ="SampleGame_Mk";
	private Activity main_activity = null;

	/*广告唯一实例*/
	private static MkAd instance;
	/**单例对象*/
	public static MkAd getInstance(){
		// Created on first call; every later call returns the same object, so all callers share
		// these fields.
		if(instance == null){
			instance  = new MkAd();
		}
		return instance;
	}
	private  String _nativeAdPosId= "";//原生广告ID
	private  String _rewardPosId = "";//激励视频广告ID



	/**
	 * 初始化广告SDK
	 */
	public   void init(Activity AMainActivity){
		main_activity = AMainActivity;
		Log.v(TAG, "初始化广告SDK");
		timesp =0;

		InitParams initParams = new InitParams.Builder()
				.setDebug(false)
				.build();

		MobAdManager.getInstance().init(main_activity, "YOUR_APP_ID", initParams);

		//初始化图片显示类
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(main_activity));
		// 1.创建激励广告用于观看视频奖励
		createRewardAd("YOUR_REWARD_POS_ID");
		// 2：创建原生广告
		createNativeAd("YOUR_NATIVE_POS_ID");
	}

	private void showImage(String urlString,ImageView i){
		ImageLoader.getInstance().displayImage(urlString, i);

	}

	public void createNativeAd(String posId){
		Log.v(TAG,"NativeAd, createNativeAd");
		// Kept so closeNativeAd can recreate the ad with the same id.
		_nativeAdPosId = posId;
		mNativeAd = new NativeAd(main_activity, posId, new INativeAdListener() {

			@Override
			public void onAdFailed(NativeAdError error) {
				Log.v(TAG,"NativeAd, onAdFailed: " +error.msg);
				MkHelper.nativeAdError(error.msg);
				// 10秒后重新加载
				 new Thread(){
					@Override
					public void run() {
						super.run();
						try {
							// Waits 10 000 ms off the callback thread; an interrupt only prints
							// its trace and the reload still runs.
							sleep(1000*10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Reads the field when the wait ends, so it loads whichever NativeAd was
						// created last.
						mNativeAd.loadAd();

					}
				}.start();
			}

			@Override
			public void onAdError(NativeAdError error, INativeAdData adData){
				Log.v(TAG,"NativeAd, onAdError: "+error.msg);
				MkHelper.nativeAdError(error.msg);
				// 10秒后重新加载
				 new Thread(){
					@Override
					public void run() {
						super.run();
						try {
							sleep(1000*10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						mNativeAd.loadAd();

					}
				}.start();


			}

			@Override
			public void onAdSuccess(List<INativeAdData> list){
				Log.v(TAG,"NativeAd, onAdSuccess");
				// Only the first ad is kept; a null or empty list leaves the earlier data in
				// place.
				if (list !=null && list.size()>0){
					mINativeAdData = list.get(0);
				}
			}

		});

		//加载广告
		mNativeAd.loadAd();
	}

	public void onPause(){

	}

	public void onResume(){

	}

	public void onDestroy(){


	}

	public void showRewardAd(){
		// 展示激励视频广告，未就绪则重新创建
		Log.v(TAG,"showRewardAd");
		// Needs createRewardAd to have run, as the field has no null check; when not ready, a new
		// ad is created and loaded with the last id and nothing shows.
		if (mRewardVideoAd.isReady()){
			mRewardVideoAd.showAd();
		}else{
			getInstance().createRewardAd(_rewardPosId);
		}
	}

	public void loadRewardAd(){
		// 创建广告请求参数类RewardVideoAdParams
		Log.v(TAG,"loadRewardAd");
		RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
				.setFetchTimeout(3000).build();
		// 加载广告
		mRewardVideoAd.loadAd(rewardVideoAdParams);

	}
	//激励广告
	public void createRewardAd(String posId){
		Log.v(TAG, "createRewardAd");
		_rewardPosId = posId;
		mRewardVideoAd = new RewardVideoAd(main_activity, posId ,new IRewardVideoAdListener(){
			@Override
			public void onAdFailed(String errorMsg){
				Log.v(TAG,"RewardVideoAd, onAdFailed: "+errorMsg);
			}

			@Override
			public void onAdFailed(int code,String msg){
				// The code is passed on as a string; the one-argument failure above is only
				// logged.
				MkHelper.nativeLoadRewardAdError(String.valueOf(code), msg);
			}

			@Override
			public void onAdClick(long time){
			}

			@Override
			public void onReward(Object... args){
				MkHelper.nativeVerifyRewardAd();
			}

			// Starting playback builds and loads the next ad at once, so the field points at a new
			// instance while this video still plays.
			@Override
			public void onVideoPlayStart(){
				// 播放开始时预先创建下一个激励广告
				getInstance().createRewardAd(_rewardPosId);
			}

			@Override
			public void onVideoPlayComplete(){

			}

			@Override
			public void onVideoPlayClose(long time){
				MkHelper.nativeCloseRewardAd();
			}

			@Override
			public void onVideoPlayError(String errorMsg){
				MkHelper.nativeRewardVideoAdError(errorMsg);
			}


			@Override
			public void onAdSuccess(){
				Log.v(TAG,"RewardVideoAd, onAdSuccess");
				MkHelper.nativeLoadRewardAdSuccess();
			}

			@Override
			public void onLandingPageClose(){
			}

			@Override
			public void onLandingPageOpen(){
			}
		});
		// Reported right after construction, before any load result; load success or failure
		// arrives later through onAdSuccess or onAdFailed.
		MkHelper.nativeCreateRewardAdSuccess();

		getInstance().loadRewardAd();
	}
	/*点击原生*/
	public void clickNativeAd(){
		Log.v(TAG,"NativeAd, clickNativeAd");
		if(mINativeAdData != null)
		{
			View v = MkSdk.getInstance().getActivity().getWindow().getDecorView();
			mINativeAdData.onAdClick(v);
			closeNativeAd();
		}

	}
	/*关闭原生，10秒后重新创建原生广告*/
	public void closeNativeAd(){
		Log.v(TAG,"NativeAd, closeNativeAd");
		 new Thread(){
			@Override
			public void run() {
				super.run();
				try {
					sleep(1000*10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Builds a new NativeAd with the stored id; mINativeAdData keeps the old data
				// until the new load succeeds.
				MkAd.this.createNativeAd(_nativeAdPosId);
			}
		}.start();
	}
	/* 展示原生广告*/
	public void showNativeAd(){
		Log.v(TAG,"NativeAd, showNativeAd");
		if(mINativeAdData != null){
			View v = MkSdk.getInstance().getActivity().getWindow().getDecorView();
			mINativeAdData.onAdShow(v);

			// Prefers the first image file; the else branch reads the first icon without a check,
			// so it expects at least one icon.
			if (mINativeAdData.getImgFiles() != null && !mINativeAdData.getImgFiles().isEmpty()){
				Log.v(TAG,mINativeAdData.getImgFiles().get(0).getUrl());
				MkHelper.nativeShowNativeAd(mINativeAdData.getTitle(),mINativeAdData.getImgFiles().get(0).getUrl());
			}
			else {
				Log.v(TAG,mINativeAdData.getIconFiles().get(0).getUrl());
				MkHelper.nativeShowNativeAd(mINativeAdData.getTitle(),mINativeAdData.getIconFiles().get(0).getUrl());
			}

			// Milliseconds divided by 1000, e.g. 1700000000123 becomes 1700000000 seconds.
			timesp = System.currentTimeMillis()/ 1000;
		}
	}



}
