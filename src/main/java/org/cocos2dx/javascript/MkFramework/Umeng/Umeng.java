/*
 * Posts a named event with its parameters to Umeng, using MkSdk's activity as the context, so
 * MkSdk must be initialized first.
 */
package org.cocos2dx.javascript.MkFramework.Umeng;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.cocos2dx.javascript.MkFramework.MkSdk;

/**
 * Umeng analytics calls of the framework.
 */
public class Umeng {

    public static void postEvent(String key, Map<String, Object> params) {
        MobclickAgent.onEventObject(MkSdk.getInstance().getActivity(), key, params);
    }
}
